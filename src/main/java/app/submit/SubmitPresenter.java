/*
 * Submits a balance-to-VIP request through the task API, telling the view it has started before
 * subscribing and then passing it the raw response or the failure.
 */
package app.submit;

import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class SubmitPresenter extends ApiPresenter<SubmitView> {

    public SubmitPresenter(SubmitView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    public void submit(Integer creditType) {
        if (handler != null) {
            // Start is signalled before subscribing, so the view hears of it ahead of the outcome.
            handler.onStart2();
        }
        // The first argument is fixed at 2; creditType is passed as given, including null.
        AppUtils.subscribe(((TaskApi) api).balanceToVip(2, creditType), new ApiObserver<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }

            @Override
            public void onSuccess2(Object object) {
                if (handler != null) {
                    handler.onSuccess(object);
                }
            }
        });
    }


}
