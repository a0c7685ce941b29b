/*
 * Callbacks for the fund record screen: replacing or appending records, a loading state, a success
 * signal without data, and errors.
 */
package app.record;

import app.model.FundRecord;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RecordView extends ErrorHandler {

    /**
     * 显示所有
     */
    void showRecords(List<FundRecord> records);

    /**
     * 显示记录
     */
    void appendRecords(List<FundRecord> records);

    void showLoading();

    void onSuccess();
}
