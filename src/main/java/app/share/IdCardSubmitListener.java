package app.share;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.net.callback.ResultListener;
import app.util2.AppUtils;
import app.util2.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Submit button of the real-name dialog on the settings screen. It checks the two fields, closes
 * the dialog and hands the listener a map with the keys "name" and "idCard".
 */
public final class IdCardSubmitListener implements View.OnClickListener {
    public final EditText nameEt;
    public final EditText idCardEt;
    public final ResultListener listener;
    public final Dialog dialog;

    public IdCardSubmitListener(EditText nameEt, EditText idCardEt, ResultListener listener, Dialog dialog) {
        this.nameEt = nameEt;
        this.idCardEt = idCardEt;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String name = AppHelper.getTextOrEmpty(nameEt).trim();
        String idCard = AppHelper.getTextOrEmpty(idCardEt).trim();
        // An invalid field keeps the dialog open so it can be corrected.
        if (name.isEmpty()) {
            AppUtils.showWarningToast("请输入真实姓名");
            return;
        }
        if (!StringUtils.isIdCard(idCard)) {
            AppUtils.showWarningToast("请输入正确的身份证号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idCard", idCard);
        dialog.dismiss();
        listener.onResult(params);
    }
}
