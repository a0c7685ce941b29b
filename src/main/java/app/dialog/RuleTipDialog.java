/*
 * Shows the nickname rules with two highlighted tip lines and a close control that reports code 1
 * to the BaseDialog listener.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

public final class RuleTipDialog extends BaseDialog {

    @Override
    public void init() {
        TextView textView = (TextView) findViewById(ResourceIds.tips2_tv);
        if (textView != null) {
            // Only the named substring, here the fine range, is colored #FF5C4F; the rest keeps
            // the text view's own style.
            textView.setText(AppUtils.setHighlightSpans("若违反以上规定,罚款5~100元并责令整改!", Color.parseColor("#FF5C4F"), "5~100元"));
        }
        TextView textView2 = (TextView) findViewById(ResourceIds.tips3_tv);
        if (textView2 != null) {
            textView2.setText(AppUtils.setHighlightSpans("温馨提示:昵称一个月只能修改1次哦", Color.parseColor("#FF5C4F"), "1次"));
        }
        TextView textView3 = (TextView) findViewById(ResourceIds.close_tv);
        if (textView3 != null) {
            // The close label does not dismiss the dialog, so it stays open unless the listener
            // closes it, and with no listener the tap does nothing.
            textView3.setOnClickListener(view -> {
                BaseDialog.OnDialogClickListener listener = onClickListener;
                if (listener != null) {
                    listener.onClick(this, 1);
                }
            });
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_rule_tip;
    }

    public RuleTipDialog(Activity activity) {
        super(activity);
    }
}
