/*
 * Base for the task-management tabs, each a paged list of task summaries whose subclass supplies
 * the task state it lists. Pages of 25 are requested through TaskApi, filtered by that state.
 * Results come back through the RefundView methods: showItems replaces the list, showList appends
 * a page, and showItem updates or drops one row. The position field, set by taps, ties the last
 * touched row to the EventBus single-item refresh. Lists reload when the tab becomes visible, when
 * an event names this tab's state, and after an action result.
 */
package app.task.manage.tab;

import android.text.TextUtils;
import android.view.View;

import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.net.api.TaskApi;
import app.order.refund.FirstItemCallback;
import app.order.refund.ListLoadCallback;
import app.order.refund.RefundPresenter;
import app.order.refund.RefundView;
import app.share.KeyValue;
import app.task.status.TaskState;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;
import app.util2.Logger;

import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTaskListFragment<A extends BaseRecyclerAdapter> extends AA_BaseListFragment<RefundPresenter, A, TaskSummary> implements RefundView {

    /**
     * Row index of the last item or child click; the single-item refresh event reloads the task at
     * this index, so it must be set before that event arrives.
     */
    public int position;

    /**
     * State this tab lists; it is both the request filter and the test of whether an updated task
     * still belongs in this tab.
     */
    public abstract Integer getTaskState();

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Becoming visible always restarts at page 1 with 25 items per page.
            pageIndex = 1;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            requestPage(25, pageIndex);
        }

    }

    @Override
    public void onItemClick2(int position, Object item) {
        this.position = position;

    }

    @Override
    public void onChildClick(View view, String type, int position, Object message) {
        this.position = position;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue msg) {
        try {
            if (msg.key == "REQUEST_UPDATE_DATA_TASK_MANAGER_LIST") {
                Object o = msg.value; // 任务状态

                // Only the tab whose state matches the event's TaskState reloads; other tabs
                // receiving the same event ignore it.
                if (o instanceof TaskState && ((TaskState) o).getState() == getTaskState()) {
                    loadingDialog.setMessage("加载中");
                    loadingDialog.show();
                    pageIndex = 1; // 回到第一页
                    requestPage(25, 1);
                }
            }
            if (msg.key == "REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM") {


                // The size check skips the request when position is past the end of the current
                // list, for example after a reload made it shorter.
                if (dataList.size() > position) {
                    RefundPresenter presenter = this.presenter;
                    TaskSummary item = dataList.get(position);
                    AppUtils.subscribe(((TaskApi) presenter.api).getTasks(null, item.getTask().getId(), null, null), new FirstItemCallback(presenter));
                }
            }

        } catch (Exception e) {
            // Any exception while handling the event is reported here rather than thrown back into
            // the event bus dispatch.
            Logger.reportError(e);
        }
    }


    @Override
    public void showTask(TaskWithSteps item, TaskSummary itemSummary) {

    }

    @Override
    public void showItem(TaskSummary item) {
        try {
            // Finds the row by task id; a task that is not in this list is ignored.
            int index = -1;
            for (int i = 0; i < dataList.size(); i++) {
                TaskSummary summary = dataList.get(i);
                if (summary.getTask().getId().equals(item.getTask().getId())) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            // The old row is removed first. It is put back with the new data only if the task
            // still has this tab's state; otherwise it stays removed and the whole list redraws.
            dataList.remove(index);

            // 状态没有变化，不用刷新
            if (item.getTask().getState() == getTaskState()) {
                dataList.add(index, item);
                adapter.notifyItemChanged(index);
            } else {
                // 刷新，状态不对，要移除掉
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            Logger.reportError(e);
        }

    }

    @Override
    public void showList(List<TaskSummary> data) {
        try {
            if (data != null) {
                // Appends a further page; a null page adds nothing but still redraws, and the
                // load-more indicator is finished in every case by the finally block.
                dataList.addAll(data);
            }
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.reportError(e);
        } finally {
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void showItems(List<TaskSummary> list) {
        // Replaces the whole list, closing the loading dialog and the pull-to-refresh indicator
        // first.
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        dataList.clear();

        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void showRefresh() {
        loadingDialog.cancel();
        pageIndex = 1;
        requestPage(25, 1);
    }

    @Override
    public void showResult(String msg, String taskId) {
        loadingDialog.cancel();
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.showToast(msg);
        }

        RefundPresenter presenter = this.presenter;
        // taskId must hold a decimal integer; other text makes parseInt throw
        // NumberFormatException before the task is reloaded.
        Integer id = Integer.parseInt(taskId);
        AppUtils.subscribe(((TaskApi) presenter.api).getTasks(null, id, null, null), new FirstItemCallback(presenter));
    }

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        // Nothing is requested before the presenter exists; the callback is given the page index
        // of this request.
        if (this.presenter != null) {
            RefundPresenter presenter = this.presenter;
            AppUtils.subscribe(((TaskApi) presenter.api).getTasks(getTaskState(), null, pageSize, pageIndex), new ListLoadCallback(presenter, pageIndex));
        }
    }

}
