/*
 * Shared base for the four task-status tabs. It builds an AA_MyTaskListAdapter, a
 * SignUpManagePresenter with itself as the view, and a default row tap that opens the task for
 * editing. Subclasses supply the title and a requestPage with their status. The presenter reports
 * back through the SignUpManageView methods here, which either append a page or replace the whole
 * list. The loading dialog shown by showMessage is closed by showToast or by a full replacement.
 */
package app.task.mytask;

import app.model.TaskSubmission2;
import app.share.AppHelper;
import app.signup.manage.SignUpManagePresenter;
import app.signup.manage.SignUpManageView;
import app.net.proxy.ApiProxy;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.zx.core.code.adapter.AA_MyTaskListAdapter;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public abstract class TaskListBaseFragment extends AA_BaseListFragment<ApiProxy, BaseRecyclerAdapter, TaskSubmission2> implements SignUpManageView {
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_MyTaskListAdapter(getContext());
    }

    @Override
    public void onItemClick2(int position, Object data) {
        TaskSubmission2 submission = (TaskSubmission2) data;
        AppHelper.openTaskDetailsForEdit(getActivity(), submission.getTaskId(), null);
    }

    @Override
    public ApiProxy createPresenter() {
        return new SignUpManagePresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void showSignUps(List<TaskSubmission2> dataList) {
        smartRefreshLayout.finishLoadMore();
        // Appends without clearing, so this is the load-more path, and finishLoadMore stops the
        // load-more indicator.
        this.dataList.addAll(dataList);
        ((AA_MyTaskListAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void showUnsignedList(List<TaskSubmission2> dataList) {
        smartRefreshLayout.finishRefresh();
        loadingDialog.cancel();
        this.dataList.clear();
        this.dataList.addAll(dataList);
        ((AA_MyTaskListAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        loadingDialog.cancel();
        AppUtils.showToast(msg);
    }
}
