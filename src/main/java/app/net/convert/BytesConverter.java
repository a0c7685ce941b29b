package app.net.convert;

import java.io.IOException;

import m.j_2;

import okhttp3.ResponseBody;

/**
 * Returns the raw body bytes; a non-ResponseBody argument throws ClassCastException.
 */
public class BytesConverter implements j_2<ResponseBody, Object> {
    @Override
    public Object a(Object o) throws IOException {
        return ((ResponseBody) o).bytes();
    }
}
