/*
 * Screen contract that the refund presenter and its callbacks drive. Failures arrive through
 * onError2, inherited from ErrorHandler. showResult takes a message, which NoticeCallback passes
 * as null, followed by an id or text.
 */
package app.order.refund;

import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RefundView extends ErrorHandler {
    void showList(List<TaskSummary> list);

    void showLoading(String s);

    void showTask(TaskWithSteps taskWithSteps, TaskSummary task);

    void showResult(String s, String id);

    void showItems(List<TaskSummary> items);

    void showRefresh();

    void showItem(TaskSummary o);
}
