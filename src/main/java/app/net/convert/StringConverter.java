package app.net.convert;

import java.io.IOException;

import m.j_2;

public class StringConverter<T> implements j_2<T, String> {
    @Override
    public String a(T value) throws IOException {
        // Null stays null instead of becoming the text "null".
        return value != null ? value.toString() : null;
    }
}
