/*
 * Binds AA_ImageTextDialog, storing its title, input and grid views and wiring three debounced
 * clicks. Close and submit call the dialog's onClickListener, if set, with codes 1 and 2.
 * Add-image opens a picture selector for up to nine items, preselected with target.selectedMedia,
 * under request code 188. unbind clears the fields and listeners and can run only once.
 */
package com.zx.core.code.dialog;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;
import app.ui.base.BaseDialog;

import com.sysaro.android.zxlib.view.nine.NineGridImageView;

public class AA_ImageTextDialog_ViewBinding implements Unbinder {
  public AA_ImageTextDialog target;

  public View closeView;

  public View addImageView;

  public View submitView;

  public AA_ImageTextDialog_ViewBinding(final AA_ImageTextDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'close'");
    ImageView closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeView = view;
    // Close does not dismiss here; the listener receives code 1 and decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BaseDialog dialog = target;
        BaseDialog.OnDialogClickListener onClickListener = dialog.onClickListener;
        // With no listener set, the click does nothing.
        if (onClickListener != null) {
          onClickListener.onClick(dialog, 1);
        }
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_image_iv, "field 'addImageIv' and method 'addImage'");
    ImageView addImageIv = Utils.castView(view, R.id.add_image_iv, "field 'addImageIv'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The result comes back under request code 188. The selector allows 9 items and starts
        // from the dialog's current selection.
        AppHelper.openPictureSelector(target.activity, 9).selectionMedia(target.selectedMedia).forResult(188);
      }
    });
    target.nineGridImageView = Utils.findRequiredViewAsType(source, R.id.nine_grid_image_view, "field 'nineGridImageView'", NineGridImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onOk'");
    TextView submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    // Submit only reports code 2; reading inputEt and selectedMedia is left to the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BaseDialog dialog = target;
        BaseDialog.OnDialogClickListener onClickListener = dialog.onClickListener;
        if (onClickListener != null) {
          onClickListener.onClick(dialog, 2);
        }
      }
    });
  }

  @Override
  public void unbind() {
    AA_ImageTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.inputEt = null;
    target.nineGridImageView = null;

    // Only the three views with listeners were kept, so only they need detaching.
    closeView.setOnClickListener(null);
    closeView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
