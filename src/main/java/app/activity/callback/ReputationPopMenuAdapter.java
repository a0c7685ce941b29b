package app.activity.callback;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.zx.core.code.activity.ReputationActivity;

/**
 * Pop menu rows for the reputation screen; the activity argument is not kept.
 */
public class ReputationPopMenuAdapter extends PopMenuAdapter {
    public ReputationPopMenuAdapter(ReputationActivity activity) {
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View view2 = super.getView(position, view, viewGroup);
        ((LinearLayout) ((RelativeLayout) view2).getChildAt(0)).getLayoutParams().height = AppUtils.getOneDpPx() * 30;
        TextView textView = (TextView) view2.findViewById(R.id.pop_menu_label);
        textView.setGravity(17);
        textView.setTextSize(12.0f);
        return view2;
    }
}
