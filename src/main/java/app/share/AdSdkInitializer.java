/*
 * Creating an instance initializes XWAdSdk with the application-wide BaseApplication instance and
 * turns the SDK's logging off; the given context is only stored.
 */
package app.share;

import android.content.Context;

import com.sysaro.android.zxlib.base.BaseApplication;
import com.xianwan.sdklibrary.helper.XWAdSdk;

public class AdSdkInitializer {
    public static AdSdkInitializer instance;

    public Context context;

    public AdSdkInitializer(Context ctx) {
        this.context = ctx;
        //初始化
        XWAdSdk.init(BaseApplication.instance, "YOUR_APP_ID", "YOUR_APP_KEY");
        XWAdSdk.showLOG(false);
    }
}
