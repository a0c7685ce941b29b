/*
 * Retrofit response converter that reads the whole body as UTF-8 text. It then parses the text
 * with fastjson into the type the factory passed in from the declared return type.
 */
package app.net.convert;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

    public Type  type;

    public JsonResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource source = Okio.buffer(responseBody.source());
        String body;
        try {
            body = source.readUtf8();
        } finally {
            // Closed in finally, so the body's stream is released even when reading fails.
            source.close();
        }
        return JSON.parseObject(body, type);
    }

}
