package app.activity.callback;

import app.service.oss.AppFlags;

/**
 * Sets flagTwo only when the code is 1022; the message is ignored.
 */
public final class ShanYanResultListener implements c.f.b.g.b {
    public static final ShanYanResultListener INSTANCE = new ShanYanResultListener();

    @Override // c.f.b.g.b
    public final void a(int i, String str) {
        boolean z = true;
        if (i != 1022) {
            z = false;
        }
        AppFlags.flagTwo = z;
    }
}
