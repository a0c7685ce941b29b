/*
 * Handles a version-check result by showing an up-to-date toast only when the result is false; the
 * settings activity is not stored.
 */
package app.activity.callback;

import com.zx.core.code.activity.SettingActivity;

import app.net.callback.ResultListener;
import app.util2.AppUtils;

public class VersionCheckCallback implements ResultListener {
    public VersionCheckCallback(SettingActivity settingActivity) {
    }

    @Override
    public void onResult(Object hasUpdate) {
        // The result must be a non-null Boolean: null fails on unboxing and any other type fails
        // the cast.
        if (!((Boolean) hasUpdate).booleanValue()) {
            AppUtils.showToast("已是最新版本。");
        }
    }
}
