package app.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolderAdapter;

import com.alibaba.fastjson.JSONObject;

/**
 * Each row shows only the "projectName" value of the item at the same position.
 */
public final class ProjectListAdapter extends BaseViewHolderAdapter<BaseViewHolderAdapter.CachedViewHolder, JSONObject> {
  public ProjectListAdapter(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutId() {
    return 2131493031;
  }

  @Override
  public CachedViewHolder createViewHolder(View view) {
    return new CachedViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CachedViewHolder viewHolder = (CachedViewHolder) holder;
    ((TextView) viewHolder.findView(2131297737)).setText(this.data.get(position).getString("projectName"));
  }
}
