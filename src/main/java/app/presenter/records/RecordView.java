/*
 * View for record lists; RecordListCallback picks showLatest or showHistory by its type.
 */
package app.presenter.records;

import app.model.RecommendedTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RecordView extends ErrorHandler {
    void showLatest(List<RecommendedTask> records);

    void showHistory(List<RecommendedTask> records);
}
