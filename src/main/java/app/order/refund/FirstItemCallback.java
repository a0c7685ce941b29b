/*
 * Handles a response that carries a list of task summaries when only one is needed. A non-empty
 * list shows its first element. A null or empty list is reported as error code -2 with the
 * task-not-found message. Each branch does nothing while the presenter has no handler.
 */
package app.order.refund;

import com.fenberel.android.kuaibang.R;
import app.model.TaskSummary;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class FirstItemCallback extends ApiObserver {

    public final RefundPresenter presenter;

    public FirstItemCallback(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        List<TaskSummary> list = (List<TaskSummary>) data;
        // Elements after the first are ignored. The unchecked cast succeeds for any List, so
        // element types are only checked when showItem receives the first one.
        if (list != null && list.size() > 0) {
            if (presenter.handler != null) {
                presenter.handler.showItem(list.get(0));
            }
        } else {
            if (presenter.handler != null) {
                presenter.handler.onError2(-2, AppUtils.getString(R.string.msg_task_not_found));
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
