/*
 * Shows one task's details page: the poster, reward, limits and steps, plus a bottom bar for
 * signing up, submitting, resubmitting or editing a submission. initView reads a launch mode from
 * the Intent; modes 0 and 3 hide the bottom bar and bind at once, while modes 1 and 2 ask the
 * SubmitPresenter for the task, its status count and its comments. Results come back through the
 * SubmitView callbacks: onSuccess stores the task and steps, showCount sets up the bottom bar for
 * the task status, and showHeader refills earlier inputs and starts the deadline countdown.
 * submit_layout gathers the image and text step inputs and sends them to the presenter.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.CommentListAdapter;
import app.activity.callback.TaskCountdownTimer;
import app.activity.callback.TaskDetailsCallback;
import app.tag.ui.OptionDialog;
import app.presenter.common.TaskListPresenter;
import app.ranking.view.CategoryView;
import app.model.CommentRequest;
import app.model.StepContent;
import app.model.Task;
import app.model.TaskAudit;
import app.model.TaskStep;
import app.model.TaskWithSteps;
import app.model.UserProfile;
import app.net.api.TaskApi;
import app.detail.edit.DetailPresenter;
import app.mvp.submit.UploadCallback;
import app.mvp.submit.CountCallback;
import app.mvp.submit.SubmitPresenter;
import app.mvp.submit.SubmitView;
import app.task.status.TaskStatus;
import app.task.step.TaskStepView2;
import app.share.TextUtil;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.Logger;
import app.text.MsgUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysaro.android.zxlib.base.BaseApplication;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.dialog.AA_TaskTipsDialog;
import com.zx.core.code.view.MyScrollView;
import com.zx.core.code.view.TaskStepView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every presenter call casts the base presenter to SubmitPresenter, which holds only because
 * createPresenter returns one.
 */
