/*
 * Screen operations for recommended-task results: first results, further results, a warning, and
 * inherited error reporting.
 */
package app.results;

import app.model.RecommendedTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface ResultView extends ErrorHandler {

    void showWarning(String message);

    void showResults(List<RecommendedTask> tasks);

    void showMoreResults(List<RecommendedTask> tasks);
}
