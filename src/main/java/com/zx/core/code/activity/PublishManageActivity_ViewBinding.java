/*
 * Binds PublishManageActivity's grid and its two buttons. back finishes the activity, and
 * publish_iv opens PublishTypeActivity. unbind nulls the recyclerView field and detaches both
 * listeners; a second call throws.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberel.android.kuaibang.R;

public class PublishManageActivity_ViewBinding implements Unbinder {
  public PublishManageActivity target;

  public View backView;

  public View publishView;

  public PublishManageActivity_ViewBinding(final PublishManageActivity target, View source) {
    this.target = target;

    View view;
    // Fills the activity's recyclerView field; this throws if the id is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_iv, "method 'publish_iv'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Starts the publish-type chooser on top of this screen rather than replacing it.
        target.startActivity(new Intent(target, PublishTypeActivity.class));
      }
    });
  }

  @Override
  public void unbind() {
    PublishManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Both listeners capture target, so they are removed before the references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
