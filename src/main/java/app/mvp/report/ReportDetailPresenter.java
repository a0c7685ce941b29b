/*
 * Presenter for the report detail screen; it stores its view through the base class and does no
 * work at init.
 */
package app.mvp.report;

import app.net.api.ApiPresenter;

public class ReportDetailPresenter extends ApiPresenter<ReportDetailView> {
    public ReportDetailPresenter(ReportDetailView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
