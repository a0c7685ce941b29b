// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.config;

/** Custom emoji groups; the app adds none, so the built-in set is used. */
public class CustomFaceConfig {
}
