/*
 * Holds the settings for an ad web page in one shared instance and launches that page. Callers
 * pass the media id and key through setInfo, and may set colors, dark mode and the advert fields.
 * initialize then checks the id, key and user id, and writes every setting to storage through
 * CommonUtils, plus a dark-mode flag in the dy_ad_config preferences. It then starts
 * WebViewActivity with a fixed url. setInfo must run before initialize; otherwise initialize only
 * shows a toast and returns.
 */
package app.download.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.oaid.OaidService;

import com.duoyou.ad.sdk.WebViewActivity;

import app.common.CommonUtils;

public final class AdSdkManager implements OaidService {
    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    public static AdSdkManager instance;

    public String appId;
    public String appKey;
    //媒体的用户ID
    public String userId;
    //客户端标题栏颜色
    public int titleBarColor = -1;

    public int timeout;
    //客户端标题的颜色
    public int titleColor = -1;
    //是否暗黑模式
    public boolean darkMode = false;

    /**
     * Callers set advertId, advertType and title directly; initialize copies all three into
     * storage as they stand, null included.
     */
    public String advertId;
    public int advertType;
    public String title;

    /**
     * 获取SDK的管理对象
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    /**
     * 设置SDK的配置参数
     */
    @Override
    public void setInfo(String mediaId, String appKey) {
        this.appId = mediaId;
        this.appKey = appKey;
    }


    /**
     * 保存配置并打开广告页面
     * @param advertType 广告类型
     */
    @Override
    public void initialize(final Context context, String userId, int advertType) {
        // Each check shows a toast and returns early, so nothing is stored or launched unless the
        // id, key and user id all pass.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            CommonUtils.showToast(context, "请先初始化SDK");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            CommonUtils.showToast(context, "缺少用户ID");
            return;
        }
        // Besides an empty value, the literal text null or NULL is turned away as a user id.
        if ("null".equals(userId) || "NULL".equals(userId)) {
            CommonUtils.showToast(context, "用户ID不能为null或者NULL");
            return;
        }
        this.userId = userId;
        this.advertType = advertType;
        // All settings are written before startActivity, so they are already in storage when the
        // page opens.
        CommonUtils.putString(context, "media_id", appId);
        CommonUtils.putString(context, "app_key", appKey);
        CommonUtils.putString(context, "user_id", this.userId);

        CommonUtils.putString(context, "advert_id", advertId);
        CommonUtils.putInt(context, "advert_type", this.advertType);
        CommonUtils.putString(context, "title", title);

        CommonUtils.putInt(context, "title_bar_color", titleBarColor);
        CommonUtils.putInt(context, "title_color", titleColor);
        // The dark-mode flag goes to its own preferences file with a synchronous commit, not
        // through CommonUtils.
        context.getSharedPreferences("dy_ad_config", Context.MODE_PRIVATE)
                .edit().putBoolean("is_dark", darkMode).commit();

        Intent intent = new Intent();
        intent.putExtra("url", "https://h5.portal.example/home");
        intent.setClass(context, WebViewActivity.class);
        // NEW_TASK is needed for startActivity to work from a context that is not an Activity,
        // such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置客户端标题栏颜色
     */
    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    /**
     * Request timeout handed over by the OAID service.
     */
    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void saveOaid(Context context, String oaid) {
        CommonUtils.putString(context, "oaid", oaid);
    }
}
