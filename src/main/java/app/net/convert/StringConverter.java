/*
 * Turns Retrofit string-typed parameters into text with toString, passing null through as null.
 */
package app.net.convert;

import java.io.IOException;

import retrofit2.Converter;

public class StringConverter<T> implements Converter<T, String> {
    @Override
    public String convert(T value) throws IOException {
        return value != null ? value.toString() : null;
    }
}
