/*
 * Screen operations the action presenter can call, plus error reporting inherited from
 * ErrorHandler.
 */
package app.actions;

import app.model.UploadedFile;
import app.net.proxy.ErrorHandler;

import java.util.ArrayList;

public interface ActionView extends ErrorHandler {

    void showActions(ArrayList<UploadedFile> files);

    void hideLoading();

    void showStatus(int suc);

    void showMessage(String msg);
}
