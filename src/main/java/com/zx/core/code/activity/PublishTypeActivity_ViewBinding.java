/*
 * Binds PublishTypeActivity's rule text view and its eleven clickable views. The nine task tiles
 * all call target.onClick with the tapped view cast to VerticalView. back finishes the activity,
 * and the right title view opens the rule menu. unbind nulls ruleTv, detaches every listener and
 * drops the activity reference; a second call throws.
 */
package com.zx.core.code.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.share.AppHelper;

import com.fenberel.android.kuaibang.R;
import com.zx.core.code.view.VerticalView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PublishTypeActivity_ViewBinding implements Unbinder {
  public PublishTypeActivity target;

  public View zhrwView;

  public View dxhfrwView;

  public View jzrwView;

  public View dsazsrwView;

  public View zdhjyrwView;

  public View vrView;

  public View dxrwView;

  public View hhrwView;

  public View wlbyrwView;

  public View backView;

  public View titleRightView;

  public PublishTypeActivity_ViewBinding(final PublishTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ruleTv is missing or is not an HtmlTextView.
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.ruleTv, "field 'ruleTv'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.zhrw, "method 'onClick'");
    zhrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into a VerticalView and throws if it is some other
        // type. The eight tiles below repeat this wiring exactly.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.dxhfrw, "method 'onClick'");
    dxhfrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.jzrw, "method 'onClick'");
    jzrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.dsazsrw, "method 'onClick'");
    dsazsrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.zdhjyrw, "method 'onClick'");
    zdhjyrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.vr, "method 'onClick'");
    vrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.dxrw, "method 'onClick'");
    dxrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.hhrw, "method 'onClick'");
    hhrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.wlbyrw, "method 'onClick'");
    wlbyrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, VerticalView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Closes the chooser and returns to the previous screen.
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The menu is anchored to the view looked up again by id on the activity, which is the
        // same title_right_tv view bound above.
        AppHelper.showRuleMenu(target, target.findViewById(R.id.title_right_tv));
      }
    });
  }

  @Override
  public void unbind() {
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind throws at the null check instead of
    // running twice.
    this.target = null;

    target.ruleTv = null;

    // All eleven listeners capture target, so each is removed before its reference is dropped.
    zhrwView.setOnClickListener(null);
    zhrwView = null;
    dxhfrwView.setOnClickListener(null);
    dxhfrwView = null;
    jzrwView.setOnClickListener(null);
    jzrwView = null;
    dsazsrwView.setOnClickListener(null);
    dsazsrwView = null;
    zdhjyrwView.setOnClickListener(null);
    zdhjyrwView = null;
    vrView.setOnClickListener(null);
    vrView = null;
    dxrwView.setOnClickListener(null);
    dxrwView = null;
    hhrwView.setOnClickListener(null);
    hhrwView = null;
    wlbyrwView.setOnClickListener(null);
    wlbyrwView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
