/*
 * Holds a RecordsView for the API presenter base; RecordsCallback and RecordCountCallback read its
 * view, and detach does nothing.
 */
package app.records;

import app.net.api.ApiPresenter;

public class RecordsPresenter extends ApiPresenter<RecordsView> {
    public RecordsPresenter(RecordsView view) {
        super(view);
    }

    @Override
    public void detach() {
    }
}
