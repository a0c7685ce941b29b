/*
 * Receives fund record lists, with refreshRecords for page 1 and showRecords for later pages, and
 * errors through ErrorHandler.
 */
package app.records.list;

import app.model.FundRecord;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RecordListView extends ErrorHandler {
    void showRecords(List<FundRecord> list);
    void refreshRecords(List<FundRecord> list);
}
