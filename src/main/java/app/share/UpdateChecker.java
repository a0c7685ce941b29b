/*
 * Checks the server for a newer app version and offers it in an AA_UpdateDialog. checkUpdate tells
 * the presenter's view that loading starts and subscribes the version request with a
 * DetailCallback for the presenter. onSuccess takes the AppVersion result and compares its incr
 * value with the installed versionCode. A newer version opens the dialog, whose button is handled
 * by UpdateDialogClickListener; otherwise the callback, if set, gets false.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import app.detail.DetailCallback;
import app.detail.DetailPresenter;
import app.model.AppVersion;
import app.net.api.TaskApi;
import app.net.callback.ResultListener;
import app.net.proxy.ApiCallback;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;
import app.util2.StringUtils;

import com.zx.core.code.dialog.AA_UpdateDialog;

public class UpdateChecker implements ApiCallback {
    public Activity activity;

    public ResultListener<Boolean> callback;

    public DetailPresenter presenter;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        presenter = new DetailPresenter(this);
    }

    public void checkUpdate() {
        DetailPresenter detailPresenter = presenter;
        ErrorHandler view = detailPresenter.view;
        if (view != null) {
            ((ApiCallback) view).onStart2();
        }
        AppUtils.subscribe(((TaskApi) detailPresenter.service).getAppVersion(1),
                new DetailCallback(detailPresenter));
    }

    public void onStart2() {
    }

    @Override
    public void onError2(int code, String message) {
    }

    @Override
    public void onSuccess(Object result) {
        AppVersion updateBean = (AppVersion) result;
        if (updateBean != null) {
            int versionCode = updateBean.getIncr();
            Context context = activity;
            String packageName = context.getPackageName();
            // -1 remains when the package name is empty or not found, so in that case any incr of
            // 0 or more counts as newer.
            int curversionCode = -1;
            if (!StringUtils.isEmpty(packageName)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        curversionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Example: incr 12 against installed 11 opens the dialog; an equal or lower code
            // reports false to the callback when one is set.
            if (versionCode > curversionCode) {
                AA_UpdateDialog dialog = new AA_UpdateDialog(activity);
                if (updateBean.getForceUpdate().intValue() == 1) //强制更新不能取消
                {
                    // For a forced update the dialog cannot be dismissed with back, an outside
                    // touch or the close icon.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.close_iv.setVisibility(View.GONE);
                } else {
                    dialog.close_iv.setVisibility(View.VISIBLE);
                }
                dialog.setOnClickListener(new UpdateDialogClickListener(this, dialog,
                        updateBean));
                String versionName = updateBean.getVersion();
                dialog.versionNameTv.setText("新版本 " + versionName);
                String versionDepict = updateBean.getContent();
                dialog.versionDepictTv.setText(versionDepict);
                dialog.show();
            } else {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } else {
            // A null result counts as no update.
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }
}
