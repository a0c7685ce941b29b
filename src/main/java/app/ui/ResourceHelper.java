/*
 * Looks up layout and view ids by resource name in the application's own package and inflates
 * layouts by name. One shared helper is built from the first context passed to getInstance; later
 * contexts are ignored once it exists.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import app.common.CommonUtils;

/**
 * @Description: 资源获取帮助类
 */
public class ResourceHelper {


    public static volatile ResourceHelper instance;
    public Context context = null;
    public Resources resources;
    public LayoutInflater inflater;


    public ResourceHelper(Context ctx) {
        if (ctx != null) {
            this.context = ctx.getApplicationContext();
        }
        // With a null ctx, context stays null and this line throws; getInstance catches that,
        // leaving instance null so a later call can retry.
        resources = this.context.getResources();
        inflater = LayoutInflater.from(this.context);
    }

    public static ResourceHelper getInstance(Context ctx) {
        if (instance == null) {
            try {
                instance = new ResourceHelper(ctx);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.logException("ExceptionShanYanTask", "LCMResource " + " Exception_e=", e);
            }
        }
        return instance;
    }

    /**
     * Returns null when resources are missing or the name has no layout, since getIdentifier
     * returns 0 then.
     */
    public View inflateLayout(String resourceName) {
        View resourceView = null;
        if (resources != null) {
            int resourceId = resources.getIdentifier(resourceName, "layout", context.getPackageName());
            if (inflater != null) {
                if (resourceId != 0) {
                    // No parent is passed, so the caller attaches the view itself.
                    resourceView = inflater.inflate(resourceId, null);
                }
            }
        }
        return resourceView;
    }

    /**
     * Returns 0 when the name is unknown or resources are unavailable.
     */
    public int getIdResource(String name) {
        int id = 0;
        if (resources != null) {
            id = resources.getIdentifier(name, "id", context.getPackageName());
        }
        return id;

    }


}
