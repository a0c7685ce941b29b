/*
 * Listens to an Alipay-related option dialog and closes it whichever option is chosen; the
 * activity argument is not stored.
 */
package app.activity.callback;

import app.tag.ui.OptionDialog;

import com.zx.core.code.activity.SettingInfoActivity;

public class AlipayDismissCallback implements OptionDialog.OptionListener {
    public final OptionDialog dialog;

    public AlipayDismissCallback(SettingInfoActivity activity, OptionDialog optionDialog) {
        this.dialog = optionDialog;
    }

    @Override // app.tag.ui.OptionDialog.OptionListener
    public void onOptionClick(int option) {
        this.dialog.dismiss();
    }
}
