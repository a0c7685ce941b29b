/*
 * Binds the quiz screen's views and its submit button. On submit, nothing is selected shows a
 * toast. Otherwise the zero-based selection is compared with the question's one-based right
 * option. A correct pick clears showAnswer and moves to the next question, and after the last one
 * the screen finishes with result -1. A wrong pick sets showAnswer so the same question is redrawn
 * with its answer. unbind clears the fields and the listener, and can run only once.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.EmptyView;
import com.king.zxing.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  public SubjectActivity target;

  public View submitView;

  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FrameLayout.class);
    target.subjectTitleTv = Utils.findRequiredViewAsType(source, R.id.subject_title_tv, "field 'subjectTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SubjectActivity activity = target;
        int selectedPosition = activity.adapter.selectedPosition;
        // -1 is the value onAfterInit puts into the adapter for each new question, so every
        // question needs a fresh pick.
        if (selectedPosition == -1) {
          AppUtils.showToast("请先选择哦");
        } else {
          // The bound check keeps an out-of-range index from reaching questions.get.
          if (activity.currentIndex < activity.questions.size()) {
            // With rightOption 2, only position 1, the second option, counts as correct.
            if (selectedPosition == activity.questions.get(activity.currentIndex).getRightOption() - 1) {
              activity.showAnswer = false;
              if (++activity.currentIndex >= activity.questions.size()) {
                // -1 is Activity.RESULT_OK, reported to the caller once the last question is
                // answered correctly.
                activity.setResult(-1);
                activity.finish();
              }
            } else {
              activity.showAnswer = true;
            }
          }
          // Runs even after finish; with currentIndex at the list size, onAfterInit then changes
          // nothing.
          activity.onAfterInit();
        }
      }
    });
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.subjectTitleTv = null;
    target.recyclerView = null;
    target.answerTv = null;
    target.title_tv = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
