/*
 * Loads a page of TaskSubmission2 records through TaskApi.listOrders and routes the list to one of
 * two handler methods chosen by type. Nothing is requested while api is null, results are dropped
 * while handler is null, and failures go to onError2.
 */
package app.signup.manage;

import app.model.TaskSubmission2;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class SignUpManagePresenter extends ApiPresenter<SignUpManageView> {
    public SignUpManagePresenter(SignUpManageView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    public void loadSignUps(int step, int pageSize, int type) {
        if (api != null) {
            AppUtils.subscribe(((TaskApi) api).listOrders(step, pageSize, type), new ApiObserver<List<TaskSubmission2>>() {

                @Override
                public void onSuccess2(List<TaskSubmission2> data) {
                    if (handler != null) {
                        // type is the loadSignUps argument captured by the observer; onFailure's
                        // own type parameter shadows it only inside onFailure. Example: type 1
                        // calls showUnsignedList, while type 0 or 2 calls showSignUps.
                        if (type == 1) {
                            handler.showUnsignedList(data);
                        } else {
                            handler.showSignUps(data);
                        }
                    }
                }

                @Override
                public void onFailure(int type, String message) {
                    if (handler != null) {
                        handler.onError2(type, message);
                    }
                }
            });

        }
    }


}
