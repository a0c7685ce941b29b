/*
 * Sends a list of AppealRecord results to the task view, choosing the method from the type fixed
 * at construction; failures go to onError2.
 */
package app.task.detail;

import app.model.AppealRecord;
import app.net.request.ApiObserver;

import java.util.List;

public class ListCallback extends ApiObserver<List<AppealRecord>> {
    private final TaskPresenter presenter;
    private final int type;

    public ListCallback(TaskPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess2(List<AppealRecord> data) {
        if (null != presenter.handler) {
            // Type 1 goes to refreshList, and any other type, such as 2, goes to showList.
            if (type == 1) {
                presenter.handler.refreshList(data);
            } else {
                presenter.handler.showList(data);
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String errMsg) {
        if (null != presenter.handler) {
            presenter.handler.onError2(requestCode, errMsg);
        }
    }
}