public class TaskDetailsActivity
        extends BaseActivity
        implements SubmitView, TaskStepView.OnItemButtonClickListener, CategoryView {
    /**
     * In this mode the task and its steps come from the Intent and the step list is read-only;
     * showCount also keeps the bottom bar hidden.
     */
    public static final int MODE_SIGN = 0;
    @BindView(R.id.submit_tv)
    public TextView submit_tv;

    @BindView(R.id.tipsLayout)
    public ViewGroup tipsLayout;
    @BindView(R.id.submit_layout)
    public ViewGroup submitLayout;

    @BindView(R.id.replace_layout)
    public ViewGroup replaceLayout;

    @BindView(R.id.replace_iv)
    public GifImageView replace_iv;

    @BindView(R.id.sign_layout)
    public ViewGroup signLayout;
    @BindView(R.id.sign_tv)
    public TextView signTv;


    @BindView(R.id.id_tv)
    public TextView id_tv;

    @BindView(R.id.money_tv)
    public TextView money_tv;

    @BindView(R.id.replace)
    public View replace;


    @BindView(R.id.taskId_tv)
    public TextView taskId_tv;

    @BindView(R.id.task_step_tv)
    public TextView task_step_tv;

    @BindView(R.id.modify_layout)
    public FrameLayout modify_layout;

    @BindView(R.id.checkTime_tv)
    public TextView checkTime_tv;

    @BindView(R.id.send_msg)
    public View sendMsg;

    @BindView(R.id.device_tv)
    public TextView device_tv;

    @BindView(R.id.task_remark)
    public TextView task_remark;

    @BindView(R.id.task_remark_title)
    public TextView task_remark_title;

    @BindView(R.id.icon_android)
    public ImageView icon_android;
    @BindView(R.id.icon_iphone)
    public ImageView icon_iphone;

    @BindView(R.id.countdown_time_tv)
    public TextView countdown_time_tv;
    /**
     * Holds at most one running deadline countdown; showHeader cancels the old one before
     * replacing it, and onDestroy cancels it so it stops ticking after the page closes.
     */
    public CountDownTimer countDownTimer;

    /**
     * The last value passed to showProgress; it is stored here but no shown code reads it.
     */
    public int currentTaskStatus;

    public TaskListPresenter sharePresenter;
    /**
     * The step whose picker result onActivityResult writes into; while it is null, picked media is
     * ignored.
     */
    public TaskStep currentStep = null;


    @BindView(R.id.table1_tv)
    public TextView table1_tv;
    @BindView(R.id.table3_tv)
    public TextView table3_tv;
    @BindView(R.id.task_step_view)
    public TaskStepView task_step_view;

    @BindView(R.id.hosting_tv)
    public TextView hosting_tv;

    @BindView(R.id.earned_tv)
    public TextView earned_tv;

    @BindView(R.id.numTv)
    public TextView num_tv;


    @BindView(R.id.taskTime_tv)
    public TextView taskTime_tv;

    @BindView(R.id.currentStock_tv)
    public TextView currentStock_tv;

    /**
     * The adapter keeps this same list instance, so showTaskList must clear and refill it in place
     * rather than assign a new list.
     */
    public List<CommentRequest> commentList = new ArrayList<>();
    public CommentListAdapter commentAdapter;

    @BindView(R.id.bottom_layout)
    public LinearLayout bottom_layout;

    @BindView(R.id.bottom_tips_tv)
    public TextView bottom_tips_tv;

    @BindView(R.id.scrollView)
    public MyScrollView scrollView;

    @BindView(R.id.title_layout)
    public View title_layout;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.more_comment)
    public TextView more_comment;


    @BindView(R.id.follow_tv)
    public TextView follow_tv;


    @BindView(R.id.vip_iv)
    public ImageView vip_iv;

    @BindView(R.id.headIv)
    public CircleImageView head_iv;

    @BindView(R.id.comment_emptyRecyclerView)
    public EmptyRecyclerView comment_emptyRecyclerView;

    @BindView(R.id.comment_empty_layout)
    public View comment_empty_layout;

    /**
     * Sets up the comment list and presenters, then picks the data source from the "mode" extra; a
     * missing extra defaults to 1.
     */
    @Override
    public void initView() {
        ((TextView) comment_empty_layout.findViewById(com.tencent.qcloud.tim.uikit.R.id.tips_tv))
                .setText("暂无更多评价");
        // The empty view is shown whenever the adapter has no comments.
        comment_emptyRecyclerView.setEmptyView(comment_empty_layout);
        // Nested scrolling is turned off so the list scrolls along with the outer scroll view
        // instead of on its own.
        comment_emptyRecyclerView.setNestedScrollingEnabled(false);
        commentAdapter = new CommentListAdapter(this);
        // Shares the list reference; see the rule on commentList.
        commentAdapter.comments = commentList;
        comment_emptyRecyclerView.setAdapter(commentAdapter);
        replace_iv.setFreezesAnimation(false);
        // The callback wraps this activity; onSuccess later asks this presenter for the poster's
        // details by user id.
        mediaUploader = new DetailPresenter(new TaskDetailsCallback(this));
        sharePresenter = new TaskListPresenter(this);

        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", 1);
        // Mode 0 gets everything from the Intent and never reads taskId, so bindTaskData shows
        // "--" as the task number.
        if (mode == 0) {
            task = (Task) intent.getSerializableExtra("task");
            Serializable s = intent.getSerializableExtra("taskSteps");
            if (s != null)
                taskSteps = (ArrayList<TaskStep>) s;
            bottom_layout.setVisibility(View.GONE);
            bindTaskData();
        } else {
            // Every mode except 0 reads taskId here, including modes 2 and 3.
            taskId = intent.getStringExtra("taskId");
            // A list of other tasks passed in by the caller; when present, the first-run tips
            // dialog in onInitData is skipped.
            ArrayList<Task> taskArrayList = (ArrayList<Task>) intent.getSerializableExtra("changeCache");
            if (taskArrayList != null) {
                changeCacheList.clear();
                changeCacheList.addAll(taskArrayList);
                // The index names the next cached task to load, as in onCategories; starting at 1
                // treats entry 0 as the one already shown.
                changeCacheIndex = 1;
            }
        }
        if (mode == 2) {
            orderId = intent.getIntExtra("orderId", -1);
            // Mode 2 needs an order id; without one the page shows a toast and closes.
            if (orderId == -1) {
                AppUtils.showToast("找不到该任务！");
                finish();
            }
        }

        // Mode 3 runs bindTaskData before any data has loaded, so at this point it only builds
        // whatever steps are already set; its data comes from onInitData.
        if (mode == 3) {
            bottom_layout.setVisibility(View.GONE);
            bindTaskData();
        }
    }

    /**
     * Launch mode: 0 uses Intent data, 1 loads by task id, 2 also loads an order's details, 3
     * loads without a bottom bar.
     */
    public int mode;
    public String taskId;
    /**
     * Stays null outside mode 2; in mode 2 it is -1 when the extra is missing.
     */
    public Integer orderId;
    public ArrayList<TaskStep> taskSteps;
    public DetailPresenter mediaUploader;
    public UserProfile taskDetailSource;

    /**
     * Modes 1 and 2 ask for the task, its status count and the first page of five comments; mode 3
     * skips the count, so its bottom bar is set only by the mode handling.
     */
    @Override
    public void onInitData() {
        if (mode == 1 || mode == 2) {
            ((SubmitPresenter) presenter).fetchInfo(taskId);
            ((SubmitPresenter) presenter).fetchCount(taskId);
            ((SubmitPresenter) presenter).loadTasks(taskId, 5, 1);
            // The preference defaults to true, so the tips dialog shows until something stores
            // false.
            boolean taskTips = (boolean) AppUtils.getPreference(BaseApplication.instance, "SP_USER_TASK_TIPS", true);
            if (taskTips && changeCacheList.size() < 1)
                new AA_TaskTipsDialog(this).show();
        } else if (mode == 3) {
            ((SubmitPresenter) presenter).fetchInfo(taskId);
            ((SubmitPresenter) presenter).loadTasks(taskId, 5, 1);
        }
    }

    /**
     * Handles both the submit button and the edit button; the clicked view decides whether this is
     * an edit.
     */
    @OnClick({R.id.submit_layout, R.id.modify_layout})
    public void submit_layout(View view) {

        // taskSteps is set only from the Intent or from onSuccess; without it nothing can be
        // collected.
        if (taskSteps == null) {
            AppUtils.showWarningToast("任务步骤异常，请刷新后重试！");
            return;
        }
        List<StepContent> stepList = new ArrayList<>();
        for (TaskStep taskStep : taskSteps) {
            // Only type 6 (image) and type 7 (text) steps take user input; steps of any other type
            // are not sent.
            if (taskStep.getType() == 6 || taskStep.getType() == 7) {
                StepContent stepContent = new StepContent();
                // Assumes a step view exists for every step id, which buildSteps creates in
                // bindTaskData.
                String intput = task_step_view.getStepView(taskStep.getId()).getInputText();
                switch (taskStep.getType()) {
                    case 6:
                        if (TextUtils.isEmpty(intput)) {
                            AppUtils.showToast("您有图片信息未上传哦~");
                            return;
                        }
                        stepContent.setImg(true);
                        break;
                    case 7:
                        if (TextUtils.isEmpty(intput)) {
                            AppUtils.showToast(MsgUtils.newBuilder("\"").append(taskStep.getTitle()).append("\"未填写内容哦~").toString());
                            return;
                        }
                        stepContent.setImg(false);
                        break;
                }
                stepContent.setTitle(taskStep.getTitle());
                stepContent.setContent(intput);
                stepContent.setStepId(taskStep.getId());

                stepList.add(stepContent);
            }
        }
        // A task whose steps include no type 6 or 7 entry always ends here and is never submitted.
        if (stepList.size() < 1) {
            AppUtils.showToast("没有输入信息哦~~");
            return;
        }

        // Defaults to true; the dialog's checkbox can turn it off.
        boolean showSubmitTips = (boolean) AppUtils.getPreference(BaseApplication.instance, "SP_USER_TASK_SUBMIT_TIPS", true);
        if (showSubmitTips) {
            OptionDialog dialog = new OptionDialog(this);
            dialog.titleTv.setText("提示");
            dialog.setRowVisibility(3, View.VISIBLE);

            String tips = "请按照悬赏要求提交验证信息（切勿提交跟悬赏无关的任何一切信息）情节严重者会进行封禁冻结！";
            // The last five characters are shown red and enlarged
            SpannableStringBuilder builder = AppUtils.setRelativeSizeSpan(
                    AppUtils.setColorSpan(tips, tips.length() - 5, tips.length(), Color.RED),
                    tips.length() - 5, tips.length(), 1.5f);
            dialog.messageTv.setText(builder);
            dialog.messageTv.setGravity(Gravity.CENTER);
            // Row 2 confirms and submits; row 1 only closes the dialog.
            dialog.listener = new OptionDialog.OptionListener() {
                @Override
                public void onOptionClick(int row) {
                    // The third argument is 1 for an edit, meaning mode 2 or the edit button, and
                    // null for a first submission.
                    if (row == 2) {
                        ((SubmitPresenter) presenter).submitTask(task.getId(), stepList, mode == 2 || view == modify_layout ? 1 : null);
                        dialog.cancel();
                    } else if (row == 1) {
                        dialog.cancel();
                    }
                    // Written after any row click, including cancel, so ticking the checkbox hides
                    // the dialog next time even if this submission was cancelled.
                    boolean status = !dialog.agreeCheckBox.isChecked();
                    AppUtils.putPreference(BaseApplication.instance, "SP_USER_TASK_SUBMIT_TIPS", status);
                }
            };
            dialog.show();
        } else {
            ((SubmitPresenter) presenter).submitTask(task.getId(), stepList, mode == 2 || view == modify_layout ? 1 : null);
        }
    }

    /**
     * The scroll listener gets this activity so it can fade the title bar.
     */
    @Override
    public void initListener() {
        task_step_view.setOnItemButtonClickListener(this);
        scrollView.setOnScrollListener(new TitleScrollListener(this));
    }

    /**
     * The page's scroll listener. MyScrollView reads the activity from it and fades the title bar
     * in as the page scrolls.
     */
    public static class TitleScrollListener implements MyScrollView.OnScrollListener {
        /**
         * Passed in explicitly; a static nested class does not capture its outer activity on its
         * own.
         */
        public final TaskDetailsActivity activity;

        public TitleScrollListener(TaskDetailsActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.status_bar_red;
    }

    public Task task;

    /**
     * Fills every task field when task is set, then builds the step list whenever taskSteps is
     * set, even if task is null.
     */
    public final void bindTaskData() {
        if (task != null) {
            Glide.with(this)
                    .load(task.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_default_avatar))
                    .into(head_iv);

            title_tv.setText(task.getTitle());
            // Shows "--" until taskId is known, as in mode 0.
            taskId_tv.setText(MsgUtils.newBuilder("任务编号:").append(taskId == null ? "--" : taskId).toString());
            // Enlarges everything but the last character, e.g. 12 successes gives "12单" with "12"
            // enlarged.
            String text = task.getSuccess() + "单";
            SpannableStringBuilder builder;
            builder = AppUtils.setRelativeSizeSpan(text, 0, text.length() - 1, 1.4f);
            earned_tv.setText(builder);
            currentStock_tv.setText(MsgUtils.newBuilder("剩余").append(task.getCurrentStock()).append("单").toString());
            table1_tv.setText(TextUtil.getCategoryName(task.getCategoryId()));
            table3_tv.setText(task.getName());


            // Same pattern as above: the amount is enlarged and the trailing "元" is not.
            text = TextUtil.formatMoney(task.getTotalMoney()) + "元";
            builder = AppUtils.setRelativeSizeSpan(text, 0, text.length() - 1, 1.4f);
            hosting_tv.setText(builder);
            // Integer.MAX_VALUE marks no limit on how many times one user may do the task.
            if (task.getFetchNum() == Integer.MAX_VALUE)
                num_tv.setText("次数限制:不限制");
            else
                num_tv.setText(MsgUtils.newBuilder("次数限制:可做").append(task.getFetchNum()).append("次").toString());

            // Hours above 24 are shown as whole days by integer division, so 50 becomes "2天" and
            // 24 stays "24小时".
            int hour = task.getTaskTime();
            if (hour > 24)
                text = new StringBuilder().append(hour / 24).append("天").toString();
            else
                text = MsgUtils.appendAndBuild(new StringBuilder(), hour, "小时");
            // The span end drops the one-character "天" or the two-character "小时" unit, so only the
            // number is enlarged, e.g. "12小时" enlarges indices 0 to 2.
            builder = AppUtils.setRelativeSizeSpan(text, 0, hour > 24 ? text.length() - 1 : text.length() - 2, 1.4f);
            taskTime_tv.setText(builder);

            hour = task.getAuditTime();
            if (hour > 24)
                text = hour / 24 + "天";
            else
                text = MsgUtils.concat(hour, "小时");
            builder = AppUtils.setRelativeSizeSpan(text, 0, hour > 24 ? text.length() - 1 : text.length() - 2, 1.4f);
            checkTime_tv.setText(builder);

            // Only the values 0, 1 and 2 are handled; any other value leaves the texts and icons
            // as they were.
            int device = task.getDevice();
            if (device == 0) {
                device_tv.setText("设备支持:安卓、苹果");
                task_step_tv.setText("任务步骤");
                icon_android.setVisibility(View.GONE);
                icon_iphone.setVisibility(View.GONE);
            } else if (device == 1) {
                device_tv.setText("设备支持:仅安卓");
                task_step_tv.setText("任务步骤/仅支持安卓设备");
                icon_android.setVisibility(View.VISIBLE);
                icon_iphone.setVisibility(View.GONE);
            } else if (device == 2) {
                device_tv.setText("设备支持:仅苹果");
                task_step_tv.setText("任务步骤/仅支持苹果设备");
                icon_android.setVisibility(View.GONE);
                icon_iphone.setVisibility(View.VISIBLE);
            }

            // For an amount of 3.50 the text is "¥3.50"; the style span covers indices 1 to 5, the
            // digits only.
            BigDecimal money = TextUtil.formatMoney(task.getMoney());
            SpannableStringBuilder span = AppUtils
                    .setStyleSpan("\u00A5" + money, 1, money.toString().length() + 1, 1);
            // Then the currency sign alone, index 0 to 1, is drawn at half size.
            builder = AppUtils.setRelativeSizeSpan(span, 0, 1, 0.5f);
            money_tv.setText(builder);
            id_tv.setText(MsgUtils.newBuilder("ID:").append(task.getUserId()).toString());

            // The remark and its title are hidden together when there is no remark.
            if (TextUtils.isEmpty(task.getRemark())) {
                task_remark.setVisibility(View.GONE);
                task_remark_title.setVisibility(View.GONE);
            } else {
                task_remark.setVisibility(View.VISIBLE);
                task_remark_title.setVisibility(View.VISIBLE);
                task_remark.setText(task.getRemark());
            }
        }

        // In MODE_SIGN the steps can be seen but not edited.
        if (taskSteps != null) {
            task_step_view.setTask(taskSteps);
            task_step_view.buildSteps();
            if (mode == MODE_SIGN)
                task_step_view.setEnabled(false);
        }
    }

    /**
     * Always closes the loading dialog and logs; the codes -1, 403, 606 and 604 get no toast.
     */
    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        Logger.error("TaskDetailsActivity", msg);
        if (code != -1 && code != 403 && code != 606 && code != 604)
            AppUtils.showErrorToast(msg);
    }

    @Override
    public void onStart2() {
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    /**
     * Receives the task with its steps and binds the page from them.
     */
    @Override
    public void onSuccess(TaskWithSteps result) {
        TaskWithSteps taskWithSteps = (TaskWithSteps) result;
        progressDialog.cancel();
        // task and taskSteps must be set before bindTaskData, which reads both.
        task = taskWithSteps.getTask();
        // taskId is rebuilt from the loaded task's id, so the later calls use the server's id.
        taskId = MsgUtils.newBuilder("").append(task.getId()).toString();
        taskSteps = (ArrayList<TaskStep>) taskWithSteps.getSteps();


        // Asks for the poster's details by the poster's user id.
        mediaUploader.loadDetail(task.getUserId());

        ((SubmitPresenter) presenter).fetchCount(taskId);
        ((SubmitPresenter) presenter).loadTasks(taskId, 5, 1);
        bindTaskData();

        // Mode 2 also asks for the order's details by orderId, showing the loading dialog first
        // through the view.
        if (mode == 2) {
            SubmitPresenter submitPresenter = (SubmitPresenter) presenter;
            Integer orderId = this.orderId;
            // The presenter's view may be null, in which case no loading dialog is shown.
            ErrorHandler view = submitPresenter.view;
            if (view != null) {
                ((SubmitView) view).onStart2();
            }
            // The request's result is handled by UploadCallback on this presenter.
            AppUtils.subscribe(((TaskApi) submitPresenter.api).getItemDetail(orderId), new UploadCallback(submitPresenter));
        }
    }

    /**
     * Every (SubmitPresenter) cast in this class depends on this return type.
     */
    @Override
    public ApiProxy createPresenter() {
        return new SubmitPresenter(this);
    }

    /**
     * Picks the toast text from the task's fast-audit flag, then refreshes the status count so
     * showCount shows the new state.
     */
    @Override
    public void onSubmitDone() {
        progressDialog.cancel();
        // When task is null, the plain success toast is shown.
        if (task != null && task.getAuditFast() == 1)
            AppUtils
                    .showLongToast("提交成功，此任务已开启极速快审，悬赏主将会在1个小时内完成审核，若超过1个小时未审核，系统将自动判定合格，请您耐心等待。");
        else
            AppUtils.showSuccessToast("提交成功！等待审核通过就能拿到赏金啦~~");
        ((SubmitPresenter) presenter).fetchCount(taskId);
    }

    @Override
    public void showDetailLoaded() {
        progressDialog.cancel();
        AppUtils.showSuccessToast("报名成功啦~ 开始做任务吧！");
        ((SubmitPresenter) presenter).fetchCount(taskId);
    }


    /**
     * Maps the task status to the bottom bar and step editing; it runs after each fetchCount.
     */
    @Override
    public void showCount(Integer count) {
        // A null count leaves the whole page as it was.
        if (count == null)
            return;

        // MODE_SIGN and mode 3 keep the bottom bar hidden and the steps read-only.
        if (mode == MODE_SIGN || mode == 3) {
            bottom_layout.setVisibility(View.GONE);
            task_step_view.setEnabled(false);
            task_step_view.setSign(true);
        } else
            bottom_layout.setVisibility(View.VISIBLE);

        // Sets a baseline before the switch; the TAKE, RESUBMIT and SUBMIT cases change these
        // three views again.
        replace.setVisibility(View.VISIBLE);
        sendMsg.setVisibility(View.GONE);
        modify_layout.setVisibility(View.GONE);

        // With no logged-in user the sign button shows a login prompt without an icon, and the
        // status switch is skipped.
        if (App.userInfo == null) {
            Drawable drawable = getDrawable(R.mipmap.ic_sign_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            signTv.setCompoundDrawables(null, null, null, null);
            signTv.setText("还没登录，先登录");
            return;
        }

        Drawable drawable = getDrawable(R.mipmap.ic_sign_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        signTv.setCompoundDrawables(drawable, null, null, null);
        signTv.setText("我要报名");
        // Any status not listed here leaves the layouts as they were.
        switch (TaskStatus.getStatus(count)) {
            case TASK_STATUS_DISPUTE:
                tipsLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                task_step_view.setSign(true);
                task_step_view.setEnabled(false);
                break;
            case TASK_STATUS_FAIL:
                tipsLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                bottom_tips_tv.setText("任务已失败");
                task_step_view.setEnabled(false);
                task_step_view.setSign(true);
                break;
            case TASK_STATUS_CANCEL:
                tipsLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                bottom_tips_tv.setText("任务已取消");
                task_step_view.setEnabled(false);
                task_step_view.setSign(true);
                break;
            case TASK_STATUS_PASS:
                tipsLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                bottom_tips_tv.setText("任务已完成");
                task_step_view.setEnabled(false);
                task_step_view.setSign(true);
                break;
            // A taken task can be submitted; fetchHeader loads the saved inputs and deadline,
            // which come back through showHeader.
            case TASK_STATUS_TAKE:
                replace.setVisibility(View.GONE);
                sendMsg.setVisibility(View.VISIBLE);

                tipsLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                submit_tv.setText("提交任务");
                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                ((SubmitPresenter) presenter).fetchHeader(taskId);
                task_step_view.setEnabled(true);
                task_step_view.setSign(true);
                break;
            case TASK_STATUS_RESUBMIT:
                replace.setVisibility(View.GONE);
                sendMsg.setVisibility(View.VISIBLE);

                tipsLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                submit_tv.setText("重新提交");
                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                ((SubmitPresenter) presenter).fetchHeader(taskId);
                task_step_view.setEnabled(true);
                task_step_view.setSign(true);
                break;
            // A submitted task shows the edit button, which sends through submit_layout as an
            // edit.
            case TASK_STATUS_SUBMIT:
                tipsLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                bottom_tips_tv.setText("任务已提交");
                modify_layout.setVisibility(View.VISIBLE);
                replace.setVisibility(View.GONE);
                sendMsg.setVisibility(View.VISIBLE);
                task_step_view.setEnabled(true);
                task_step_view.setSign(true);
                ((SubmitPresenter) presenter).fetchHeader(taskId);
                break;
            // Not yet signed up: the sign button shows and the sign status is requested; its
            // result goes to CountCallback on the presenter.
            case TASK_STATUS_UN: {
                tipsLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.VISIBLE);
                task_step_view.setSign(false);
                task_step_view.setEnabled(true);
                SubmitPresenter submitPresenter = (SubmitPresenter) presenter;
                String taskId = this.taskId;
                // The local taskId holds the same value as the field.
                AppUtils.subscribe(((TaskApi) submitPresenter.api).getSignStatus(taskId), new CountCallback(submitPresenter));
                break;
            }
            case TASK_STATUS_TIMEOUT:
                tipsLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                bottom_tips_tv.setText("任务已超时");
                task_step_view.setEnabled(false);
                task_step_view.setSign(true);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the cache with the given tasks and loads the first one, leaving the index at 1; an
     * empty list loads nothing.
     */
    @Override
    public void onCategories(ArrayList<Task> categories) {
        changeCacheList.clear();
        changeCacheList.addAll(categories);
        changeCacheIndex = 0;
        // With one entry, entry 0 is fetched and changeCacheIndex becomes 1.
        if (changeCacheList.size() > 0) {
            ((SubmitPresenter) presenter).fetchInfo(changeCacheList.get(changeCacheIndex).getId().toString());
            changeCacheIndex++;
        }
    }

    /**
     * Position of the next task in changeCacheList to load.
     */
    public int changeCacheIndex = 0;
    public ArrayList<Task> changeCacheList = new ArrayList<>();

    /**
     * A null argument clears the list; the "more" link shows only when there is at least one
     * comment.
     */
    @Override
    public void showTaskList(List<CommentRequest> comments) {
        commentList.clear();
        if (comments != null)
            commentList.addAll(comments);
        // Uses the refilled list, so it reflects the new comments.
        more_comment.setVisibility(commentList.size() > 0 ? View.VISIBLE : View.GONE);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the first picked media path into the current step's input and redraws that step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 188 that return RESULT_OK are handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> medias = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
            if (medias != null && currentStep != null) {
                // Only the first picked item is used.
                task_step_view.getStepView(currentStep.getId()).setInputContent(medias.get(0).getPath());
                task_step_view.getStepView(currentStep.getId()).refreshView();
            }
        }
    }


    @Override
    public void onUploading() {
        progressDialog.setMessage("正在提交数据...");
    }

    @Override
    public void onUploadDone() {
        progressDialog.setMessage("正在上传图片...");
    }


    /**
     * Cancels the timer before the base teardown so its callbacks stop once the page is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
        super.onDestroy();
    }

    /**
     * Refills the step views from an earlier submission and starts the countdown to the task's
     * deadline.
     */
    @Override
    public void showHeader(TaskAudit taskAudit) {
        progressDialog.cancel();
        List<StepContent> stepList;
        if (taskAudit != null) {
            Gson gson = new Gson();
            // The content holds the earlier submission as a JSON array of StepContent.
            stepList = gson.fromJson(
                    taskAudit.getContent(),
                    new TypeToken<List<StepContent>>() {
                    }.getType());
            if (stepList != null)
                for (StepContent stepContent : stepList) {
                    for (TaskStep taskStep : taskSteps) {
                        // Each saved entry is matched to a step by id; entries that match no step
                        // are skipped. Needs taskSteps to be set.
                        if (taskStep.getId().equals(stepContent.getStepId())) {
                            TaskStepView2 stepView = task_step_view.getStepView(taskStep.getId());
                            stepView.setInputContent(stepContent.getContent());
                            stepView.refreshView();
                        }
                    }
                }
            // Without a fetch time or a loaded task, no countdown starts.
            Date date = taskAudit.getFetchDateTime();
            if (date != null) {
                if (task != null) {
                    long hour = task.getTaskTime();
                    long fetchTime = date.getTime();
                    long millisecond = hour * 1000 * 60 * 60;
                    // Remaining time is fetch time plus taskTime hours minus now; taskTime 2
                    // fetched 30 minutes ago gives 7,200,000 - 1,800,000 = 5,400,000 ms. Because
                    // hour is a long the product cannot overflow an int.
                    long timeout = fetchTime + millisecond - System.currentTimeMillis();
                    if (timeout > 0) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        // Ticks every 1000 ms; past deadlines, where timeout is 0 or less, start
                        // no timer.
                        countDownTimer = new TaskCountdownTimer(this, timeout, 1000);
                        countDownTimer.start();
                    }
                }
            }
        }
    }

    /**
     * Stores the value; only 1 changes the page, with a "finish a similar task first" notice and
     * read-only steps.
     */
    @Override
    public void showProgress(int count) {
        currentTaskStatus = count;
        switch (count) {
            case 0:
                break;
            case 1:
                tipsLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);

                replaceLayout.setVisibility(View.VISIBLE);
                signLayout.setVisibility(View.GONE);
                bottom_tips_tv.setText("请先完成同类任务");
                task_step_view.setEnabled(false);
                task_step_view.setSign(false);
                break;
        }
    }
}
