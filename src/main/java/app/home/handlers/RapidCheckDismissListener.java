/*
 * On any option click, closes the rapid-check tips dialog and stores false under the
 * "SP_RAPIDLY_CHECK_TIPS" preference key through the application instance; the HomeFragment
 * argument is not used.
 */
package app.home.handlers;

import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.zx.core.code.fragment.HomeFragment;

public class RapidCheckDismissListener implements OptionDialog.OptionListener {
    public final OptionDialog dialog;

    public RapidCheckDismissListener(HomeFragment homeFragment, OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int i) {
        dialog.dismiss();
        AppUtils.putPreference(BaseApplication.instance, "SP_RAPIDLY_CHECK_TIPS", Boolean.FALSE);
    }
}
