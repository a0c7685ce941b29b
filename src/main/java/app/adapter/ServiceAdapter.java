/*
 * Binds service entries held as fastjson JSONObjects into rows with a title, a description, an
 * icon and a contact button. Views are fetched through CachedViewHolder.findView rather than a
 * dedicated holder class. The contact button's click is handed to ContactClickAction together with
 * the row index.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenberel.android.kuaibang.R;

import app.ui.base.BaseViewHolderAdapter;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAdapter extends BaseViewHolderAdapter<BaseViewHolderAdapter.CachedViewHolder, JSONObject> {

    @Override public int getItemLayoutId() {
        return R.layout.item_my_account_service;
    }

    public ServiceAdapter(Context context) {
        super(context);
    }

    @Override public BaseViewHolderAdapter.CachedViewHolder createViewHolder(View v) {
        // Intrinsics throws a NullPointerException carrying the given name when the value is null.
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
        return new BaseViewHolderAdapter.CachedViewHolder(v);
    }

    @Override public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            final int index
    ) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        CachedViewHolder cache = (CachedViewHolder) holder;
        // Each findView result is checked by Intrinsics, so a layout without title_tv, depict_tv
        // or contact_tv throws a NullPointerException here.
        TextView titleTv = (TextView) cache.findView(R.id.title_tv);
        Intrinsics.checkNotNullExpressionValue(titleTv, "holder.findViewById<TextView>(R.id.title_tv)");
        // The row's text comes from the "title" and "serviceExplain" keys, and the icon URL comes
        // from "icon".
        titleTv.setText(data.get(index).getString("title"));
        TextView depictTv = (TextView) cache.findView(R.id.depict_tv);
        Intrinsics.checkNotNullExpressionValue(depictTv, "holder.findViewById<TextView>(R.id.depict_tv)");
        depictTv.setText(data.get(index).getString("serviceExplain"));
        Glide.with(context).load(data.get(index).getString("icon")).into((ImageView) cache.findView(R.id.icon_iv));
        TextView contactTv = (TextView) cache.findView(R.id.contact_tv);
        Intrinsics.checkNotNullExpressionValue(contactTv, "holder.findViewById<TextView>(R.id.contact_tv)");
        // The click goes through AppUtils.setSingleClickListener with a ContactClickAction that
        // gets this adapter and the row index.
        AppUtils.setSingleClickListener(contactTv, 0L, new ContactClickAction(this, index), 1);
    }
}
