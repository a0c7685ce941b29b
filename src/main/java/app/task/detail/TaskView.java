/*
 * Task detail contract: list display in refresh or show form, loading, and completion and
 * cancellation signals.
 */
package app.task.detail;

import app.model.AppealRecord;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface TaskView extends ErrorHandler {
    void showLoading();
    void showList(List<AppealRecord> data);
    void refreshList(List<AppealRecord> data);
    void onComplete();

    void onCancel();
}
