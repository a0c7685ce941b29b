/*
 * Binds ReputationActivity's list and its title-right text view, and installs two click handlers.
 * Tapping the title-right view builds a pop-up menu with two reputation entries; tapping back
 * finishes the activity. unbind clears the fields and both listeners, and throws if called twice.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.activity.callback.ReputationItemClickListener;
import app.activity.callback.ReputationPopMenuAdapter;
import app.util2.AppUtils;
import app.widget.PopMenuDialog;

import com.king.zxing.R;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReputationActivity_ViewBinding implements Unbinder {
  public ReputationActivity target;

  /**
   * Kept so that unbind can remove the menu click listener.
   */
  public View titleRightView;

  public View backView;

  public ReputationActivity_ViewBinding(final ReputationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'title_right_tv'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // pop-up menu with the reputation rule and detail entries
        ReputationActivity activity = target;
        // A new adapter and dialog are built on every tap, so no menu state carries over from one
        // tap to the next.
        PopMenuAdapter menuAdapter = new ReputationPopMenuAdapter(activity);
        PopMenuDialog popup = new PopMenuDialog(activity, 2, menuAdapter);
        // Both sizes scale with AppUtils.getOneDpPx(). For example, a unit of 3 gives 240 and 360.
        popup.d(AppUtils.getOneDpPx() * 80, AppUtils.getOneDpPx() * 120, new ReputationItemClickListener(activity, popup));
        // The order of the entries sets the menu order: rule first, then detail.
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action;
        action = new PopMenuAction();
        action.setActionName("信誉规则");
        actions.add(action);
        action = new PopMenuAction();
        action.setActionName("信誉明细");
        actions.add(action);
        // The entries reach the adapter after the dialog has been built with it, and before
        // popup.a is called with title_right_tv.
        menuAdapter.setDataSource(actions);
        popup.a(activity.title_right_tv);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ReputationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_right_tv = null;

    // Both listeners are detached, so neither view keeps a reference to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
