/*
 * Timer search screen contract: results with a refresh flag, update confirmation and a loading
 * message.
 */
package app.order.search;

import app.model.TaskSchedule;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface SearchView extends ErrorHandler {
    void showResults(List<TaskSchedule> data, boolean refresh);
    void onConfirmed(int state, Integer extraTime);
    void showLoading(String message);
}
