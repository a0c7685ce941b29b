/*
 * Binds the feedback screen's views onto FeedbackActivity and attaches a debouncing click handler
 * to each of five views, keeping each view so unbind can remove its listener. The submit handler
 * checks the inputs in a fixed order, shows a progress message through the activity and starts the
 * image upload. A SubmitObserver carries the presenter, title and content onward. unbind must be
 * called once after construction; a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.submit2.SubmitObserver;
import app.submit2.SubmitPresenter;
import app.submit2.SubmitView;
import app.share.AppHelper;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.king.zxing.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View uploadView;

  public View backView;

  public View contentLayoutView;

  public View titleLayoutView;

  public View submitButton;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Opens the same picker as a grid click, so both entry points share selectedImages and request
    // code 8001.
    view = Utils.findRequiredView(source, R.id.uploadIv, "field 'uploadIv' and method 'onUpload'");
    Utils.castView(view, R.id.uploadIv, "field 'uploadIv'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppHelper.openPictureSelector(target, 9).selectionMedia(target.selectedImages).forResult(8001);
      }
    });
    target.nineGridImageView = Utils.findRequiredViewAsType(source, R.id.niv_images, "field 'nineGridImageView'", com.sysaro.android.zxlib.view.nine.NineGridImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    // Tapping anywhere in the content area focuses the content field and opens the soft keyboard;
    // the title area does the same for the title field.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'content_layout'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etContent.setFocusable(true);
        target.etContent.requestFocus();
        AppUtils.showSoftInput(target.etContent, target);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'title_layout'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etTitle.setFocusable(true);
        target.etTitle.requestFocus();
        AppUtils.showSoftInput(target.etTitle, target);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit_tv'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the first failing check shows its toast, in this order: empty title, empty content,
        // no image, title over 20 characters, content over 500. For example, a 25-character title
        // with content and one image stops at the title length check.
        boolean valid;
        if (AppHelper.isEmptyText(target.etTitle)) {
          valid = false;
          AppUtils.showToast("标题不能为空");
        } else if (AppHelper.isEmptyText(target.etContent)) {
          valid = false;
          AppUtils.showToast("反馈内容不能为空");
        } else if (target.selectedImages.size() < 1) {
          valid = false;
          AppUtils.showToast("请上传相关截图");
        } else if (AppHelper.getTextOrEmpty(target.etTitle).length() > 20) {
          valid = false;
          AppUtils.showToast("标题最多只能填写20字");
        } else if (AppHelper.getTextOrEmpty(target.etContent).length() > 500) {
          valid = false;
          AppUtils.showToast("反馈内容最多只能填写500字");
        } else {
          valid = true;
        }
        if (valid) {
          // The cast relies on FeedbackActivity.createPresenter returning a SubmitPresenter.
          SubmitPresenter presenter = (SubmitPresenter) target.presenter;
          String title = AppHelper.getTextOrEmpty(target.etTitle);
          String content = AppHelper.getTextOrEmpty(target.etContent);
          List<LocalMedia> images = target.selectedImages;
          ErrorHandler baseView = presenter.view;
          // The progress message is shown only while the presenter still has a view.
          if (baseView != null) {
            ((SubmitView) baseView).showSubmitting("图片上传中...");
          }
          // Title and content are captured as strings before the upload starts, so edits made
          // during the upload do not reach SubmitObserver; the new empty list goes along with
          // them.
          ArrayList list = new ArrayList();
          AppUtils.uploadImages(images, false, new SubmitObserver(presenter, list, title, content));
        }
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind fail fast; the remaining lines drop the injected
    // fields and detach every listener set in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.nineGridImageView = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
    backView.setOnClickListener(null);
    backView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
