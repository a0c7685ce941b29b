/*
 * Contract for the records screen: a message, the first page of review items, later pages, a total
 * count and the inherited error handling.
 */
package app.records;

import app.model.ReviewItem;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RecordsView extends ErrorHandler {

    void showMessage(String message);

    void showRecordsFirstPage(List<ReviewItem> result);

    void showRecords(List<ReviewItem> result);

    void showRecordCount(Integer total);
}
