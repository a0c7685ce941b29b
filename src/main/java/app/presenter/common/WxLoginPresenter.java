/*
 * Binds UserApi requests to a ResultView, which WxLoginCallback reports into.
 */
package app.presenter.common;

import app.user.api.BasePresenter;
import app.ranking.view.ResultView;

public final class WxLoginPresenter extends BasePresenter<ResultView> {
    public WxLoginPresenter(ResultView resultView) {
        super(resultView);
    }
}
