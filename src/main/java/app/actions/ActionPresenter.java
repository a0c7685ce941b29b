/*
 * Presenter for the action screen that hands the base API presenter a new ConverterFactory on each
 * call and does nothing on init.
 */
package app.actions;

import app.net.api.ApiPresenter;
import app.net.convert.ConverterFactory;

import retrofit2.Converter;

public final class ActionPresenter extends ApiPresenter<ActionView> {

    public ActionPresenter(ActionView handler) {
        super(handler);
    }

    @Override
    public Converter.Factory createConverterFactory() {
        return new ConverterFactory();
    }

    @Override
    public void onInit() {

    }
}
