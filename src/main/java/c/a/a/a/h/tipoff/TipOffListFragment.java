/*
 * Lists tip-off records, either the ones the user filed (mine true) or the ones filed against the
 * user. The mine flag chooses the adapter variant, the title, the tip text, the top margin and the
 * listTipOffs query, so it needs to be set before the adapter and views are created. ListCallback
 * delivers the pages to refreshList, which replaces the rows, or to showList, which appends them.
 * Row buttons arrive as action strings in onChildClick. Some open screens or dialogs; others call
 * the server through the presenter, and their callbacks end in onCancel or onComplete, which
 * reload the current page.
 */
package c.a.a.a.h.tipoff;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.tag.ui.OptionDialog;
import app.model.AppealRecord;
import app.share.AppHelper;
import app.share.KeyValue;
import app.task.detail.CancelCallback;
import app.task.detail.CompleteCallback;
import app.task.detail.ListCallback;
import app.task.detail.TaskPresenter;
import app.task.detail.TaskView;
import app.text.MsgUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.core.code.activity.TaskCheckActivity;
import com.zx.core.code.adapter.AA_TipOffAdapter;
import com.zx.core.code.dialog.AA_TipOffDialog;
import com.zx.core.code.fragment.AA_BaseListFragment;
import com.zx.core.code.v2.activity.ReportContentActivityV2;

import java.io.Serializable;
import java.util.List;

public class TipOffListFragment extends AA_BaseListFragment implements TaskView {

    public boolean mine;

