/*
 * Retrofit response converter that returns the whole response body as a byte array, read fully
 * into memory.
 */
package app.net.convert;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public class BytesConverter implements Converter<ResponseBody, Object> {
    @Override
    public Object convert(ResponseBody o) throws IOException {
        return ((ResponseBody) o).bytes();
    }
}
