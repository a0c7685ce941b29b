/*
 * Binds twelve views from the step dialog's layout to its public fields by id, and nulls them
 * again on unbind. Each lookup through findRequiredViewAsType throws if the view is missing or has
 * the wrong type. No listeners are attached here, because the dialog sets its own.
 */
package com.zx.core.code.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class AA_PublishStepDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It is nulled on unbind, and that marks the binding as cleared.
   */
  public AA_PublishStepDialog target;

  public AA_PublishStepDialog_ViewBinding(AA_PublishStepDialog target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.stepDire_et = Utils.findRequiredViewAsType(source, R.id.stepDire_et, "field 'stepDire_et'", EditText.class);
    target.text_layout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'text_layout'", LinearLayout.class);
    target.text_tv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'text_tv'", TextView.class);
    target.text_et = Utils.findRequiredViewAsType(source, R.id.text_et, "field 'text_et'", EditText.class);
    target.image_tv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'image_tv'", TextView.class);
    target.image_iv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image_iv'", ImageView.class);
    target.image2_tv = Utils.findRequiredViewAsType(source, R.id.image2_tv, "field 'image2_tv'", TextView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AA_PublishStepDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.stepDire_et = null;
    target.text_layout = null;
    target.text_tv = null;
    target.text_et = null;
    target.image_tv = null;
    target.image_iv = null;
    target.image2_tv = null;
    target.image_layout = null;
    target.cancel_tv = null;
    target.submit_tv = null;
    target.tips_tv = null;
  }
}
