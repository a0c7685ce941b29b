/*
 * Observer for a sign-up cancellation request on a SignUpManagePresenter: success shows a fixed
 * confirmation toast, and failure forwards type and message to onError2, both only while the
 * presenter's handler is non-null.
 */
package app.signup.manage;

import app.net.request.ApiObserver;

public class CancelSignUpCallback extends ApiObserver<Object> {
    public final SignUpManagePresenter view;

    public CancelSignUpCallback(SignUpManagePresenter view) {
        this.view = view;
    }

    @Override
    public void onSuccess2(Object o) {
        if(view.handler != null){
            view.handler.showToast("报名已取消");
        }
    }

    @Override
    public void onFailure(int type, String message) {
        if(view.handler != null){
            view.handler.onError2(type, message);
        }
    }


}
