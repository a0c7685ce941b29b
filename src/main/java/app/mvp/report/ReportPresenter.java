/*
 * Presenter used by the report observers, which read its view and API fields; it adds no behaviour
 * of its own.
 */
package app.mvp.report;

import app.net.api.ApiPresenter;

public class ReportPresenter extends ApiPresenter<ReportView> {

    public ReportPresenter(ReportView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }



}
