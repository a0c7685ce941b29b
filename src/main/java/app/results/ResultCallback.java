/*
 * Observer for recommended-task results that turns a null or empty list into a failure with code
 * -88 and a fixed message. Otherwise it shows the tasks on the ResultPresenter's view. These
 * failures go through onFailure itself, so the null-view check still applies.
 */
package app.results;

import app.model.RecommendedTask;
import app.net.request.ApiObserver;

import java.util.List;

public class ResultCallback extends ApiObserver {
    public final ResultPresenter presenter;
    public final int index;

    public ResultCallback(ResultPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onSuccess2(Object body) {
        // An empty result is reported as a failure
        if (body == null) {
            onFailure(-88, "没有找到更多信息哦~");
            return;
        }
        List<RecommendedTask> tasks = (List<RecommendedTask>) body;
        if (tasks.size() == 0) {
            onFailure(-88, "没有找到更多信息哦~");
        } else {
            if (presenter.handler != null) {
                // Index 1 calls showResults; any other value, such as 2, calls showMoreResults.
                if (index == 1) {
                    presenter.handler.showResults(tasks);
                } else {
                    presenter.handler.showMoreResults(tasks);
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
