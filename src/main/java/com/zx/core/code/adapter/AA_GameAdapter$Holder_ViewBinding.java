/*
 * Binds the game list holder: the constructor looks up the required game_icon view in the source
 * as a RoundRectImageView, failing if it is missing or of another type, and unbind always throws
 * IllegalStateException.
 */
package com.zx.core.code.adapter;

import com.fenberel.android.kuaibang.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.RoundRectImageView;

public class AA_GameAdapter$Holder_ViewBinding implements Unbinder {

  public AA_GameAdapter$Holder_ViewBinding(AA_GameAdapter$Holder target, View source) {
    RoundRectImageView gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", RoundRectImageView.class);
    // the holder has no fields to bind the views into
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
