/*
 * Lists the tasks published under one history id as a paged list on a white background. historyId
 * must be set before pages are requested; requestPage then fetches through TaskPresenter's model
 * with a TaskListCallback tagged with the page number. showTasks replaces the list and ends the
 * refresh, while showMoreTasks appends and ends the load-more. Tapping a task opens its details
 * for editing.
 */
package app.home.handlers;

import android.view.View;

import app.adapter.MerchantAdapter;
import app.model.RecommendedTask;
import app.net.api.TaskApi;
import app.presenter.task.TaskListCallback;
import app.presenter.task.TaskPresenter;
import app.presenter.task.TaskView;
import app.share.TextUtil;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;

import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public class HistoryListFragment extends AA_BaseListFragment implements TaskView {
    /**
     * Must be assigned by whoever creates the fragment before the first page loads; while null,
     * requestPage reports an error and fetches nothing.
     */
    public Integer historyId;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new MerchantAdapter(getContext());
    }

    @Override
    public void requestPage(int pageSize, int pageNo) {
        TaskPresenter taskPresenter = (TaskPresenter) this.presenter;
        Integer historyId = this.historyId;
        if (historyId == null) {
            Logger.reportError(new Throwable("pubHistory id is null!!!!"));
        } else {
            Object model = taskPresenter.model;
            // If the presenter has no model, the request is skipped without any report.
            if (model != null) {
                AppUtils.subscribe(((TaskApi) model).getPublishHistory(historyId, pageSize, pageNo),
                        new TaskListCallback(taskPresenter, pageNo));
            }
        }
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {

    }

    @Override
    public void onItemClick2(int position, Object model) {
        // The cast relies on dataList holding RecommendedTask items, which is what showTasks and
        // showMoreTasks add.
        RecommendedTask task = (RecommendedTask) model;
        TextUtil.openTaskDetailsForEdit(getContext(), task.getId(), null);
    }

    @Override
    public ApiProxy createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void showTasks(List<RecommendedTask> dataList) {
        this.loadingDialog.cancel();
        this.smartRefreshLayout.finishRefresh();
        // The list is cleared even when the result is null, so a null first page leaves the list
        // empty.
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        ((MerchantAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void showMoreTasks(List<RecommendedTask> dataList) {
        this.loadingDialog.cancel();
        this.smartRefreshLayout.finishLoadMore();
        // A null result keeps the existing items and only ends the load-more.
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        ((MerchantAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void bindViews() {
        // -1 is the ARGB value 0xFFFFFFFF, opaque white.
        this.content_layout.setBackgroundColor(-1);
        super.bindViews();
    }
}
