/*
 * Wires the views of a PublishActivity layout into the activity's fields and attaches its click
 * and text handlers, which forward to the activity or open screens and pickers on its behalf. The
 * constructor looks up each view in the given source view, assigns the activity's fields, and
 * keeps every view that gets a listener in its own field here. unbind reverses this: it clears the
 * activity's view fields and detaches each listener from the stored views. It may run only once
 * per binding, since the target is cleared as it starts.
 */
package com.zx.core.code.activity.publishtask;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tag.ui.PickerDialog;
import app.publishtask.PublishReviewCallback;
import app.publishtask.PublishStatusCallback;
import app.publishtask.PublishLimitCallback;
import app.share.AppHelper;

import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Each listener captures the final constructor parameter rather than the field, so a handler that
 * fires after unbind still reaches the activity.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as its guard, so a second unbind throws instead of touching
   * views again.
   */
  public PublishActivity target;

  /**
   * Views that received listeners are kept here because unbind nulls the activity's fields before
   * it detaches listeners, and it detaches them through these fields.
   */
  public View viewTvName;

  public View viewEtPrice;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the same object
   * that was added.
   */
  public TextWatcher etPriceWatcher;

  public View viewEtMaxStock;

  public TextWatcher etMaxStockWatcher;

  public View viewTvSubmissionTime;

  public View viewTvRepeat;

  public View viewBack;

  public View viewTitleRight;

  public View viewNextStep;

  public View viewCheckTime;

  /**
   * Every lookup is required, and the quoted description is what the lookup reports when the
   * source lacks that id.
   */
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'tv_name'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    // Debounced tap that passes the activity's projectMatters under "taskProjectMatters"; the name
    // screen's result comes back to the activity with request code 6000.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PublishActivity activity = target;
        Intent intent = new Intent(activity, AddTaskNameActivity.class);
        intent.putExtra("taskProjectMatters", activity.projectMatters);
        activity.startActivityForResult(intent, 6000);
      }
    });
    target.remark_layout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", HtmlTextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_price, "field 'et_price' and method 'afterTextChanged'");
    target.et_price = Utils.castView(view, R.id.et_price, "field 'et_price'", EditText.class);
    viewEtPrice = view;
    // Only the after-change callback does work, and both the price and the max-stock watcher call
    // the same target.afterTextChanged, so an edit in either field triggers the same update.
    etPriceWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etPriceWatcher);
    view = Utils.findRequiredView(source, R.id.et_max_stock, "field 'et_maxStock' and method 'afterTextChanged'");
    target.et_maxStock = Utils.castView(view, R.id.et_max_stock, "field 'et_maxStock'", EditText.class);
    viewEtMaxStock = view;
    etMaxStockWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etMaxStockWatcher);
    target.tv_checkTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'tv_checkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submissionTime, "field 'tv_submissionTime' and method 'tv_submissionTime'");
    target.tv_submissionTime = Utils.castView(view, R.id.tv_submissionTime, "field 'tv_submissionTime'", TextView.class);
    viewTvSubmissionTime = view;
    // Picker whose choice goes to PublishLimitCallback; items are added in ascending order of
    // their int value, from 1 to 144.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PublishActivity activity = target;
        PickerDialog dialog = new PickerDialog(activity);
        dialog.listener = new PublishLimitCallback(activity);
        ArrayList<PickerDialog.PickerItem> list = new ArrayList<>();
        list.add(new PickerDialog.PickerItem(1, "1\u5c0f\u65f6"));
        list.add(new PickerDialog.PickerItem(3, "3\u5c0f\u65f6"));
        list.add(new PickerDialog.PickerItem(12, "12\u5c0f\u65f6"));
        list.add(new PickerDialog.PickerItem(24, "1\u5929"));
        list.add(new PickerDialog.PickerItem(48, "2\u5929"));
        list.add(new PickerDialog.PickerItem(72, "3\u5929"));
        list.add(new PickerDialog.PickerItem(96, "4\u5929"));
        list.add(new PickerDialog.PickerItem(120, "5\u5929"));
        list.add(new PickerDialog.PickerItem(144, "6\u5929"));
        // Type 1005 does not offer the shortest option
        if (AppHelper.getTaskTypeCode(activity.taskType) == 1005) {
          // Removal is by index, so it drops the item with value 1 only because that item is added
          // first; reordering the list above would remove a different option.
          list.remove(0);
        }
        dialog.showWithItems(list);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tv_repeat' and method 'tv_repeat'");
    target.tv_repeat = Utils.castView(view, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    viewTvRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PublishActivity activity = target;
        PickerDialog dialog = new PickerDialog(activity);
        // The last item uses Integer.MAX_VALUE as its value, far from the counts 1 to 3, so
        // whatever reads the choice can tell it apart.
        dialog.listener = new PublishStatusCallback(activity);
        ArrayList<PickerDialog.PickerItem> list = new ArrayList<>();
        list.add(new PickerDialog.PickerItem(1, "1\u6b21"));
        list.add(new PickerDialog.PickerItem(2, "2\u6b21"));
        list.add(new PickerDialog.PickerItem(3, "3\u6b21"));
        list.add(new PickerDialog.PickerItem(Integer.MAX_VALUE, "\u4e0d\u9650\u5236"));
        dialog.showWithItems(list);
      }
    });
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_totalPrice'", TextView.class);
    target.rg_num = Utils.findRequiredViewAsType(source, R.id.rg_num, "field 'rg_num'", RadioGroup.class);
    target.rg_device = Utils.findRequiredViewAsType(source, R.id.rg_device, "field 'rg_device'", RadioGroup.class);
    target.price_layout = Utils.findRequiredView(source, R.id.price_layout, "field 'price_layout'");
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", AppCompatRadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", AppCompatRadioButton.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", HtmlTextView.class);
    // This id comes from a different library's R class than the other ids, so the layout must
    // contain a view with that id.
    view = Utils.findRequiredView(source, com.king.zxing.R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppCompatActivity activity = target;
        AppHelper.showRuleMenu(activity, activity.findViewById(R.id.title_right_tv));
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_btn, "method 'nextStep_btn'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PublishActivity activity = target;
        // The step screen opens only if validateAndFillTask passes. It reads "editMode" with getIntExtra and
        // "addTask" with getSerializableExtra, so these keys and types must match.
        if (activity.validateAndFillTask(activity.publishTask.getTask(), true)) {
          Intent intent = new Intent(activity, StepSettingActivity.class);
          intent.putExtra("editMode", activity.editMode);
          intent.putExtra("addTask", activity.publishTask);
          // Request code 1; StepSettingActivity answers with result 2001 when backed out and
          // RESULT_OK after a successful submit.
          activity.startActivityForResult(intent, 1);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_time, "method 'll_checkTime'");
    viewCheckTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PublishActivity activity = target;
        PickerDialog dialog = new PickerDialog(activity);
        // Review-time picker for PublishReviewCallback; unlike the submission picker it starts at
        // 3, has no 12 item, and is never trimmed by task type.
        dialog.listener = new PublishReviewCallback(activity);
        ArrayList<PickerDialog.PickerItem> list = new ArrayList<>();
        list.add(new PickerDialog.PickerItem(3, "3\u5c0f\u65f6"));
        list.add(new PickerDialog.PickerItem(24, "1\u5929"));
        list.add(new PickerDialog.PickerItem(48, "2\u5929"));
        list.add(new PickerDialog.PickerItem(72, "3\u5929"));
        list.add(new PickerDialog.PickerItem(96, "4\u5929"));
        list.add(new PickerDialog.PickerItem(120, "5\u5929"));
        list.add(new PickerDialog.PickerItem(144, "6\u5929"));
        dialog.showWithItems(list);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target was already nulled by the first.
   */
  @Override
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tv_name = null;
    target.remark_layout = null;
    target.tv_remark = null;
    target.et_title = null;
    target.et_depict = null;
    target.et_price = null;
    target.et_maxStock = null;
    target.tv_checkTime = null;
    target.tv_submissionTime = null;
    target.tv_repeat = null;
    target.tv_totalPrice = null;
    target.rg_num = null;
    target.rg_device = null;
    target.price_layout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.tips_tv = null;

    viewTvName.setOnClickListener(null);
    viewTvName = null;
    ((TextView) viewEtPrice).removeTextChangedListener(etPriceWatcher);
    etPriceWatcher = null;
    viewEtPrice = null;
    ((TextView) viewEtMaxStock).removeTextChangedListener(etMaxStockWatcher);
    etMaxStockWatcher = null;
    viewEtMaxStock = null;
    viewTvSubmissionTime.setOnClickListener(null);
    viewTvSubmissionTime = null;
    viewTvRepeat.setOnClickListener(null);
    viewTvRepeat = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewCheckTime.setOnClickListener(null);
    viewCheckTime = null;
  }
}
