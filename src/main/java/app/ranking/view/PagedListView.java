/*
 * Receives RecommendedTask lists through two callbacks, onListLoaded and onMoreLoaded, each with a
 * hasMore flag.
 */
package app.ranking.view;

import app.model.RecommendedTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface PagedListView extends ErrorHandler {

    void onListLoaded(List<? extends RecommendedTask> list, boolean hasMore);

    void onMoreLoaded(List<? extends RecommendedTask> list, boolean hasMore);
}
