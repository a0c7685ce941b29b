// Stand-in for the DuoYou ad-wall SDK (com.duoyou.ad.sdk, obfuscated c.h.a.a), not served: its H5 wall is not
// reachable here.
package c.h.a.a;

import android.content.Context;
import android.content.Intent;

import com.duoyou.ad.sdk.WebViewActivity;

/** The SDK's entry (DyAdApi). */
public final class a {

    private static final a INSTANCE = new a();

    private a() {
    }

    /** getDyAdApi() */
    public static a e() {
        return INSTANCE;
    }

    /** jumpAdList(context, userId, advertType): opens the wall page; its list URL is not available here. */
    public void d(Context context, String userId, int advertType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("advertType", advertType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
