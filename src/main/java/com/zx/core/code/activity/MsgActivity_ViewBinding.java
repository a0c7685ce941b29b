/*
 * Binds MsgActivity's views for ButterKnife. The constructor looks up the conversation list and
 * the title and stores them in the activity, then wires the back view to finish it. unbind
 * reverses all of this. Each lookup throws if its id is missing from the source view, so the
 * layout must contain all three ids.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.fenberel.android.kuaibang.R;

public class MsgActivity_ViewBinding implements Unbinder {
  public MsgActivity target;

  public View backView;

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    // The target is kept so that unbind can clear the fields later.
    this.target = target;

    View view;
    target.conversationListLayout = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'conversationListLayout'", ConversationListLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationListLayout = null;
    target.title_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
