/*
 * Binds the message fragment's views: the constructor fills the fragment's conversation list,
 * refresh layout and unread-count text fields, and hooks four debounced entries that each start an
 * activity. Three of them also reset their unread counter in the UnReadManager singleton to 0
 * after the launch; the general message entry resets nothing. unbind, callable once, nulls those
 * fields and detaches the four listeners.
 */
package com.zx.core.code.fragment;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.UnReadManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.MsgActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.activity.TipOffActivity;

//消息
public class AA_MsgNoticeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    public AA_MsgNoticeFragment target;

    /**
     * Kept so unbind can remove the click listeners; none of these entry views is stored on the
     * fragment.
     */
    public View msgEntryView;
    public View msgTaskView;
    public View msgCheckView;
    public View msgReportView;

    public AA_MsgNoticeFragment_ViewBinding(final AA_MsgNoticeFragment target, View source) {
        this.target = target;

        View view;
        target.conversationListLayout = Utils.findRequiredViewAsType(source, R.id.conversation_list_layout, "field 'conversationListLayout'", ConversationListLayout.class);
        // Checks that not_more_tv exists and is a TextView; the result isn't assigned, so the
        // fragment gets no reference to it and unbind has nothing to clear for it.
        Utils.findRequiredViewAsType(source, R.id.not_more_tv, "field 'notMoreTv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.reportUnread_tv = Utils.findRequiredViewAsType(source, R.id.report_unread_tv, "field 'reportUnread_tv'", TextView.class);
        target.msgTaskTv = Utils.findRequiredViewAsType(source, R.id.msg_task_tv, "field 'msgTaskTv'", TextView.class);
        target.msgCheckTv = Utils.findRequiredViewAsType(source, R.id.msg_check_tv, "field 'msgCheckTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msgView, "method 'msgView'");
        msgEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppUtils.startActivity(target.context, MsgActivity.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_task, "method 'msgTask'");
        msgTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The task counter is set to 0 right after the launch is requested, whether or not
                // the user reads anything on that screen.
                AppUtils.startActivity(target.context, MyTaskActivity.class);
                UnReadManager.getInstance().setUnreadTask(0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_check, "method 'msgCheck'");
        msgCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same pattern for the check entry: start ManageTaskActivity, then zero the
                // unchecked count.
                AppUtils.startActivity(target.context, ManageTaskActivity.class);
                UnReadManager.getInstance().setUncheck(0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_report, "method 'msgReport'");
        msgReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppUtils.startActivity(target.context, TipOffActivity.class);
                UnReadManager.getInstance().setUnreadReport(0);
            }
        });
    }

    /**
     * Reads and clears target before anything else, so a repeated call throws
     * IllegalStateException instead of dereferencing the already-nulled view fields.
     */
    @Override
    public void unbind() {
        AA_MsgNoticeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conversationListLayout = null;
        target.smartRefreshLayout = null;
        target.reportUnread_tv = null;
        target.msgTaskTv = null;
        target.msgCheckTv = null;

        // Listeners capture target, so each is removed before its view reference is dropped.
        msgEntryView.setOnClickListener(null);
        msgEntryView = null;
        msgTaskView.setOnClickListener(null);
        msgTaskView = null;
        msgCheckView.setOnClickListener(null);
        msgCheckView = null;
        msgReportView.setOnClickListener(null);
        msgReportView = null;
    }
}
