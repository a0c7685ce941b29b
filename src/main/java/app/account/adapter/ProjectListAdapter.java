/*
 * Shows a list of fastjson JSONObject rows in a RecyclerView, one item_project_list row per entry.
 * getItemLayoutId and createViewHolder give the base adapter its row layout and holder type, and
 * onBindViewHolder reads this.data by position to fill the row.
 */
package app.account.adapter;

import com.fenberel.android.kuaibang.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolderAdapter;

import com.alibaba.fastjson.JSONObject;

public final class ProjectListAdapter extends BaseViewHolderAdapter<BaseViewHolderAdapter.CachedViewHolder, JSONObject> {
  public ProjectListAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_project_list;
  }

  @Override
  public CachedViewHolder createViewHolder(View view) {
    return new CachedViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CachedViewHolder viewHolder = (CachedViewHolder) holder;
    ((TextView) viewHolder.findView(R.id.view)).setText(this.data.get(position).getString("projectName"));
  }
}
