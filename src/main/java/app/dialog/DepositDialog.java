/*
 * Builds the deposit notice dialog. init highlights key phrases of the notice, closes the dialog
 * from the close text, and on every dismissal stores whether the notice should appear again. Any
 * throwable raised during setup is rethrown unchanged through rethrow, so checked exceptions pass
 * out of init without being declared.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;

public final class DepositDialog extends BaseDialog {

    public DepositDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        try {
            TextView tipsTv = findViewById(ResourceIds.tips_tv);
            if (tipsTv != null) {
                String itemString = "由于保证金的特殊性（保证金充值成功以后，如需提现需要收取3%的手续费，且保证金提现退回时间为7个工作日，请谨慎自愿充值）\n注：禁止使用平台充值洗钱套现等行为（一旦查出通过平台洗钱套现等行为，将会进行处罚和报警处理！）";
                String[] keyWords = {"3%", "7个工作日", "注：禁止使用平台充值洗钱套现等行为（一旦查出通过平台洗钱套现等行为，将会进行处罚和报警处理！）"};
                int itemColor = Color.parseColor("#FF584B");
                // All three keywords are highlighted in the same color within the one notice
                // string.
                tipsTv.setText(AppUtils.setHighlightSpans(itemString, itemColor, keyWords));
            }
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialog) {
                    SmoothCheckBox checkBox = findViewById(ResourceIds.checkbox);
                    if (checkBox != null) {
                        // The stored flag is the inverse of the checkbox. Ticking the box saves
                        // false, so the notice is marked not to show again, while leaving it
                        // unticked saves true.
                        boolean isShow = !checkBox.isChecked();
                        AppUtils.putPreference(BaseApplication.instance, "SP_BOND_MONEY_SHOW", isShow);
                    }
                }
            });
            TextView closeTv = findViewById(ResourceIds.close_tv);
            if (closeTv != null) {
                closeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Dismissing here also fires the dismiss listener set above, so the
                        // checkbox state is saved on this path too.
                        dismiss();
                    }
                });
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_deposit;
    }

    // Rethrows the throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
