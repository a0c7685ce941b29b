/*
 * Holds the RecordsView handler that RecordsCallback reads; onInit performs no setup.
 */
package app.records.page;

import app.net.api.ApiPresenter;

public class RecordsPresenter extends ApiPresenter<RecordsView> {
    public RecordsPresenter(RecordsView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }
}
