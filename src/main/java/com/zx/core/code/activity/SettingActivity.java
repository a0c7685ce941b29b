/*
 * Settings screen: on open it shows the app version, the cache size and, from API 24, the app data
 * size, and it offers clearing the cache, checking for updates and logging out. It has no
 * presenter, so there is no network or view callback flow; each action calls helpers directly and
 * updates its own label or dialog.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.activity.callback.VersionCheckCallback;
import app.net.proxy.ApiProxy;
import app.share.UpdateChecker;
import app.tag.ui.OptionDialog;
import app.util2.AppUtils;
import app.util2.FileUtil;
import app.util2.StringUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.version_tv)
    public TextView version_tv;
    @BindView(R.id.clear_cache_tv)
    public TextView clearCache_tv;
    @BindView(R.id.clear_data_tv)
    public TextView clearData_tv;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public ApiProxy createPresenter() {
        // No presenter is needed since every action here calls helpers directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Stays null when the package name is empty or the lookup fails, leaving the version label
        // blank.
        String appVersion;

        String packName = this.getPackageName();
        if (StringUtils.isEmpty(packName)) {
            appVersion = null;
        } else {
            PackageInfo packInfo = null;
            try {
                packInfo = this.getPackageManager().getPackageInfo(packName, 0);
                appVersion = packInfo == null ? null : packInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
				appVersion = null;
            }
        }
        version_tv.setText(appVersion);
        // Cache size is computed from the directory path and formatted for display.
        clearCache_tv.setText(StringUtils.formatSize(FileUtil.getFileSize(getCacheDir().getAbsolutePath())));
        // getDataDir() is only available from API 24
        clearData_tv.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                (StringUtils.formatSize(FileUtil.getFileSize(getDataDir().getAbsolutePath()))) : "");
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {

    }

    public void onBack(View view) {
        finish();
    }

    /**
     * 清除缓存: empties the cache directory and shows its new size.
     */
    public void clearCache() {
        // Empties the cache directory, then recomputes its size so the label shows what is left.
        FileUtil.clearDir(getCacheDir());
        clearCache_tv.setText(StringUtils.formatSize(FileUtil.getFileSize(getCacheDir().getAbsolutePath())));
        AppUtils.showToast("缓存已清除");
    }

    /**
     * 检查更新: a newer version opens the update dialog, otherwise VersionCheckCallback says so.
     */
    public void checkVersion() {
        UpdateChecker checker = new UpdateChecker(this);
        // The callback must be set before checkUpdate so the outcome has somewhere to go.
        checker.callback = new VersionCheckCallback(this);
        checker.checkUpdate();
    }

    /**
     * 退出登录: after confirming, the session is cleared and the main screen opens.
     */
    public void logout() {
        final OptionDialog dialog = new OptionDialog(this);
        dialog.titleTv.setText("提示");
        dialog.messageTv.setText("确定要退出登录吗？");
        dialog.setRowVisibility(1, View.GONE);
        dialog.confirmTv.setText("确定");
        dialog.cancelTv.setText("取消");
        dialog.listener = new OptionDialog.OptionListener() {
            @Override
            public void onOptionClick(int option) {
                // The dialog closes for every option; only option 1 logs out and closes this
                // screen.
                dialog.dismiss();
                if (option == 1) {
                    AppUtils.logoutAndOpenMain(SettingActivity.this);
                    finish();
                }
            }
        };
        dialog.show();
    }
}
