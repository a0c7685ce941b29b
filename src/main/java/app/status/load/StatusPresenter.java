/*
 * Makes TaskApi's inviteFriend request and reports it through a generic ApiCallback. It calls
 * onStart2 before subscribing, then onSuccess with the untyped response or onError2 with the code
 * and message. The handler is checked for null before each of these three calls.
 */
package app.status.load;

import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.proxy.ApiCallback;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class StatusPresenter extends ApiPresenter<ApiCallback<Object>> {
    public StatusPresenter(ApiCallback<Object> handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * earnAmount is passed unchanged to inviteFriend.
     */
    public void loadStatus(int earnAmount) {
        if (null != handler) {
            handler.onStart2();
        }

        AppUtils.subscribe(
                ((TaskApi) api).inviteFriend(earnAmount),
                new ApiObserver<Object>() {
                    @Override
                    public void onSuccess2(Object data) {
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
