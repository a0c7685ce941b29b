/*
 * Handles a tap on the option to change the Alipay account. It closes the option dialog and opens
 * a text input dialog. That dialog's confirm callback, AlipayAccountConfirmCallback, checks the
 * new account and sends it.
 */
package app.activity.callback;

import android.view.View;

import app.tag.ui.InputDialog;
import app.tag.ui.OptionDialog;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.SettingInfoActivity;

public class AlipayAccountClickListener implements View.OnClickListener {
    public final SettingInfoActivity activity;
    public final OptionDialog dialog;

    public AlipayAccountClickListener(SettingInfoActivity activity2, OptionDialog optionDialog) {
        this.activity = activity2;
        this.dialog = optionDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        InputDialog inputDialog = new InputDialog(this.activity);
        inputDialog.titleTv.setText("更换支付宝账号");
        // 1 is InputType.TYPE_CLASS_TEXT, so the field accepts plain text such as an address
        // containing @.
        inputDialog.inputEt.setInputType(1);
        inputDialog.tipsTv.setText("只能更改支付宝账号，不能更改收款人姓名，支付宝账号必须属于该姓名，每年最多更改3次。\n已绑定的收款人姓名：" + App.userInfo.getZfbName());
        // The listener is attached before show, so the first button press already reaches it.
        inputDialog.listener = new AlipayAccountConfirmCallback(this.activity, inputDialog);
        inputDialog.inputEt.setHint("请输入新的支付宝账号");
        inputDialog.show();
    }
}
