// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.component.action;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a pop-up menu. Each row is a RelativeLayout holding a LinearLayout with the label
 * TextView, whose id is the app's pop_menu_label (2131297378; callers look it up by that number).
 */
public class PopMenuAdapter extends BaseAdapter {

    /** Id of the row's label (R.id.pop_menu_label, pinned in the app's public.xml). */
    public static final int LABEL_ID = 2131297378;

    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        RelativeLayout row;
        TextView label;
        if (convertView instanceof RelativeLayout) {
            row = (RelativeLayout) convertView;
            label = row.findViewById(LABEL_ID);
        } else {
            row = new RelativeLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER_VERTICAL);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
            label = new TextView(context);
            label.setId(LABEL_ID);
            content.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        }
        label.setText(getItem(position).getActionName());
        return row;
    }
}
