/*
 * Connects the task details screen's views to fields of the activity and attaches debounced click
 * handlers for the publisher avatar, sign-up, submit and modify, swapping to another task, chat,
 * follow, copying the task id, more comments, back and a rules menu. The handlers read activity
 * state only at click time (task, taskDetailSource, currentTaskStatus, the change cache and the
 * presenters), so they see whatever the activity has loaded by then. Several of them do nothing
 * while task is still null. Each clickable view is kept on this binding so unbind can remove its
 * listener, and unbind nulls the activity's view fields and throws if called a second time.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.MsgUtils;
import app.user.api.UserApi;
import app.presenter.common.TaskHomeListCallback;
import app.presenter.common.TaskListPresenter;
import app.service.oss.AppFlags;
import app.tag.ui.OptionDialog;
import app.share.AppHelper;
import app.activity.callback.TaskDetailsCancelListener;
import app.mvp.submit.SubmitPresenter;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.view.MyScrollView;
import com.zx.core.code.view.TaskStepView;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

/**
 * Besides target, these fields exist only so unbind can reach each view that received a click
 * listener.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
    public TaskDetailsActivity target;
    public View headView;
    public View submitLayoutView;
    public View signLayoutView;
    public View replaceView;
    public View sendMsgView;
    public View followView;
    public View copyView;
    public View modifyLayoutView;
    public View moreCommentView;
    public View backView;
    public View titleRightView;

    public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
        this.target = target;
        // Each required lookup throws when the layout lacks the id or the view has another class,
        // so every id used here must stay in the layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.task_step_view = Utils.findRequiredViewAsType(source, R.id.task_step_view, "field 'task_step_view'", TaskStepView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
        target.earned_tv = Utils.findRequiredViewAsType(source, R.id.earned_tv, "field 'earned_tv'", TextView.class);
        target.taskId_tv = Utils.findRequiredViewAsType(source, R.id.taskId_tv, "field 'taskId_tv'", TextView.class);
        // The avatar gets both a typed activity field and a click handler, so it is looked up once
        // and then cast, instead of being looked up twice.
        View headView = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'head_iv'");
        target.head_iv = Utils.castView(headView, R.id.head_iv, "field 'head_iv'", CircleImageView.class);
        this.headView = headView;
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                Objects.requireNonNull(target);
                // Opens the publisher's profile by the task's user id only when checkLogin returns
                // true and the task has already loaded.
                if (AppHelper.checkLogin(target) && target.task != null) {
                    AppHelper.openUserInfo(target, target.task.getUserId());
                }
            }
        });
        target.currentStock_tv = Utils.findRequiredViewAsType(source, R.id.currentStock_tv, "field 'currentStock_tv'", TextView.class);
        target.table1_tv = Utils.findRequiredViewAsType(source, R.id.table1_tv, "field 'table1_tv'", TextView.class);
        target.table3_tv = Utils.findRequiredViewAsType(source, R.id.table3_tv, "field 'table3_tv'", TextView.class);
        target.taskTime_tv = Utils.findRequiredViewAsType(source, R.id.taskTime_tv, "field 'taskTime_tv'", TextView.class);
        target.checkTime_tv = Utils.findRequiredViewAsType(source, R.id.checkTime_tv, "field 'checkTime_tv'", TextView.class);
        target.device_tv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'device_tv'", TextView.class);
        target.task_step_tv = Utils.findRequiredViewAsType(source, R.id.task_step_tv, "field 'task_step_tv'", TextView.class);
        target.icon_android = Utils.findRequiredViewAsType(source, R.id.icon_android, "field 'icon_android'", ImageView.class);
        target.icon_iphone = Utils.findRequiredViewAsType(source, R.id.icon_iphone, "field 'icon_iphone'", ImageView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.task_remark_title = Utils.findRequiredViewAsType(source, R.id.task_remark_title, "field 'task_remark_title'", TextView.class);
        target.task_remark = Utils.findRequiredViewAsType(source, R.id.task_remark, "field 'task_remark'", TextView.class);
        target.hosting_tv = Utils.findRequiredViewAsType(source, R.id.hosting_tv, "field 'hosting_tv'", TextView.class);
        // submit_layout and modify_layout both call target.submit_layout with the clicked view,
        // which is the only thing that tells the two calls apart.
        View submitLayoutView = Utils.findRequiredView(source, R.id.submit_layout, "field 'submitLayout' and method 'submit_layout'");
        target.submitLayout = Utils.castView(submitLayoutView, R.id.submit_layout, "field 'submitLayout'", ViewGroup.class);
        this.submitLayoutView = submitLayoutView;
        submitLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.submit_layout(v);
            }
        });
        target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tipsLayout, "field 'tipsLayout'", ViewGroup.class);
        target.replaceLayout = Utils.findRequiredViewAsType(source, R.id.replace_layout, "field 'replaceLayout'", ViewGroup.class);
        View signLayoutView = Utils.findRequiredView(source, R.id.sign_layout, "field 'signLayout' and method 'sign_layout'");
        target.signLayout = Utils.castView(signLayoutView, R.id.sign_layout, "field 'signLayout'", ViewGroup.class);
        this.signLayoutView = signLayoutView;
        signLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                Objects.requireNonNull(target);
                // A user counts as logged out when either userInfo or its id is null, so a partly
                // filled userInfo still leads to the login path.
                if (App.userInfo == null || App.userInfo.getId() == null) {
                    // Not logged in: one-key login when enabled, otherwise phone login.
                    if (AppFlags.flagTwo) {
                        AppHelper.showOneKeyLogin(target);
                    } else {
                        AppUtils.startActivity(target, PhoneLoginActivity.class);
                    }
                } else if (target.task != null) {
                    // The task's user id is turned into a string through the builder before
                    // comparing, e.g. a logged-in id "42" and getUserId() of 42 give "42" on both
                    // sides, and the toast refuses the user's own task.
                    if (App.userInfo.getId().equals(MsgUtils.newBuilder("").append(target.task.getUserId()).toString())) {
                        AppUtils.showToast("您不能接取自己发布的任务哦~~");
                    } else if (target.currentTaskStatus == 2) {
                        OptionDialog dialog = new OptionDialog(target);
                        StringBuilder builder = MsgUtils.newBuilder("你曾报名过其它【");
                        builder.append(target.task.getName()).append("】任务，确认还能参与？提交同类任务将被系统记录！若是恶意重复提交将被封号处理！平台会监控每一个数据，请谨慎参与！");
                        dialog.messageTv.setText(builder.toString());
                        dialog.titleTv.setText("提示");
                        // The dialog's outcome is handled by TaskDetailsCancelListener, which
                        // receives both the activity and the dialog.
                        dialog.listener = new TaskDetailsCancelListener(target, dialog);
                        dialog.show();
                    } else {
                        ((SubmitPresenter) target.presenter).checkTask(target.taskId);
                    }
                }
            }
        });
        target.bottom_tips_tv = Utils.findRequiredViewAsType(source, R.id.bottom_tips_tv, "field 'bottom_tips_tv'", TextView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        TextView replaceTv = Utils.findRequiredViewAsType(source, R.id.replace_tv, "field 'replaceTv'", TextView.class);
        TextView sendMsgTv = Utils.findRequiredViewAsType(source, R.id.send_msg_tv, "field 'sendMsgTv'", TextView.class);
        View replaceView = Utils.findRequiredView(source, R.id.replace, "field 'replace' and method 'replace'");
        // The replace view is stored on the activity as a plain View without a cast.
        target.replace = replaceView;
        this.replaceView = replaceView;
        replaceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Use the cached tasks first; once they run out, request new ones.
                if (target.changeCacheIndex < target.changeCacheList.size()) {
                    ((SubmitPresenter) target.presenter).fetchInfo(target.changeCacheList.get(target.changeCacheIndex).getId().toString());
                    // The index advances after each fetch, so the next click takes the following
                    // cached entry, e.g. with three cached tasks clicks one to three use entries
                    // 0, 1 and 2, and the fourth click falls through to the request below.
                    target.changeCacheIndex++;
                    // Returning here keeps a cached swap from also starting a network request.
                    return;
                }
                // Reached when the index is at or beyond the list size, which includes an empty
                // cache; the current-task request is handled by TaskHomeListCallback on the share
                // presenter.
                TaskListPresenter sharePresenter = target.sharePresenter;
                UserApi api = sharePresenter.api;
                // With no api on the share presenter, this click does nothing.
                if (api != null) {
                    AppUtils.subscribe(api.getNowTask(), new TaskHomeListCallback(sharePresenter));
                }
            }
        });
        target.replace_iv = Utils.findRequiredViewAsType(source, R.id.replace_iv, "field 'replace_iv'", GifImageView.class);
        View sendMsgView = Utils.findRequiredView(source, R.id.send_msg, "field 'sendMsg' and method 'sendMsg'");
        target.sendMsg = sendMsgView;
        this.sendMsgView = sendMsgView;
        sendMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (target.task != null) {
                    // The chat is opened with the publisher's user id as a string and the loaded
                    // task.
                    AppHelper.openChatWithTask(target, MsgUtils.newBuilder("").append(target.task.getUserId()).toString(), target.task, 2);
                }
            }
        });
        target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
        View followView = Utils.findRequiredView(source, R.id.follow_tv, "field 'follow_tv' and method 'follow'");
        target.follow_tv = Utils.castView(followView, R.id.follow_tv, "field 'follow_tv'", TextView.class);
        this.followView = followView;
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Needs both the task and its detail source; the value sent depends on the current
                // follow state, 2 when isFollow() is true and 1 when it is false.
                if (target.task != null && target.taskDetailSource != null) {
                    target.mediaUploader.saveDetail(target.task.getUserId(), target.taskDetailSource.isFollow() ? 2 : 1);
                }
            }
        });
        View copyView = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'copy_tv'");
        TextView copyTv = Utils.castView(copyView, R.id.copy_tv, "field 'copy_tv'", TextView.class);
        this.copyView = copyView;
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (target.task != null) {
                    // Copies the task's own id, not the publisher's user id, and confirms with a
                    // toast.
                    AppUtils.copyToClipboard(target, MsgUtils.newBuilder("").append(target.task.getId()).toString());
                    AppUtils.showToast("已复制");
                }
            }
        });
        // The modify layout shares the submit handler, so both paths end in target.submit_layout.
        View modifyLayoutView = Utils.findRequiredView(source, R.id.modify_layout, "field 'modify_layout' and method 'submit_layout'");
        target.modify_layout = Utils.castView(modifyLayoutView, R.id.modify_layout, "field 'modify_layout'", FrameLayout.class);
        this.modifyLayoutView = modifyLayoutView;
        modifyLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.submit_layout(v);
            }
        });
        target.countdown_time_tv = Utils.findRequiredViewAsType(source, R.id.countdown_time_tv, "field 'countdown_time_tv'", TextView.class);
        target.comment_empty_layout = Utils.findRequiredView(source, R.id.comment_empty_layout, "field 'comment_empty_layout'");
        target.comment_emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_emptyRecyclerView, "field 'comment_emptyRecyclerView'", EmptyRecyclerView.class);
        TextView toastTv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'toast_tv'", TextView.class);
        View moreCommentView = Utils.findRequiredView(source, R.id.more_comment, "field 'more_comment' and method 'more_comment'");
        target.more_comment = Utils.castView(moreCommentView, R.id.more_comment, "field 'more_comment'", TextView.class);
        this.moreCommentView = moreCommentView;
        moreCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                Objects.requireNonNull(target);
                Intent intent = new Intent(target, MoreCommentListActivity.class);
                // The target activity receives the task id under the "taskId" key.
                intent.putExtra("taskId", target.taskId);
                target.startActivity(intent);
            }
        });
        View backView = Utils.findRequiredView(source, R.id.back, "method 'back'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.finish();
            }
        });
        // The title's right text is bound only for its click, with no activity field, so the
        // handler looks it up again by id to anchor the rules menu.
        View titleRightView = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
        this.titleRightView = titleRightView;
        titleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                AppHelper.showRuleMenu(target, target.findViewById(R.id.title_right_tv));
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A local copy is kept because this.target is cleared before the activity's fields are
        // nulled.
        TaskDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind always throws, since the first one leaves target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes a repeated unbind fail fast instead of nulling fields
        // twice.
        this.target = null;
        target.scrollView = null;
        target.task_step_view = null;
        target.bottom_layout = null;
        target.title_tv = null;
        target.title_layout = null;
        target.id_tv = null;
        target.earned_tv = null;
        target.taskId_tv = null;
        target.head_iv = null;
        target.currentStock_tv = null;
        target.table1_tv = null;
        target.table3_tv = null;
        target.taskTime_tv = null;
        target.checkTime_tv = null;
        target.device_tv = null;
        target.task_step_tv = null;
        target.icon_android = null;
        target.icon_iphone = null;
        target.money_tv = null;
        target.task_remark_title = null;
        target.task_remark = null;
        target.hosting_tv = null;
        target.submitLayout = null;
        target.tipsLayout = null;
        target.replaceLayout = null;
        target.signLayout = null;
        target.bottom_tips_tv = null;
        target.submit_tv = null;
        target.num_tv = null;
        target.vip_iv = null;
        target.replace = null;
        target.replace_iv = null;
        target.sendMsg = null;
        target.signTv = null;
        target.follow_tv = null;
        target.modify_layout = null;
        target.countdown_time_tv = null;
        target.comment_empty_layout = null;
        target.comment_emptyRecyclerView = null;
        target.more_comment = null;
        // Each anonymous listener captures target, so every stored view has its listener removed
        // before the reference to it is dropped.
        this.headView.setOnClickListener(null);
        this.headView = null;
        this.submitLayoutView.setOnClickListener(null);
        this.submitLayoutView = null;
        this.signLayoutView.setOnClickListener(null);
        this.signLayoutView = null;
        this.replaceView.setOnClickListener(null);
        this.replaceView = null;
        this.sendMsgView.setOnClickListener(null);
        this.sendMsgView = null;
        this.followView.setOnClickListener(null);
        this.followView = null;
        this.copyView.setOnClickListener(null);
        this.copyView = null;
        this.modifyLayoutView.setOnClickListener(null);
        this.modifyLayoutView = null;
        this.moreCommentView.setOnClickListener(null);
        this.moreCommentView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.titleRightView.setOnClickListener(null);
        this.titleRightView = null;
    }
}
