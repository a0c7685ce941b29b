package app.share;

import android.content.Context;

import app.oaid.OaidImpl;

/**
 * DuoYou ad wall set-up (the home page's DuoYou card): keeps the context the wall is opened from
 * and gives the SDK the app's media id and key, as AdSdkInitializer does for XianWan.
 */
public class DYTool {
    public static DYTool instance;

    public Context context;

    public DYTool(Context context) {
        this.context = context;
        //初始化
        OaidImpl.getInstance().setInfo("YOUR_APP_ID", "YOUR_APP_KEY");
    }
}
