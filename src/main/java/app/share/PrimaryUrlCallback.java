/*
 * Stores the string returned by a successful request in UrlConfig.primaryUrl, the base
 * ShareManager uses for the copied invite link; failures change nothing.
 */
package app.share;

import app.net.request.ApiObserver;

public class PrimaryUrlCallback extends ApiObserver<String> {
    public PrimaryUrlCallback(UrlConfig presenter) {
    }

    @Override
    public void onSuccess2(String data) {
        UrlConfig.primaryUrl = data;
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
