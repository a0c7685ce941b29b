/*
 * Butter Knife binding for AA_ChatFragment. It stores the chat layout and text views in the
 * fragment and wires three debounced clicks: the customer service text opens ContactUSActivity,
 * the right title text opens BlacklistActivity for the chat's id, and a back view finishes the
 * host activity. unbind nulls the fragment's view fields, removes the three listeners, and throws
 * if called a second time.
 */
package com.zx.core.code.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zx.core.code.activity.BlacklistActivity;
import com.zx.core.code.activity.ContactUSActivity;

public class AA_ChatFragment_ViewBinding implements Unbinder {
  public AA_ChatFragment target;

  /**
   * The three View fields keep the clickable views so unbind can detach their listeners. The back
   * view has no field on the fragment.
   */
  public View customerServiceView;

  public View titleRightView;

  public View backView;

  public AA_ChatFragment_ViewBinding(AA_ChatFragment target, View source) {
    this.target = target;

    View view;
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chatLayout, "field 'mChatLayout'", ChatLayout.class);
    view = Utils.findRequiredView(source, R.id.customerService_tv, "field 'customerService_tv' and method 'onCustomerService'");
    target.customerService_tv = Utils.castView(view, R.id.customerService_tv, "field 'customerService_tv'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppUtils.startActivity(target.getActivity(), ContactUSActivity.class);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onRight'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // chatInfo is read at click time, so the id sent is the current chat's, and chatInfo must
        // be non-null then.
        target.startActivity(new Intent(target.context, BlacklistActivity.class)
            .putExtra("userId", target.chatInfo.getId()));
      }
    });
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    // The back view's id comes from another library's R class, so the layout must contain that id.
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getActivity().finish();
      }
    });
  }

  @Override
  public void unbind() {
    AA_ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
    target.customerService_tv = null;
    target.title_tv = null;
    target.title_right_tv = null;
    target.tips_tv = null;

    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
