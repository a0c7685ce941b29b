/*
 * The report detail screen shows one task and receives errors through the inherited handler.
 */
package app.mvp.report;

import app.model.Task;
import app.net.proxy.ErrorHandler;

public interface ReportDetailView extends ErrorHandler {
    void showDetailInfo(Task task);
}
