package app.net.convert;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.d0;
import m.j_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ConverterFactory extends j_2.a {
    /**
     * Picks the response converter from the declared return type.
     */
    public j_2<ResponseBody, ?> b(Type type, Annotation[] annotations, d0 config) {
        if (type.toString().equals(byte[].class.getCanonicalName())) {
            return new BytesConverter();
        }
        return new JsonResponseConverter(type);
    }

    /**
     * Every request body is encoded as JSON, whatever its type.
     */
    public j_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0 config) {
        return new JsonRequestConverter();
    }

    /**
     * Other parameter values become strings through toString.
     */
    public j_2<?, String> c(Type type, Annotation[] annotations, d0 config) {
        return new StringConverter();
    }
}
