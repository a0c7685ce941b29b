/*
 * Observer for a delete request on a SignUpManagePresenter: success shows a fixed success toast,
 * and failure passes type and message to onError2, with nothing happening while the presenter's
 * handler is null.
 */
package app.signup.manage;

import app.net.request.ApiObserver;

public class DeleteSignUpCallback extends ApiObserver<Object> {
    public final SignUpManagePresenter view;

    public DeleteSignUpCallback(SignUpManagePresenter view) {
        this.view = view;
    }

    @Override
    public void onSuccess2(Object o) {
        if(view.handler != null){
            view.handler.showToast("删除成功！");
        }
    }

    @Override
    public void onFailure(int type, String message) {
        if(view.handler != null){
            view.handler.onError2(type, message);
        }
    }


}
