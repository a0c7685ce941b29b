/*
 * Binds the announcement row holder's title, date and content text views, its more layout and its
 * divider view by id, and clears all five on unbind. The resource ids come from the com.king.zxing
 * R class. Unbind may run once; a second call throws.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.zxing.R;

public class AA_SystemAnnouncementAdapter$Holder_ViewBinding implements Unbinder {
  public AA_SystemAnnouncementAdapter.Holder target;

  public AA_SystemAnnouncementAdapter$Holder_ViewBinding(
      AA_SystemAnnouncementAdapter.Holder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    // The divider is looked up as a plain View, so any view type at that id is accepted and only
    // its absence throws.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AA_SystemAnnouncementAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the row's views.
    target.titleTv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.more_layout = null;
    target.line = null;
  }
}
