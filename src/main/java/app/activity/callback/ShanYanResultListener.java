/*
 * Sets AppFlags.flagTwo to true only when the code is 1022 and to false for any other code; the
 * message is ignored.
 */
package app.activity.callback;

import app.service.oss.AppFlags;

public final class ShanYanResultListener implements c.f.b.g.b {
    public static final ShanYanResultListener INSTANCE = new ShanYanResultListener();

    @Override // c.f.b.g.b
    public final void a(int code, String message) {
        boolean isSuccess = true;
        if (code != 1022) {
            isSuccess = false;
        }
        AppFlags.flagTwo = isSuccess;
    }
}
