/*
 * Implements the ButterKnife Unbinder contract for TaskListFragment. The constructor requires
 * R.id.recycler_view in the source view as an EmptyRecyclerView, so any layout bound here must
 * contain that id with that class.
 */
package com.zx.core.code.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.zx.core.R;

public class TaskListFragment_ViewBinding implements Unbinder {

  public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
    EmptyRecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
