/*
 * Shows three tip lines, each with a keyword picked out by color. The close button's click is
 * passed to the caller's listener instead of dismissing the dialog. Setup errors are rethrown
 * unchanged through rethrow.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

public final class TipsDialog extends BaseDialog {

    public TipsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        try {
            String itemString = "本平台APP的Logo(未经官方授权，禁止使用)";
            String keyWord = "(未经官方授权，禁止使用)";
            int itemColor = Color.parseColor("#999999");
            // The first keyword is colored first and then shrunk to 75% size, so its spans are
            // built in two passes over the same string.
            CharSequence sStr = AppUtils.setHighlightSpans(itemString, itemColor, keyWord);
            TextView tipsTv = findViewById(ResourceIds.tips1_tv);
            if (tipsTv != null) {
                tipsTv.setText(AppUtils.zoomTextSpans(sStr, 0.75f, keyWord));
            }
            // The same variables are reused for each line. The second and third lines only color
            // their keyword, with no size change.
            itemString = "若违反以上规定,罚款5~100元并责令整改!";
            keyWord = "5~100元";
            tipsTv = findViewById(ResourceIds.tips2_tv);
            if (tipsTv != null) {
                itemColor = Color.parseColor("#FF5C4F");
                tipsTv.setText(AppUtils.setHighlightSpans(itemString, itemColor, keyWord));
            }
            itemString = "温馨提示:头像一个月只能修改1次哦";
            keyWord = "1次";
            tipsTv = findViewById(ResourceIds.tips3_tv);
            if (tipsTv != null) {
                itemColor = Color.parseColor("#FF5C4F");
                tipsTv.setText(AppUtils.setHighlightSpans(itemString, itemColor, keyWord));
            }
            TextView closeTv = findViewById(ResourceIds.close_tv);
            if (closeTv != null) {
                closeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The field is read at click time, so a listener set after init still gets
                        // the click. With no listener set, the click does nothing and the dialog
                        // stays open.
                        BaseDialog.OnDialogClickListener onDialogClickListener = onClickListener;
                        if (onDialogClickListener != null) {
                            // Passes this dialog and the code 1, and leaves closing to the
                            // listener.
                            onDialogClickListener.onClick(TipsDialog.this, 1);
                        }
                    }
                });
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_tips;
    }

    // Rethrows the throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
