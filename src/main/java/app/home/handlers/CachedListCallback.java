package app.home.handlers;

import app.model.RecommendedTask;
import app.ranking.view.PagedListView;
import app.util2.AppUtils;

import java.util.List;

public final class CachedListCallback implements PagedListView {

    @Override
    public void onError2(int i, String str) {

    }

    /**
     * Only the first-page result is kept, in the static AppUtils.items. Errors and further
     * pages are ignored.
     */
    @Override
    public void onListLoaded(List<? extends RecommendedTask> tasks, boolean hasMore) {
        AppUtils.items = tasks;
    }

    @Override
    public void onMoreLoaded(List<? extends RecommendedTask> tasks, boolean hasMore) {

    }
}
