/*
 * Shows a full-width privacy consent dialog that cannot be skipped with the back key. Its tip text
 * carries two highlighted, clickable agreement titles, each opening a web page. Agree and refuse
 * share ClickListener and are told apart by mode. Agree stores false under SP_PRIVACY and reports
 * code 2 to the dialog's onClickListener; refuse reports code 1 and then finishes the host
 * activity.
 */
package app.tag.ui;

import com.fenberel.android.kuaibang.R;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.share.AppHelper;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;
import app.util2.ItemClickCallback;

import com.sysaro.android.zxlib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

/**
 * @ClassName PrivacyDialog
 * @Description 同意隐私协议
 */
public final class PrivacyDialog extends BaseDialog {
    public PrivacyDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void init() {
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the width spans the
                // screen.
                params.width = -1;
            }
        }


        TextView passBtn = findViewById(R.id.pass_btn);
        if (passBtn != null) {
            passBtn.setOnClickListener(new ClickListener(0, this));
        }

        TextView cancelBtn = findViewById(R.id.refuse_tv);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new ClickListener(1, this));
        }

        TextView tipsTV = findViewById(R.id.tips_tv);
        if (tipsTV != null) {
            // Without LinkMovementMethod, the click spans set below would not receive taps.
            tipsTV.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // This is the same tips_tv view that was looked up just above.
        TextView privacyContent1 = findViewById(R.id.tips_tv);
        if (privacyContent1 != null) {
            String content = "请您阅读完整的\n《用户协议》与《隐私政策》";
            // setClickSpans passes back the tapped substring, which is compared with the two
            // titles to choose which page and title to open; any other text is ignored.
            CharSequence result = AppUtils.setClickSpans(content, new ItemClickCallback() {
                @Override
                public final void onItemClick(String itemContent, int itemIndex) {
                    if (Intrinsics.areEqual(itemContent, "《用户协议》")) {
                        AppHelper.openWebView(activity, "http://www.site.example:81/user_agreement.html", "用户协议");
                    } else if (Intrinsics.areEqual(itemContent, "《隐私政策》")) {
                        AppHelper.openWebView(activity, "http://www.site.example:81/privacy_policy.html", "隐私政策");
                    }
                }
            }, "《用户协议》", "《隐私政策》");

            // Spans are added in two passes: click spans first, then the colorPrimary highlight on
            // the same titles over that result.
            int color = this.activity.getResources().getColor(R.color.colorPrimary);
            CharSequence textContent = AppUtils.setHighlightSpans(result, color,
                    "《用户协议》", "《隐私政策》");
            privacyContent1.setText(textContent);
        }

    }

    /**
     * One class serves both buttons: mode 0 is agree and mode 1 is refuse. owner is typed as
     * Object and cast back to PrivacyDialog.
     */
    public static final class ClickListener implements View.OnClickListener {
        public final int mode;
        public final Object owner;

        @Override
        public final void onClick(View it) {
            switch (mode) {
                case 0: {
                    // The preference is written before the listener runs, so the listener already
                    // sees the stored value.
                    AppUtils.putPreference(BaseApplication.instance, "SP_PRIVACY", false);
                    PrivacyDialog dialog = (PrivacyDialog) this.owner;

                    OnDialogClickListener onClickListener = dialog.onClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(dialog, 2);
                    }
                    return;
                }
                case 1: {
                    PrivacyDialog dialog = (PrivacyDialog) this.owner;

                    OnDialogClickListener onClickListener = dialog.onClickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(dialog, 1);
                    }
                    ((PrivacyDialog) this.owner).activity.finish();
                    return;
                }
                default:
                    throw null;
            }
        }

        public ClickListener(int mode, Object owner) {
            this.mode = mode;
            this.owner = owner;
        }
    }
}
