/*
 * View side of record loading, with one method for general records and one for completed records.
 */
package app.mvp.record;

import app.model.FlushRecord;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RecordView extends ErrorHandler {
    void showRecords(List<FlushRecord> records);

    void showCompletedRecords(List<FlushRecord> records);
}
