/*
 * Screen contract for report submission: loading, success, upload progress as total and done
 * counts, and errors.
 */
package app.mvp.report;

import app.net.proxy.ErrorHandler;

public interface ReportView extends ErrorHandler {
    void showLoading();

    void onSubmitSuccess();

    void showUploadProgress(int totalCnt, int count);
}
