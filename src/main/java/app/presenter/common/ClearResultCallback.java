/*
 * Observes a request whose payload is ignored: success only writes a fixed log line under
 * Logger.tag, and only failures reach the ClearPresenter's JsonView through onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.task.status.TaskResult;
import app.ranking.view.JsonView;
import app.util2.Logger;

public final class ClearResultCallback extends ApiObserver<Object> {
    public final ClearPresenter presenter;

    public ClearResultCallback(ClearPresenter presenter, TaskResult taskResult) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object it) {
        // The view is never told of success.
        Logger.info(Logger.tag,"清除成功");
    }

    @Override
    public void onFailure(int code, String errMsg) {
        JsonView jsonView = this.presenter.handler;
        if (jsonView != null) {
            jsonView.onError2(code, errMsg);
        }
    }
}
