/*
 * Binds UserApi requests to a JsonView, which the clear callbacks report into.
 */
package app.presenter.common;

import app.user.api.BasePresenter;
import app.ranking.view.JsonView;

public final class ClearPresenter extends BasePresenter<JsonView> {
    public ClearPresenter(JsonView jsonView) {
        super(jsonView);
    }
}
