/*
 * Connects the notice row holder's date text and ReadMoreTextView content to views by id, and
 * releases them on unbind. The lookups run when the holder binds itself. A repeated unbind throws
 * because the first call clears the target.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public class AA_SystemNoticeAdapter$Holder_ViewBinding implements Unbinder {
  public AA_SystemNoticeAdapter.Holder target;

  public AA_SystemNoticeAdapter$Holder_ViewBinding(AA_SystemNoticeAdapter.Holder target,
      View source) {
    this.target = target;

    TextView titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // The content lookup requires a ReadMoreTextView, so a plain TextView at that id makes it
    // throw.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", ReadMoreTextView.class);
  }

  @Override
  public void unbind() {
    AA_SystemNoticeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.contentTv = null;
  }
}
