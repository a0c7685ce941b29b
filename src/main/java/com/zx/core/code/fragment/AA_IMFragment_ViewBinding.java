/*
 * Binds the IM fragment's layout. Four entry rows each get a debounced click listener that opens a
 * fixed activity using the fragment's context. The conversation list, refresh layout and
 * system-unread label are stored on the fragment. Some views are looked up only so that a missing
 * or mistyped id fails at bind time; their results are not kept. unbind clears the three fragment
 * fields and detaches and drops the four listener views, and it throws if called again.
 */
package com.zx.core.code.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.zx.core.code.activity.HelpCenterActivity;
import com.zx.core.code.activity.MsgActivity;
import com.zx.core.code.activity.SystemAnnouncementActivity;
import com.zx.core.code.activity.ViolationPublicityActivity;

import java.util.Objects;

public class AA_IMFragment_ViewBinding implements Unbinder {
    public AA_IMFragment target;
    public View helpView;
    public View msgView;
    public View npcticeView;
    public View violationsView;

    public AA_IMFragment_ViewBinding(final AA_IMFragment fragment, View view) {
        this.target = fragment;
        // The result is discarded; the call only requires msg_iv to exist as an ImageView.
        Utils.findRequiredViewAsType(view, R.id.msg_iv, "field 'msgIv'", ImageView.class);
        // Throws NullPointerException right away if no fragment was given.
        Objects.requireNonNull(fragment);
        View msg = Utils.findRequiredView(view, R.id.msgView, "field 'msgView' and method 'msgView'");
        // The cast result is not kept; it only checks that msgView is a LinearLayout. The fragment
        // gets no field for this row.
        Utils.castView(msg, R.id.msgView, "field 'msgView'", LinearLayout.class);
        this.msgView = msg;
        msg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // fragment.context is read when the click happens, not at bind time.
                AppUtils.startActivity(fragment.context, MsgActivity.class);
            }
        });
        View help = Utils.findRequiredView(view, R.id.helpView, "field 'helpView' and method 'helpView'");
        Utils.castView(help, R.id.helpView, "field 'helpView'", LinearLayout.class);
        this.helpView = help;
        help.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppUtils.startActivity(fragment.context, HelpCenterActivity.class);
            }
        });
        View violations = Utils.findRequiredView(view, R.id.violationsView, "field 'violationsView' and method 'violationsView'");
        Utils.castView(violations, R.id.violationsView, "field 'violationsView'", LinearLayout.class);
        this.violationsView = violations;
        violations.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppUtils.startActivity(fragment.context, ViolationPublicityActivity.class);
            }
        });
        View npctice = Utils.findRequiredView(view, R.id.npcticeView, "field 'npcticeView' and method 'npcticeView'");
        // Unlike the other three rows, this one must be a ConstraintLayout or binding fails.
        Utils.castView(npctice, R.id.npcticeView, "field 'npcticeView'", ConstraintLayout.class);
        this.npcticeView = npctice;
        npctice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppUtils.startActivity(fragment.context, SystemAnnouncementActivity.class);
            }
        });
        fragment.conversationListLayout = (ConversationListLayout) Utils.findRequiredViewAsType(view, R.id.conversationList, "field 'conversationListLayout'", ConversationListLayout.class);
        // Checked for presence and type only; nothing stores it.
        Utils.findRequiredViewAsType(view, R.id.not_more_tv, "field 'notMoreTv'", TextView.class);
        fragment.smartRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        fragment.sysUnread_tv = (TextView) Utils.findRequiredViewAsType(view, R.id.sysUnread_tv, "field 'sysUnread_tv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AA_IMFragment fragment = this.target;
        if (fragment != null) {
            // Nulling target first makes any later unbind call reach the exception.
            this.target = null;
            fragment.conversationListLayout = null;
            fragment.smartRefreshLayout = null;
            fragment.sysUnread_tv = null;
            // Each listener is removed before its view reference is dropped.
            this.msgView.setOnClickListener(null);
            this.msgView = null;
            this.helpView.setOnClickListener(null);
            this.helpView = null;
            this.violationsView.setOnClickListener(null);
            this.violationsView = null;
            this.npcticeView.setOnClickListener(null);
            this.npcticeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