    public static final int START_PAGE = 0;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter gets mine at construction, so changing mine later does not change how rows
        // are drawn.
        return new AA_TipOffAdapter(getContext(), mine);
    }

    @Override
    public void requestPage(int pageSize, int pageIndex) {
        TaskPresenter presenter = (TaskPresenter) this.presenter;
        boolean mine = this.mine;
        // The page index is passed to ListCallback, which chooses between refreshList and
        // showList.
        AppUtils.subscribe(presenter.model.listTipOffs(mine, pageSize, pageIndex),
                new ListCallback(presenter, pageIndex));
    }

    @Override
    public void onChildClick(View view, final String action, int position, Object item) {

        // item is cast before the action is checked, so every action expects an AppealRecord.
        final AppealRecord record = (AppealRecord) item;

        if (action.equals("lookOver")) {
            Intent intent = new Intent(getContext(), ReportContentActivityV2.class);
            // The record is sent to the report viewer as a Serializable extra.
            intent.putExtra("report", (Serializable) item);
            startActivity(intent);
        } else if (action.equals("plea")) {
            // A plea cannot be withdrawn, so it is confirmed first, and the plea dialog opens only
            // when actionId is 2.
            final OptionDialog optionDialog = new OptionDialog(getContext());
            optionDialog.titleTv.setText("提示");
            optionDialog.messageTv.setText("若存在审核/提交过错，可先与对方沟通，若对方确实按照要求完成了任务，可点击查看/重审，重新审核通过后，纠纷自动结束。\n若一旦辩诉，无法撤销，是否辩诉？");
            optionDialog.confirmTv.setText("取消");
            optionDialog.cancelTv.setText("我要辩诉");
            optionDialog.messageTv.setGravity(Gravity.CENTER);
            optionDialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int actionId) {
                    optionDialog.cancel();

                    if (actionId == 2) {
                        // 我要辩诉
                        AA_TipOffDialog dialog = new AA_TipOffDialog((Activity) getContext(), (AppealRecord) item);
                        // Closing the plea dialog resets the list to page 1 and reloads it, so the
                        // record's new state is shown.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                TipOffListFragment.this.pageIndex = 1;
                                TipOffListFragment.this.requestPage(25, 1);
                            }
                        });
                        dialog.show();
                    }
                }
            };
            optionDialog.show();
        } else if (action.equals("撤销举报")) {
            // Withdrawing a report also needs confirmation, and only actionId 2 sends
            // cancelTipOff.
            final OptionDialog optionDialog = new OptionDialog(getContext());
            optionDialog.titleTv.setText("提示");
            optionDialog.messageTv.setText("是否要撤销举报？");
            optionDialog.confirmTv.setText("取消");
            optionDialog.cancelTv.setText("确定撤销");
            optionDialog.messageTv.setGravity(Gravity.CENTER);
            optionDialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int actionId) {
                    optionDialog.cancel();

                    if (actionId == 2) {
                        TaskPresenter presenter = (TaskPresenter) TipOffListFragment.this.presenter;
                        Integer id = record.getId();
                        // The loading dialog is shown through presenter.view only when a view is
                        // attached; CancelCallback later leads to onCancel.
                        ErrorHandler taskView = presenter.view;
                        if (taskView != null) {
                            ((TaskView) taskView).showLoading();
                        }
                        AppUtils.subscribe(presenter.model.cancelTipOff(id),
                                new CancelCallback(presenter));
                    }

                }
            };
            optionDialog.show();
        } else if (action.equals("联系举报人")) {
            // The plaintiff id is converted to a string with the builder before the chat is opened
            // with the plaintiff's name.
            AppHelper.
                    openChat(getContext(), MsgUtils.newBuilder("").append(record.getPlaintiff()).toString(),
                            record.getPlaintiffName(), 4, null);
        } else if (action.equals("通过任务")) {
            // Passing the task needs no confirmation: it shows loading and sends passTipOffTask,
            // and CompleteCallback leads to onComplete.
            TaskPresenter presenter = (TaskPresenter) this.presenter;
            Integer id = record.getId();
            ErrorHandler taskView = presenter.view;
            if (taskView != null) {
                ((TaskView) taskView).showLoading();
            }
            AppUtils.subscribe(presenter.model.passTipOffTask(id),
                    new CompleteCallback(presenter));
        } else if (action.equals("continue")) {
            // Continuing reopens the tip-off dialog for this record, with no reload when it
            // closes.
            AA_TipOffDialog dialog = new AA_TipOffDialog((Activity) getContext(), record);
            dialog.show();
        } else if (action.equals("review")) {
            // The check screen opens in REVIEW mode with the record's bizId as the order and its
            // id, as a string, as the prosecution id. It is started only while a context exists.
            Intent intent = new Intent(getContext(), TaskCheckActivity.class);
            intent.putExtra("mode", TaskCheckActivity.Mode.REVIEW);
            intent.putExtra("orderId", record.getBizId());
            intent.putExtra("prosecutionId", String.valueOf(record.getId()));
            if (getContext() != null) {
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick2(int position, Object item) {

    }

    @Override
    public ApiProxy createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public CharSequence getTitle() {
        return mine ? "我举报的" : "举报我的";
    }

    @Override
    public void bindViews() {
        super.bindViews();

        // The content container's layout params are cast to margin params, so they can be given 15
        // dp on three sides.
        ViewGroup.MarginLayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) content_layout.getLayoutParams();
        // The margin is the one-dp pixel size times 15, so at 3 px per dp it is 45 px.
        layoutParams.rightMargin = AppUtils.getOneDpPx() * 15;
        layoutParams.leftMargin = AppUtils.getOneDpPx() * 15;
        if (mine) {
            // The top margin is added only for the user's own reports.
            layoutParams.topMargin = AppUtils.getOneDpPx() * 15;
        }
        layoutParams.bottomMargin = AppUtils.getOneDpPx() * 15;

        tips_tv.setTextColor(getResources().getColor(R.color.text_red));
    }

    @Override
    public CharSequence getTipsText() {
        // Returning null when mine is true means that only the list of reports against the user
        // shows the deadline warning.
        return mine ? null : "24小时不辩诉将判对方胜";
    }

    @Override
    public void onCancel() {
        // The withdrawal succeeded, so the loading dialog is closed and the current page is
        // requested again to update the list.
        loadingDialog.cancel();
        AppUtils.showToast("撤销成功！");
        requestPage(25, pageIndex);
    }

    @Override
    public void onComplete() {
        loadingDialog.cancel();
        AppUtils.showToast("已通过该举报相关任务");
        requestPage(25, pageIndex);
    }

    @Override
    public void showList(List<AppealRecord> records) {

        // A later page is appended to the rows and only the load-more spinner is stopped.
        smartRefreshLayout.finishLoadMore();
        this.dataList.addAll(records);
        ((AA_TipOffAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void refreshList(List<AppealRecord> records) {

        // The first page replaces all rows and also closes the loading dialog.
        smartRefreshLayout.finishRefresh();
        loadingDialog.cancel();
        this.dataList.clear();
        this.dataList.addAll(records);
        ((AA_TipOffAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onMsg(KeyValue msg) {
        super.onMsg(msg);

        // When another screen reports that a task was accepted, the first page is requested again.
        if (msg.key == "ACCEPT_TASK_SUCCESS") {
            requestPage(25, 1);
        }
    }
}
