/*
 * Submits a task behavior for the given id through TaskApi.addBehavior and relays the request's
 * lifecycle to the handler: onStart2 before subscribing, then onSuccess with the payload or
 * onError2 with type and message, skipping each call while handler is null.
 */
package app.signup;

import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class SignUpPresenter extends ApiPresenter<SignUpView> {
    public SignUpPresenter(SignUpView view) {
        super(view);
    }

    @Override
    public void onInit() {

    }

    public void submit(Integer id){
        if(handler != null){
            handler.onStart2();
        }
        AppUtils.subscribe(((TaskApi)api).addBehavior(id), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if(handler != null){
                    handler.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int type, String message) {
                if(handler != null){
                    handler.onError2(type, message);
                }
            }
        });
    }


}
