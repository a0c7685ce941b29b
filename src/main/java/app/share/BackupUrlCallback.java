/*
 * Stores the string returned by a successful request in UrlConfig.backupUrl, the base ShareManager
 * uses for poster links; failures leave the old value.
 */
package app.share;

import app.net.request.ApiObserver;

public class BackupUrlCallback extends ApiObserver<String> {
    public BackupUrlCallback(UrlConfig presenter) {
    }

    @Override
    public void onSuccess2(String data) {
        UrlConfig.backupUrl = data;
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
