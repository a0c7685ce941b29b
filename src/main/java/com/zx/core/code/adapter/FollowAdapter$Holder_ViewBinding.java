/*
 * Binds the avatar, title, date and button views of a follow row into FollowAdapter.Holder, and
 * clears them on unbind. ButterKnife.bind in Holder's constructor locates this class and calls its
 * constructor.
 */
package com.zx.core.code.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zx.core.R;

public class FollowAdapter$Holder_ViewBinding implements Unbinder {
  public FollowAdapter.Holder holder;

  public FollowAdapter$Holder_ViewBinding(FollowAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each required lookup throws when the id is absent from source or the view is of another
    // type.
    holder.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    holder.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    // infoLayout is required and type-checked but not kept in a field
    Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'infoLayout'", LinearLayout.class);
    holder.buttonTv = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'buttonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.Holder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind nulls this reference, so calling unbind twice throws.
    this.holder = null;

    holder.headIv = null;
    holder.titleTv = null;
    holder.dateTv = null;
    holder.buttonTv = null;
  }
}
