// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit;

/** Told when an unread count changes: the count's type (see UnReadManager) and the new count. */
public interface Observer {
    void update(int type, Object data);
}
