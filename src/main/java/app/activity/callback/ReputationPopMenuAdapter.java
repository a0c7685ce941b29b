/*
 * Reuses the parent adapter's pop menu rows and only restyles them for the reputation screen. Each
 * row gets a fixed height of 30 times getOneDpPx and a centered 12sp label.
 */
package app.activity.callback;

import com.fenberel.android.kuaibang.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.zx.core.code.activity.ReputationActivity;

public class ReputationPopMenuAdapter extends PopMenuAdapter {
    public ReputationPopMenuAdapter(ReputationActivity activity) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((LinearLayout) ((RelativeLayout) row).getChildAt(0)).getLayoutParams().height = AppUtils.getOneDpPx() * 30;
        TextView labelTv = (TextView) row.findViewById(R.id.pop_menu_label);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setTextSize(12.0f);
        return row;
    }
}
