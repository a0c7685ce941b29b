/*
 * Wires the bidding screen's views to the activity. It assigns the view fields the activity reads
 * and attaches click handlers that finish the screen, open the rules, more and bid-entry screens,
 * or start task selection for a result. unbind reverses both steps, nulling the activity's fields
 * and detaching every listener, and may be called only once.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.king.zxing.R;
import com.zx.core.code.activity.rule.RuleBiddingActivity;

public class BiddingActivity_ViewBinding implements Unbinder {
  public BiddingActivity target;

  public View replacementTaskView;

  public View moreView;

  public View titleRightView;

  public View backView;

  public View participateView;

  public BiddingActivity_ViewBinding(final BiddingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing from the inflated layout, so the layout must
    // contain every id listed here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.participate_tv = Utils.findRequiredViewAsType(source, R.id.participate_tv, "field 'participate_tv'", TextView.class);
    target.myHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'myHeadIv'", CircleImageView.class);
    // The nickname view is looked up but not stored, so it only has to exist in the layout; the
    // same holds for old_nickname_tv and old_label_layout below.
    Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.bidTv = Utils.findRequiredViewAsType(source, R.id.bid_tv, "field 'bidTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.myBiddingLayout = Utils.findRequiredViewAsType(source, R.id.my_bidding_layout, "field 'myBiddingLayout'", CardView.class);
    target.myOldHeadIv = Utils.findRequiredViewAsType(source, R.id.my_old_head_iv, "field 'myOldHeadIv'", CircleImageView.class);
    Utils.findRequiredViewAsType(source, R.id.old_nickname_tv, "field 'oldNicknameTv'", TextView.class);
    target.oldBidTv = Utils.findRequiredViewAsType(source, R.id.old_bid_tv, "field 'oldBidTv'", TextView.class);
    target.oldTimeTv = Utils.findRequiredViewAsType(source, R.id.old_time_tv, "field 'oldTimeTv'", TextView.class);
    target.oldLabel1 = Utils.findRequiredViewAsType(source, R.id.old_label1, "field 'oldLabel1'", TextView.class);
    target.oldLabel2 = Utils.findRequiredViewAsType(source, R.id.old_label2, "field 'oldLabel2'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.old_label_layout, "field 'oldLabelLayout'", LinearLayout.class);
    target.myOldBiddingLayout = Utils.findRequiredViewAsType(source, R.id.my_old_bidding_layout, "field 'myOldBiddingLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.replacement_task_tv, "field 'replacementTask_tv' and method 'replacementTask_tv'");
    // castView checks that the replacement task view is a TextView; its result is not kept.
    Utils.castView(view, R.id.replacement_task_tv, "field 'replacementTask_tv'", TextView.class);
    replacementTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Request code 10021 is the one BiddingActivity.onActivityResult checks, so the chosen
        // task comes back there as the selectedTask extra.
        target.startActivityForResult(new Intent(target, BiddingTaskListActivity.class), 10021);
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
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(target, RuleBiddingActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'more_tv'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startActivity(new Intent(target, BiddingMoreActivity.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.participate_layout, "method 'participate_layout'");
    participateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the current myBid as the myinfo extra; before showTaskDetail has stored a bid,
        // this value is null.
        Intent intent = new Intent(target, PutBiddingActivity.class);
        intent.putExtra("myinfo", target.myBid);
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    BiddingActivity target = this.target;
    // A second call throws because target was already cleared; target is cleared first so the
    // binding counts as used before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.participate_tv = null;
    target.myHeadIv = null;
    target.bidTv = null;
    target.timeTv = null;
    target.label1 = null;
    target.label2 = null;
    target.myBiddingLayout = null;
    target.myOldHeadIv = null;
    target.oldBidTv = null;
    target.oldTimeTv = null;
    target.oldLabel1 = null;
    target.oldLabel2 = null;
    target.myOldBiddingLayout = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // activity, along with the binding's own view fields.
    replacementTaskView.setOnClickListener(null);
    replacementTaskView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    participateView.setOnClickListener(null);
    participateView = null;
  }
}
