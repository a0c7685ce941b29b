package app.net.api;

import app.net.proxy.ErrorHandler;
import com.fenberel.android.kuaibang.App;

public abstract class ApiPresenter<V extends ErrorHandler> extends HttpPresenter<V, TaskApi> {
    public void handleResult(String result) {

    }

    public ApiPresenter(V view) {
        super(view);
    }

    @Override
    public Class<TaskApi> getApiClass() {
        return TaskApi.class;
    }

    /**
     * Returns true when no user is logged in, after sending the view code -10086. A missing view
     * skips the notice but still returns true.
     */
    public boolean checkLogin() {
        boolean result = false;
        if (App.userInfo == null ) {
            V view = this.view;
            if (view != null) {
                view.onError2(-10086, "请先登录");
            }
            result = true;
        }
        return result;
    }

    /**
     * True once the view has been released (the screen was destroyed), so no request should be
     * started for it.
     */
    public boolean isViewDetached() {
        return handler == null;
    }

    public boolean isDetached() {
        return isViewDetached();
    }

}
