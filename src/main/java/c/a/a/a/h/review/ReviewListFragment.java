/*
 * Shows a paged list of review items for one task, and lets the user either open an item for
 * checking or tick items for a batch action. requestPage asks the presenter's TaskApi for check
 * orders filtered by processType and taskId, and RecordsCallback routes the reply back through
 * this RecordsView. showRecordsFirstPage replaces dataList, while showRecords appends to it, and
 * showRecordCount reloads page 1 after a batch run. taskId and processType are public fields that
 * are read on every request, so they need to be assigned before the first page loads.
 */
package c.a.a.a.h.review;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.view.View;

import app.adapter.TaskCheckListAdapter;
import app.model.RejectReasonInfo;
import app.model.ReviewItem;
import app.share.KeyValue;
import app.task.status.TaskStatus;
import app.net.api.TaskApi;
import app.records.RecordsCallback;
import app.records.RecordsPresenter;
import app.records.RecordsView;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.code.activity.NoPassDetailActivity;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public class ReviewListFragment extends AA_BaseListFragment implements RecordsView {

    public Integer taskId;
    public Integer processType;
    public boolean batchMode;


    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TaskCheckListAdapter(getContext());
    }

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        RecordsPresenter presenter = (RecordsPresenter) this.presenter;
        // String concatenation turns the Integer into text, so 3 becomes "3" and a null
        // processType becomes "null".
        String type = "" + processType;
        Integer taskId = this.taskId;
        Integer size = pageSize;
        Integer index = pageIndex;
        // The page index is passed to RecordsCallback as well, so it can tell whether the reply is
        // the first page or a further page.
        AppUtils.subscribe(((TaskApi) presenter.model).listCheckOrders(type, taskId, size, index),
                new RecordsCallback(presenter, index));
    }


    @Override
    public void bindViews() {
        super.bindViews();
        tips_tv.setTextColor(getResources().getColor(R.color.money_highlight));

        this.recyclerView.setOnAdapterDataUpdate(new EmptyRecyclerView.OnAdapterDataUpdateListener() {});
    }

    @Override
    public CharSequence getTipsText() {
        // Without a task id there is no status to look up, so no tip is shown.
        if (taskId == null) return "";
        TaskStatus status = TaskStatus.getStatus(taskId);
        // Only status ordinal 4 gets the auto-approval warning, and every other status gets a
        // single space.
        if (status.ordinal() != 4) {
            return " ";
        } else {
            return "注意:未在要求时间内审核，系统将自动审核通过";
        }
    }

    @Override
    public void showRecords(List<ReviewItem> list) {
        // A later page is appended to the existing rows, and only the load-more spinner is
        // stopped.
        smartRefreshLayout.finishLoadMore();
        this.dataList.addAll(list);
        ((TaskCheckListAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void showRecordsFirstPage(List<ReviewItem> list) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        // The first page replaces all rows, which is why the refresh spinner and loading dialog
        // are closed here rather than in showRecords.
        this.dataList.clear();
        this.dataList.addAll(list);
        ((TaskCheckListAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void showRecordCount(Integer totalNum) {
        loadingDialog.cancel();
        // The list is reset to page 1 before it is reloaded, so that later load-more calls
        // continue from there.
        this.pageIndex = 1;
        requestPage(25, 1);
        // Both events are posted so that other screens can refresh after the batch, and the toast
        // appears only when a count came back.
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("TASK_CHECK_BATCH_SUCCESS", null));
        MsgUtils.post("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null, org.greenrobot.eventbus.EventBus.getDefault());
        if (totalNum != null) AppUtils.showToast("处理完成，成功" +  totalNum + "条！");
    }

    @Override
    public void showMessage(String text) {
        // The same dialog is reused as a progress message, and it stays open until one of the show
        // methods cancels it.
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    @Override
    public void onItemClick2(int position, Object item) {

        if (this.batchMode) {
            // toggle the selection of the clicked item
            TaskCheckListAdapter checkAdapter = (TaskCheckListAdapter) adapter;
            try {
                // Selection applies only while the adapter is in edit mode and holds data, and any
                // exception is reported rather than thrown.
                if (checkAdapter.editMode && checkAdapter.data != null) {
                    long itemId = checkAdapter.getItemId(position);
                    // checkedItems is keyed by item id, so a tap adds the row if it is absent and
                    // removes it if it is present.
                    if (checkAdapter.checkedItems.get(itemId) == null) {
                        checkAdapter.checkedItems.put(itemId, checkAdapter.data.get(position));
                    } else {
                        // The id is boxed to Long so that the remove matches the stored key.
                        checkAdapter.checkedItems.remove(Long.valueOf(itemId));
                    }
                    checkAdapter.notifyItemChanged(position);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("TASK_CHECK_SELECT_UPDATE", null)); // the batch bar counts the ticks
                }
            } catch (Exception e) {
                Logger.reportError(e);
            }
        } else {
            Intent intent = new Intent(getContext(), TaskCheckActivity.class);
            // The whole list and the tapped position are passed, so the check screen can page
            // through the items.
            intent.putExtra("dataSet", this.dataList);
            intent.putExtra("index", position);
            startActivity(intent);
        }
    }

    @Override
    public void onChildClick(View view, String action, int position, Object item) {

        if (action.equals("failDetails")) {

            RejectReasonInfo info = new RejectReasonInfo();
            // The rejection reason and images come from the tapped row's task order and are handed
            // over as one Serializable extra.
            info.setRejectReason(((ReviewItem) dataList.get(position)).getTaskOrder().getRejectReason());
            info.setRejectReasonImg(((ReviewItem) dataList.get(position)).getTaskOrder().getRejectImgs());

            Intent intent = new Intent(getContext(), NoPassDetailActivity.class);
            intent.putExtra("failDetail", info);
            startActivity(intent);
        }
    }

    @Override
    public ApiProxy createPresenter() {
        return new RecordsPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1, but this is skipped while loadingDialog is still null.
        if (loadingDialog != null) {
            pageIndex = 1;
            requestPage(25, 1);
        }
    }

    @Override
    public void onMsg(KeyValue msg) {
        super.onMsg(msg);

        if (msg.key == "REQUEST_UPDATE_CHECK_LIST") {
            requestPage(25, pageIndex);
        }
    }
}
