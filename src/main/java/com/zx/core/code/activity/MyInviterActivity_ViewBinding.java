/*
 * Binds MyInviterActivity's input field and save button and handles their clicks. Tapping save
 * reads the field: an empty value only shows a toast. Otherwise an OptionDialog asks for
 * confirmation, and an InviterConfirmListener built from the activity, the dialog and the entered
 * id handles the answer. unbind detaches both listeners and clears the fields.
 */
package com.zx.core.code.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;
import app.activity.callback.InviterConfirmListener;
import app.tag.ui.OptionDialog;
import app.share.AppHelper;

import com.fenberel.android.kuaibang.R;

public class MyInviterActivity_ViewBinding implements Unbinder {
  public MyInviterActivity target;

  public View saveBtnView;

  public View backView;

  public MyInviterActivity_ViewBinding(final MyInviterActivity target, View source) {
    this.target = target;

    View view;
    target.edModify = Utils.findRequiredViewAsType(source, R.id.ed_modify, "field 'edModify'", EditText.class);
    // findRequiredView followed by castView lets one view serve both as the save_btn field and as
    // the click target kept in saveBtnView.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onSave'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
        final MyInviterActivity taget=target;
        // The text is read at click time, so it reflects whatever the user has typed by then.
        String parentId=AppHelper.getTextOrEmpty(taget.edModify);
        // TextUtils.isEmpty treats both null and zero-length text as empty, so no dialog opens
        // without input.
        if (TextUtils.isEmpty(parentId)) {
            AppUtils.showToast("请先输入邀请人ID哦！");
            return;
        }
        OptionDialog optionDialog = new OptionDialog(taget);
        optionDialog.titleTv.setText("提示");
        optionDialog.messageTv.setText("绑定邀请人后不可更改，\n确认绑定？");
        optionDialog.cancelTv.setText("确定");
        optionDialog.confirmTv.setText("取消");
        // Centering suits the message because it is split into two lines by \n.
        optionDialog.messageTv.setGravity(Gravity.CENTER);
        // parentId is a String captured now, so later edits to the field do not change what the
        // listener receives.
        optionDialog.listener= new InviterConfirmListener(taget,optionDialog,parentId);
        optionDialog.show();
        
        
        
      }
    });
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
    MyInviterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edModify = null;
    target.save_btn = null;

    // Both listeners are removed so the views no longer reach the activity after unbinding.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
