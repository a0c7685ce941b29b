/*
 * View for fresh-task items and gift claims: items list, loading text, success, and errors tagged
 * with the claimed id.
 */
package app.presenter.request;

import app.model.FreshTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RequestView extends ErrorHandler {
    void showItems(List<FreshTask> records);

    void showLoading(String loadingMsg);

    void showSuccess();

    void showErrorWithId(int code, String msg, Integer id);

}
