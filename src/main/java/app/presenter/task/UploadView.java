/*
 * Upload view: showProgress for each image message, showUploading once the task is being
 * submitted.
 */
package app.presenter.task;

import app.net.proxy.ApiCallback;

public interface UploadView extends ApiCallback<String> {

    void showUploading();

    void showProgress();
}
