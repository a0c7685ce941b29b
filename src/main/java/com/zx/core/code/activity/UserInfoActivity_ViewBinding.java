/*
 * Binds UserInfoActivity's views by id and wires three click handlers: follow, expand or collapse
 * of the stats block, and a tip popup on the verification icon. The constructor runs once against
 * the inflated layout, fills the activity's public fields and keeps the three clicked views so
 * unbind can detach their listeners. unbind may run only once, because it clears target and a
 * second call throws.
 */
package com.zx.core.code.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.detail.edit.DetailPresenter;
import app.share.AppHelper;
import app.util2.AppUtils;

import app.widget.popup.tip.window.TipPopup;

import com.google.android.material.tabs.TabLayout;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.fenberel.android.kuaibang.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the bindings as cleared.
   */
  public UserInfoActivity target;

  /**
   * follow_tv, kept only so unbind can remove its listener.
   */
  public View followView;

  /**
   * expansionTv, kept only so unbind can remove its listener.
   */
  public View expansionView;

  /**
   * authentication_iv, kept only so unbind can remove its listener.
   */
  public View authenticationView;

  /**
   * Each findRequired call throws when the id is missing or the view has the wrong type, naming
   * the quoted field in the message.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.my_head_iv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'my_head_iv'", CircleImageView.class);
    target.my_name_tv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'my_name_tv'", TextView.class);
    target.my_id_tv = Utils.findRequiredViewAsType(source, R.id.my_id_tv, "field 'my_id_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'follow_tv' and method 'follow_tv'");
    target.follow_tv = Utils.castView(view, R.id.follow_tv, "field 'follow_tv'", TextView.class);
    followView = view;
    // saveDetail gets 2 when the profile is already followed and 1 when it is not, read from
    // isFollow at click time. The button text is not changed here; it changes when refreshUi runs
    // with new profile data.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 如果用户信息不存在，提示登录
        if (target.userInfo == null) {
          // 检测是否登录
          AppHelper.checkLogin(target);
        } else {
          // 关注或取消关注
          ((DetailPresenter) target.presenter).saveDetail(target.userId,
              target.userInfo.isFollow() ? 2 : 1);
        }
      }
    });
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.fractionTv = Utils.findRequiredViewAsType(source, R.id.fractionTv, "field 'fractionTv'", TextView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.earnestMoneyTv = Utils.findRequiredViewAsType(source, R.id.earnestMoneyTv, "field 'earnestMoneyTv'", TextView.class);
    target.sendTaskCountTv = Utils.findRequiredViewAsType(source, R.id.sendTaskCountTv, "field 'sendTaskCountTv'", TextView.class);
    target.totalTaskCountTv = Utils.findRequiredViewAsType(source, R.id.totalTaskCountTv, "field 'totalTaskCountTv'", TextView.class);
    target.acceptMissionCountTv = Utils.findRequiredViewAsType(source, R.id.acceptMissionCountTv, "field 'acceptMissionCountTv'", TextView.class);
    target.reportedCountTv = Utils.findRequiredViewAsType(source, R.id.reportedCountTv, "field 'reportedCountTv'", TextView.class);
    target.favorableRateTv = Utils.findRequiredViewAsType(source, R.id.favorableRateTv, "field 'favorableRateTv'", TextView.class);
    target.fansCountTv = Utils.findRequiredViewAsType(source, R.id.fansCountTv, "field 'fansCountTv'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.expansionTv, "field 'expansionTv' and method 'expansion_tv'");
    target.expansionTv = Utils.castView(view, R.id.expansionTv, "field 'expansionTv'", TextView.class);
    expansionView = view;
    // The current label holds the state. "展开" means collapsed, so a click shows the line and data
    // block and switches the label to "收起"; any other label collapses them. The label set in the
    // layout therefore decides what the first click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.expansionTv.getText().toString().equals("展开")){
          target.splitLine.setVisibility(View.VISIBLE);
          target.dataLayout.setVisibility(View.VISIBLE);
          target.expansionTv.setText("收起");
        }else {
          target.splitLine.setVisibility(View.GONE);
          target.dataLayout.setVisibility(View.GONE);
          target.expansionTv.setText("展开");
        }
      }
    });
    // splitLine is bound after the expansion listener is set; this works because the listener
    // reads it only when clicked.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.vip_flag = Utils.findRequiredViewAsType(source, R.id.vip_flag, "field 'vip_flag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.authentication_iv, "field 'authentication_iv' and method 'authentication_iv'");
    target.authentication_iv = Utils.castView(view, R.id.authentication_iv, "field 'authentication_iv'", ImageView.class);
    authenticationView = view;
    // Each click builds a new popup and text view. Padding is in pixels scaled by
    // AppUtils.dpToPx(1); with a scale of 3 it becomes 15, 30, 15 and 30.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        int smallRatio = 1;
        int scale = AppUtils.dpToPx(smallRatio);
        TipPopup mPopup = new TipPopup(target, 0);
        TextView textView = new TextView(target);
        textView.setGravity(Gravity.LEFT);
        textView.setIncludeFontPadding(false);
        textView.setPadding(5 * scale, 10 * scale, 5 * scale, 10 * scale);
        textView.setText("已完成悬赏主实名");
        textView.setTextSize(12);
        mPopup.setContentView(textView);
        // Anchored to authentication_iv, the view that was clicked; no field keeps the popup.
        mPopup.show(target.authentication_iv);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled afterwards.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;
    target.title_tv = null;
    target.my_head_iv = null;
    target.my_name_tv = null;
    target.my_id_tv = null;
    target.follow_tv = null;
    target.progressbar1 = null;
    target.fractionTv = null;
    target.title_right_tv = null;
    target.earnestMoneyTv = null;
    target.sendTaskCountTv = null;
    target.totalTaskCountTv = null;
    target.acceptMissionCountTv = null;
    target.reportedCountTv = null;
    target.favorableRateTv = null;
    target.fansCountTv = null;
    target.dataLayout = null;
    target.expansionTv = null;
    target.splitLine = null;
    target.vip_flag = null;
    target.authentication_iv = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // activity.
    followView.setOnClickListener(null);
    followView = null;
    expansionView.setOnClickListener(null);
    expansionView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
  }
}
