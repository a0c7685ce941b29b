/*
 * Fetches the VIP configuration as a VipProduct and hands it to a SubmitView through onSubmit,
 * doing nothing when api is null.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.ranking.view.SubmitView;
import app.rank.model.VipProduct;
import app.util2.AppUtils;

public final class UserVipPresenter extends BasePresenter<SubmitView>  {


    public  UserVipPresenter(SubmitView view) {
        super(view);
    }

    public final void loadVipConfig() {
        UserApi userApi = api;
        if (userApi != null) {
            AppUtils.subscribe(userApi.getUserVipConfig(),
                new ApiObserver<VipProduct>() {
                    @Override
                    public void onSuccess2(VipProduct it) {
                        // A null product or a null view skips onSubmit entirely.
                        if (it != null && UserVipPresenter.this.handler != null) {
                            UserVipPresenter.this.handler.onSubmit(it);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errMsg) {
                    }
                });
        }
    }
}
