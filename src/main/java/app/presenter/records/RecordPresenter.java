/*
 * ApiPresenter for RecordView whose onInit override does nothing, so initialisation adds no work.
 */
package app.presenter.records;

import app.net.api.ApiPresenter;

public class RecordPresenter extends ApiPresenter<RecordView> {
    public RecordPresenter(RecordView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

}
