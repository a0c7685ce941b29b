/*
 * Binds HttpPresenter's view type to any ErrorHandler and its service type to UserApi, supplying
 * that class object and a ConverterFactory for the requests.
 */
package app.user.api;

import app.net.api.HttpPresenter;
import app.net.convert.ConverterFactory;
import app.net.proxy.ErrorHandler;

import retrofit2.Converter;

public abstract class BasePresenter<V extends ErrorHandler> extends HttpPresenter<V, UserApi> {
    @Override
    public Class<UserApi> getApiClass() {
        return UserApi.class;
    }

    public BasePresenter(V view) {
        super(view);
    }

    @Override
    public Converter.Factory createConverterFactory() {
        return new ConverterFactory();
    }
}
