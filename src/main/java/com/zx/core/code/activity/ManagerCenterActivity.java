/*
 * Shows the dashboard for one published task. initView reads the state and taskId extras and hides
 * the content. onInitData then shows a loading message and requests the published-task list
 * filtered by that id through the task-list presenter. Results come back through the TaskListView
 * callbacks: showTask stores the summary, closes the progress dialog, fills each label in
 * onAfterInit and reveals the content. showDetail opens the publish or detail screen, and
 * onSubmitted and onError2 close out a request. Click handlers in the binding class call
 * loadDetail and read taskDetail and taskId.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import app.text.MsgUtils;
import app.model.Task;
import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.net.api.TaskApi;
import app.mvp.tasklist.TaskListCallback;
import app.mvp.tasklist.TaskListPresenter;
import app.mvp.tasklist.TaskListView;
import app.task.status.TaskState;
import app.share.AppHelper;
import app.share.KeyValue;
import org.greenrobot.eventbus.EventBus;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.tencent.qcloud.tim.uikit.R;

public class ManagerCenterActivity extends BaseActivity implements TaskListView{

    @BindView(R.id.spread_title)
    public TextView spreadTitle;
    @BindView(R.id.spread_layout)
    public CardView spreadLayout;
    @BindView(R.id.task_name)
    public TextView task_name;
    @BindView(R.id.task_state)
    public TextView task_state;
    @BindView(R.id.task_id)
    public TextView task_id;
    @BindView(R.id.task_price)
    public TextView task_price;
    @BindView(R.id.task_total_num)
    public TextView task_total_num;
    @BindView(R.id.task_current_num)
    public TextView task_current_num;
    @BindView(R.id.task_publish_time)
    public TextView task_publish_time;

    @BindView(R.id.watch_tv)
    public TextView watch_tv;
    @BindView(R.id.doing_tv)
    public TextView doing_tv;
    @BindView(R.id.pass_tv)
    public TextView pass_tv;
    @BindView(R.id.fail_tv)
    public TextView fail_tv;
    @BindView(R.id.check_tv)
    public TextView check_tv;

    /**
     * Null until showTask stores a summary; onAfterInit and several click handlers check for that.
     */
    public TaskSummary taskDetail;

    @BindView(R.id.content_layout)
    public View content_layout;
    public final static int DEFAULT_STATE = 0;
    /**
     * Both hold -1 when the matching extra is missing.
     */
    public Integer taskState;
    public Integer taskId;

    @Override
    public ApiProxy createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public void onInitData() {
        TaskListPresenter taskListPresenter = (TaskListPresenter) presenter;
        Integer taskId = this.taskId;
        // The loading text appears only if the presenter holds a view.
        ErrorHandler view = taskListPresenter.view;
        if (view != null) {
            ((TaskListView) view).showMessage(AppUtils.getString(R.string.msg_task_list_loading));
        }
        // Only the task id is used as a filter; the other three arguments are null.
        AppUtils.subscribe(((TaskApi) taskListPresenter.api).listPublished(null, taskId, null, null),
                new TaskListCallback(taskListPresenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_center;
    }

    @Override
    public void initView() {
        // Kept hidden until showTask has filled the labels.
        content_layout.setVisibility(View.GONE);
        taskState = getIntent().getIntExtra("state", -1);
        taskId = getIntent().getIntExtra("taskId", -1);
        // If either extra is missing, the user sees a toast and the activity finishes. initView
        // has no return here, and finish only requests the close.
        if (taskState == -1 || taskId == -1){
            AppUtils.showToast("没有找到该任务！请刷新后重试！");
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onAfterInit() {
        // Labels stay untouched until a summary has been stored.
        if (taskDetail == null){
            return;
        }
        Task task = taskDetail.getTask();
        task_name.setText(task.getName());
        task_state.setText(TaskState.getState(task.getState()).getStateStr());
        int ordinal = TaskState.getState(task.getState()).ordinal();
        // The spread section is hidden for the states at ordinals 6 and 7
        if (ordinal != 6 && ordinal != 7) {
            spreadLayout.setVisibility(View.VISIBLE);
            spreadTitle.setVisibility(View.VISIBLE);
        } else {
            spreadLayout.setVisibility(View.GONE);
            spreadTitle.setVisibility(View.GONE);
        }
        task_id.setText(MsgUtils.newBuilder("悬赏ID:").append(task.getId()).toString());
        task_price.setText(MsgUtils.newBuilder("悬赏单价:").append(task.getMoney()).append("元").toString());
        task_total_num.setText(MsgUtils.newBuilder("总名额:").append(task.getMaxStock()).append("个").toString());
        task_current_num.setText(MsgUtils.newBuilder("剩余名额:").append(task.getCurrentStock()).append("个").toString());
        task_publish_time.setText(MsgUtils.newBuilder("发布时间:").append(DateUtil.format2(taskDetail.getTask().getCreateTime())).toString());
        watch_tv.setText(MsgUtils.newBuilder("").append(taskDetail.getQueryCount()).toString());
        doing_tv.setText(MsgUtils.newBuilder("").append(taskDetail.getRunningCount()).toString());
        pass_tv.setText(MsgUtils.newBuilder("").append(task.getSuccess()).toString());
        fail_tv.setText(MsgUtils.newBuilder("").append(task.getFail()).toString());
        // With 12 pending reviews the text reads "任务审核(待审核12)/已审核".
        CharSequence auditCount = MsgUtils.newBuilder("任务审核(待审核")
                .append(taskDetail.getWaitAuditCount()).append(")/已审核").toString();
        // A count of zero is left uncoloured.
        if (taskDetail.getWaitAuditCount() > 0){
            // Highlight the pending count that follows the 8-character prefix
            int startIndex = 8;
            // The span ends after the count's digits. For a count of 12: 8 + 2 = 10, so characters
            // 8 to 10 are coloured.
            int endIndex = startIndex+MsgUtils.newBuilder("").append(taskDetail.getWaitAuditCount()).toString().length();
            auditCount = AppUtils.setColorSpan(auditCount,startIndex,endIndex,getResources().getColor(R.color.white));
        }
        check_tv.setText(auditCount);
    }

    @Override
    public void showMessage(String message) {
        // The same dialog is reused; showTask, showDetail, onSubmitted and onError2 each cancel
        // it.
        progressDialog.show();
        progressDialog.setMessage(message);
    }

    @Override
    public void showTask(TaskSummary taskDetail) {
        this.taskDetail = taskDetail;
        progressDialog.cancel();
        // Labels are filled before the layout is made visible, so it never shows empty text.
        onAfterInit();
        content_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetail(TaskWithSteps taskWithSteps,int action) {
        progressDialog.cancel();
        // Action 1 comes from the modify button and 2 from the details button. Any other value
        // only closes the dialog.
        if (action == 1){
            AppHelper.openPublishTask(this,1,taskWithSteps);
        } else if (action == 2){
            AppHelper.openTaskDetails(this,taskId);
        }
    }

    @Override
    public void onMsg(KeyValue val) {
        super.onMsg(val);
        // Putting the constant first keeps a null key from throwing.
        if("TASK_PUBLISH_SUCCESS".equals(val.key)){
            finish();
        }
    }

    @Override
    public void onSubmitted() {
        progressDialog.cancel();
        // Posts a request to refresh the task-manager list item through EventBus before this
        // screen closes.
        EventBus.getDefault().post(new KeyValue("REQUEST_UPDATE_DATA_TASK_MANAGER_LIST_ITEM", null));
        AppUtils.showSuccessToast("任务下架成功");
        finish();
    }

    @Override
    public void onError2(int code, String message) {
        progressDialog.cancel();
        AppUtils.showToast(message);
    }
}
