/*
 * Exchanges a device id and a one-click login token for a UserAccount through phoneOneClickLogin,
 * then passes the account to a PayResultView through onPayResult, or the failure to onError2.
 */
package app.presenter.common;

import app.model.UserAccount;
import app.net.request.ApiObserver;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.ranking.view.PayResultView;
import app.util2.AppUtils;

public final class TokenPresenter extends BasePresenter<PayResultView> {
    public TokenPresenter(PayResultView payResultView) {
        super( payResultView);
    }

    public final void loadToken(String deviceId, String token) {
        UserApi userApi = api;
        if (userApi != null) {
            // The appId query value is a fixed literal, while deviceId and token come from the
            // caller; a null api skips the request with no view callback.
            AppUtils.subscribe(userApi.phoneOneClickLogin("YOUR_APP_ID", deviceId, token), new ApiObserver<UserAccount>() {
                @Override
                public void onSuccess2(UserAccount it) {
                    PayResultView payResultView = TokenPresenter.this.handler;
                    if (payResultView != null) {
                        payResultView.onPayResult(it);
                    }
                }
                @Override
                public void onFailure(int code, String errMsg) {
                    PayResultView payResultView = TokenPresenter.this.handler;
                    if (payResultView != null) {
                        payResultView.onError2(code, errMsg);
                    }
                }

            });
        }
    }
}
