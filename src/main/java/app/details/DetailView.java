/*
 * Screen operations for details: DetailPresenter drives showList and showDetailItem, and
 * ItemDetailCallback drives showEmpty.
 */
package app.details;

import app.net.proxy.ErrorHandler;
import app.reward.model.StageProgress;

import java.util.List;

public interface DetailView extends ErrorHandler {

    void showList(List<StageProgress> list);

    void showEmpty();

    void hideLoading();

    void showDetailItem(Object data);
}
