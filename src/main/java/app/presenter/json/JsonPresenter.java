/*
 * ApiPresenter bound to a JsonView, adding nothing beyond the base constructor.
 */
package app.presenter.json;

import app.net.api.ApiPresenter;

public class JsonPresenter extends ApiPresenter<JsonView> {
    public JsonPresenter(JsonView handler) {
        super(handler);
    }
}
