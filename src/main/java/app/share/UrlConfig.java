/*
 * Presenter holding the two static share base URLs. Both stay null until PrimaryUrlCallback and
 * BackupUrlCallback store server results, and ShareManager uses its default while they are null.
 */
package app.share;

import app.net.proxy.ErrorHandler;
import app.user.api.BasePresenter;

public class UrlConfig extends BasePresenter<ErrorHandler> {
    public static String primaryUrl;
    public static String backupUrl;

    public static UrlConfig instance;

    public UrlConfig(ErrorHandler errorListener) {
        super(errorListener);
    }
}
