/*
 * Claims a new-user gift by id through the task API and reports loading, success or an id-tagged
 * error to the view.
 */
package app.presenter.request;

import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class RequestPresenter extends ApiPresenter<RequestView> {

    public RequestPresenter(RequestView handler) {
        super(handler);
    }

    @Override
    public void onInit() {
    }

    public void requestItem(Integer id) {
        if (handler != null)
            handler.showLoading("正在领取");
        // api must be a TaskApi or the cast fails; id is kept so onFailure can tell the view which
        // claim failed.
        AppUtils.subscribe(((TaskApi) api).claimNewUserGift(id), new ApiObserver() {

            @Override
            public void onSuccess2(Object data) {
                if (handler != null)
                    handler.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null)
                    handler.showErrorWithId(code, msg, id);
            }
        });
    }
}
