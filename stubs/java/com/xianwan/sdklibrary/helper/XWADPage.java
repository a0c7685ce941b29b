// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary), not served: its web service is not reachable
// here, so the wall reports that it is unavailable.
package com.xianwan.sdklibrary.helper;

import android.widget.Toast;

/** Opens the game wall. */
public final class XWADPage {

    private XWADPage() {
    }

    /** The wall's pages cannot be loaded here: tells the user so. */
    public static void jumpToAD(XWADPageConfig config) {
        if (XWAdSdk.context == null) {
            throw new IllegalStateException("XWAdSdk.init must be called first");
        }
        Toast.makeText(XWAdSdk.context, config.actionBarTitle + "暂不可用", Toast.LENGTH_SHORT).show();
    }
}
