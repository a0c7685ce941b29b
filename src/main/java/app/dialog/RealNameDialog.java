/*
 * Shows a prompt asking the user to complete poster real-name verification, and reports the user's
 * choice through the BaseDialog click listener. init styles the body text and wires three
 * controls. The close icon dismisses the dialog itself, while the verify button reports code 2 and
 * the abandon row reports code 1, leaving any dismissal to the listener.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import kotlin.Unit;

public final class RealNameDialog extends BaseDialog {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public RealNameDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_real_name;
    }

    @Override
    public void init() {
        // The close icon only dismisses the dialog; unlike the other two controls it never calls
        // the listener.
        ImageView imageView = (ImageView) findViewById(ResourceIds.close_iv);
        if (imageView != null) {
            imageView.setOnClickListener(view -> dismiss());
        }
        // Three phrases are colored #F44956 first, and zoomTextSpans then enlarges the phrase
        // 悬赏主实名 by a factor of 1.1, so the text view shows both effects.
        CharSequence content = AppUtils.setHighlightSpans("亲，您还没有完成悬赏主实名。\n完成悬赏主实名能获得什么？\n1、增加店铺发布任务的权重值，获得更高的曝光度\n2、增加店铺信誉度，获得店铺悬赏主实名标识", Color.parseColor("#F44956"), "悬赏主实名", "更高的曝光度", "悬赏主实名标识");
        TextView textView = (TextView) findViewById(ResourceIds.content_tv);
        if (textView != null) {
            textView.setText(AppUtils.zoomTextSpans(content, 1.1f, "悬赏主实名"));
        }
        TextView textView2 = (TextView) findViewById(ResourceIds.real_tv);
        if (textView2 != null) {
            AppUtils.setSingleClickListener(textView2, 0, view -> {
                int flag = defaultFlag;
                // onClickListener comes from BaseDialog; when it is null a tap does nothing, and
                // the lambda still returns Unit.INSTANCE because the callback is typed to return a
                // value.
                BaseDialog.OnDialogClickListener listener = onClickListener;
                if (listener != null) {
                    listener.onClick(this, 2);
                }
                return Unit.INSTANCE;
            }, 1);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(ResourceIds.abandon_layout);
        if (linearLayout != null) {
            AppUtils.setSingleClickListener(linearLayout, 0, view -> {
                int flag = defaultFlag;
                BaseDialog.OnDialogClickListener listener = onClickListener;
                if (listener != null) {
                    listener.onClick(this, 1);
                }
                return Unit.INSTANCE;
            }, 1);
        }
    }
}
