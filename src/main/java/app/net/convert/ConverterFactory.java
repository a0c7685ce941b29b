/*
 * Retrofit converter factory that chooses a converter for each declared type. byte[] responses
 * come back as raw bytes, and every other response type is parsed from JSON. Request bodies of any
 * type are written as JSON, and string parameters use toString. It returns a converter for every
 * type, so Retrofit never reaches a converter factory added after this one.
 */
package app.net.convert;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit config) {
        // Compares type names. For the byte[] class both sides read byte[], so any other type goes
        // on to JSON parsing.
        if (type.getTypeName().equals(byte[].class.getCanonicalName())) {
            return new BytesConverter();
        }
        return new JsonResponseConverter(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit config) {
        return new JsonRequestConverter();
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit config) {
        return new StringConverter();
    }
}
