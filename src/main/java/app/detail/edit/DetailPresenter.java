/*
 * Runs the detail screen's two network actions against TaskApi: loading a UserProfile and sending
 * a follow change. Each action first calls onStart2 on the view and then subscribes through
 * AppUtils. Its observer sends success to onSuccess or onSaved and failure to onError2. The
 * inherited handler is checked for null before each of these calls, and a step is skipped when it
 * is null.
 */
package app.detail.edit;

import app.model.UserProfile;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class DetailPresenter extends ApiPresenter<DetailView> {
    public DetailPresenter(DetailView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * Sends id and state to TaskApi.follow. The response body is ignored, and only onSaved is
     * signalled.
     */
    public void saveDetail(Integer id, int state) {
        if (null != handler) {
            handler.onStart2();
        }

        AppUtils.subscribe(
                ((TaskApi) api).follow(id, state),
                new ApiObserver() {
                    @Override
                    public void onSuccess2(Object data) {
                        if (null != handler) {
                            handler.onSaved();
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, String errMsg) {
                        if (null != handler) {
                            handler.onError2(requestCode, errMsg);
                        }
                    }
                }
        );
    }

    /**
     * The fetched profile reaches the view through the generic onSuccess of ApiCallback.
     */
    public void loadDetail(Integer id) {
        if (null != handler) {
            handler.onStart2();
        }

        AppUtils.subscribe(
                ((TaskApi) api).getBaseShowInfo(id),
                new ApiObserver<UserProfile>() {
                    @Override
                    public void onSuccess2(UserProfile data) {
                        if (null != handler) {
                            handler.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, String errMsg) {
                        if (null != handler) {
                            handler.onError2(requestCode, errMsg);
                        }
                    }
                }
        );
    }
}
