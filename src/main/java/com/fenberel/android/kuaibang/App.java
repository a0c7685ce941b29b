/*
 * Sets up process-wide services at application start and keeps the logged-in user and uuid in
 * static fields mirrored to preferences. onCreate registers the WeChat API, restores the cached
 * user and uuid, configures and starts the IM kit, and creates the storage and OAID managers. It
 * then resolves the OAID from cache, a stored certificate, a certificate download or the SDK. The
 * save methods set the static field before writing the preference, so App.uuid and App.userInfo
 * change even when nothing is persisted.
 */
package com.fenberel.android.kuaibang;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import app.config.ImConfig;
import app.model.UserAccount;
import app.service.oss.EmptyIdSupplier;
import app.service.oss.OaidCertInitCallback;
import app.service.oss.OaidCertLoader;
import app.service.oss.OaidManager;
import app.service.oss.OssManager;
import app.share.AppPrefs;
import app.wechat.receiver.WeChatRegisterReceiver;
import app.util2.AppUtils;
import app.util2.DatabaseHelper;
import app.util2.DateUtil;
import app.util2.Logger;

import com.google.gson.Gson;
import com.sysaro.android.zxlib.base.BaseApplication;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class App extends BaseApplication {
    public static String uuid;
    public static UserAccount userInfo;

    @Override
    public String getDbName() {
        return "jiuBang_db";
    }

    @Override
    public String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        AppUtils.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        AppUtils.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registered on the application for the whole process and not unregistered in this class.
        this.registerReceiver(new WeChatRegisterReceiver(),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        Logger.enabled = Boolean.FALSE;
        Logger.crashReportEnabled = Boolean.TRUE;
        try {
            // An empty stored value or a Gson parse exception both leave userInfo null.
            String json = (String) AppUtils.getPreference(BaseApplication.instance, "SPUserInfo", "");
            App.userInfo = json != null ? new Gson().fromJson(json, UserAccount.class) : null;
        } catch (Exception e) {
            App.userInfo = null;
        }
        App.uuid = (String) AppUtils.getPreference(BaseApplication.instance, "SPUserUUID", "");
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());

        // the production server uses its own IM app id
        Integer imAppId;
        // The release IM app id is used only when the host string equals the production address
        // exactly; any other host, even one differing by a trailing slash, gets the test id.
        if ("http://v5.server.example/".equals(AppPrefs.getHost())) {
            imAppId = ImConfig.releaseAppId;
        } else {
            imAppId = ImConfig.testAppId;
        }
        TUIKit.init(this, imAppId, configs);
        OssManager.instance = new OssManager(this);
        DatabaseHelper.dbVersion = 2;
        OaidManager oaidManager = new OaidManager(this);
        OaidManager.instance = oaidManager;
        OaidManager.OnOaidListener listener = OaidListener.instance;
        // A non-empty cached OAID ends the work here: the listener fires at once with no
        // certificate or SDK step.
        String cachedOaid = (String) AppUtils.getPreference(oaidManager.context, "OAID_VALUE", "");
        if (cachedOaid != null && !"".equals(cachedOaid)) {
            oaidManager.oaid = cachedOaid;
            Log.i("DemoHelper", "initOAID: 直接在缓存中获取了OAID====>" + oaidManager.oaid);
            listener.onOaidGot(oaidManager.oaid);
        } else if (oaidManager.sdkEnabled) {
            // When the certificate is not yet set up, this branch loads or downloads one and
            // returns, so initSdk runs only when certInitOk was already true.
            if (!oaidManager.certInitOk) {
                OaidCertInitCallback certCallback = new OaidCertInitCallback(oaidManager, listener);
                String certDir = oaidManager.context.getFilesDir().getAbsolutePath() + "/cert";
                OaidCertLoader certLoader = new OaidCertLoader(oaidManager, certCallback);
                File dir = new File(certDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // listFiles can return null, which becomes an empty array so the search just finds
                // no certificate.
                File[] files = dir.listFiles();
                if (files == null) {
                    files = new File[0];
                }
                // look for a stored .pem certificate
                File certFile = null;
                // Only the first .pem in listing order is used, and listFiles guarantees no order.
                for (File file : files) {
                    if (file.getName().endsWith(".pem")) {
                        certFile = file;
                        break;
                    }
                }
                String reason;
                if (certFile == null) {
                    reason = "initCert: 文件不存在";
                } else {
                    String expiredTime = (String) AppUtils.getPreference(oaidManager.context, "OAID_CERT_EXPIRED_TIME", "");
                    if ("".equals(expiredTime)) {
                        reason = "initCert: expiredTime==null";
                    } else {
                        SimpleDateFormat defaultFormat = DateUtil.dateTimeFormat;
                        // yyyy-MM-dd parses to midnight at the start of that day in the device
                        // time zone, so a certificate counts as expired from the first moment of
                        // its stored date.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = format.parse(expiredTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long time = date.getTime();
                        if (System.currentTimeMillis() < time) {
                            // the stored certificate has not expired yet
                            oaidManager.loadPemFromFile(certFile, certCallback);
                            return;
                        }
                        reason = "initCert: 时间过期";
                    }
                }
                // A missing .pem file, a missing stored expiry or a reached expiry all log a
                // reason and download a fresh certificate into the same folder.
                Log.d("DemoHelper", reason);
                oaidManager.downloadCert(certLoader, certDir);
                return;
            }
            oaidManager.initSdk(listener);
        } else {
            oaidManager.onSupport(new EmptyIdSupplier(oaidManager));
        }
    }

    @Override
    public void onTerminate() {
        Logger.error(Logger.tag, "APP被杀");
        MobclickAgent.onKillProcess(this);
        super.onTerminate();
    }

    /**
     * An empty or null uuid clears only the in-memory field; the stored preference keeps the old
     * value, which onCreate reads back on the next start.
     */
    public static final void saveUuid(String uuid) {
        App.uuid = uuid;
        if (!TextUtils.isEmpty(uuid))
            AppUtils.putPreference(BaseApplication.instance, "SPUserUUID", uuid);
    }

    /**
     * A null user clears only the in-memory field, so the stored JSON comes back at the next
     * start.
     */
    public static final void saveUserInfo(UserAccount user) {
        App.userInfo = user;
        if (user != null) {
            String userJson = new Gson().toJson(user);
            AppUtils.putPreference(BaseApplication.instance, "SPUserInfo", userJson);
        }
    }

    /**
     * saveUuid here matches the outer one, but saveUserInfo writes the preference even for a null
     * user, which Gson serializes as the text null.
     */
    public static final class SessionStore {
        public static final void saveUuid(String uuid) {
            App.uuid = uuid;
            if (!TextUtils.isEmpty(uuid))
                AppUtils.putPreference(BaseApplication.instance, "SPUserUUID", uuid);
        }

        public static final void saveUserInfo(UserAccount user) {
            App.userInfo = user;
            String userJson = new Gson().toJson(user);
            AppUtils.putPreference(BaseApplication.instance, "SPUserInfo", userJson);
        }
    }
}
