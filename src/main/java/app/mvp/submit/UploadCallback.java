/*
 * Reusable observer for the last-audit header: success passes the header to the presenter's view,
 * and failure calls showHeader(null), so the view hears back in both cases, unlike fetchHeader,
 * which drops failures.
 */
package app.mvp.submit;

import app.model.TaskAudit;
import app.net.request.ApiObserver;

public class UploadCallback extends ApiObserver<TaskAudit> {
    public final SubmitPresenter presenter;

    public UploadCallback(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(int code, String msg) {
        if (presenter.handler != null) presenter.handler.showHeader(null);
    }

    @Override
    protected void onSuccess2(TaskAudit header) {
        if (presenter.handler != null) presenter.handler.showHeader(header);

    }
}
