/*
 * Retrofit request converter that serializes any body value with fastjson. The text goes through a
 * UTF-8 writer into an okio buffer, and those bytes become a request body labelled
 * application/json.
 */
package app.net.convert;

import com.alibaba.fastjson.JSONWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public class JsonRequestConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType JSON_MEDIA_TYPE  = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset   UTF8_CHARSET     = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer data = new Buffer();
        Writer writer = new OutputStreamWriter(data.outputStream(), UTF8_CHARSET);
        JSONWriter jsonWriter = new JSONWriter(writer);
        jsonWriter.writeObject(value);
        // Closing flushes the JSONWriter and the OutputStreamWriter into the buffer; reading
        // before this could miss characters still held in the writers.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, data.readByteArray());
    }

}
