/*
 * ApiPresenter variant whose Retrofit client decodes with ConverterFactory instead of Gson, and
 * whose onInit does nothing.
 */
package app.net.api;

import app.net.convert.ConverterFactory;
import app.net.proxy.ErrorHandler;

import retrofit2.Converter;

public abstract class JsonPresenter<V extends ErrorHandler> extends ApiPresenter<V> {
    public JsonPresenter(V view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    @Override
    public Converter.Factory createConverterFactory() {
        return new ConverterFactory();
    }

}
