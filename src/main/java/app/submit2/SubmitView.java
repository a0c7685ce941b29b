/*
 * View contract for submission: a progress message, then success or an inherited error.
 */
package app.submit2;

import app.net.proxy.ErrorHandler;

public interface SubmitView extends ErrorHandler {

    void showSubmitting(String message);

    void onSuccess();
}
