/*
 * Shows system announcements as a paged, pull-to-refresh list. requestPage fetches a page through
 * the presenter's model and subscribes a SearchResultCallback built with that presenter and the
 * page number. showResults is the SearchView entry point for loaded items: it ends the loading
 * indicators, then replaces or extends the shared dataList before redrawing the adapter. The click
 * handlers are empty, so items are display-only.
 */
package app.home.handlers;

import android.view.View;

import app.model.AnnouncementItem;
import app.net.api.TaskApi;
import c.a.a.a.m.history.SearchPresenter;
import c.a.a.a.m.history.SearchResultCallback;
import c.a.a.a.m.history.SearchView;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.zx.core.code.adapter.AA_SystemAnnouncementAdapter;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public class AnnouncementListFragment extends AA_BaseListFragment implements SearchView {
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_SystemAnnouncementAdapter(getContext());
    }

    @Override
    public void onChildClick(View clickView, String actionName, int actionCode, Object model) {

    }

    @Override
    public void onItemClick2(int position, Object model) {

    }

    @Override
    public void requestPage(int pageSize, int page) {
        // The cast holds only because createPresenter returns a SearchPresenter, which the base
        // class stores in presenter.
        SearchPresenter searchPresenter = (SearchPresenter) presenter;
        AppUtils.subscribe(((TaskApi) searchPresenter.model).getSystemNotices(pageSize, page),
                new SearchResultCallback(searchPresenter, page));
    }

    @Override
    public ApiProxy createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void showResults(List<AnnouncementItem> items, boolean clearCache) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // clearCache true replaces the list, as on a refresh; false appends, so a newly loaded
        // page lands after the items already shown.
        if (clearCache) {
            dataList.clear();
        }
        dataList.addAll(items);
        ((AA_SystemAnnouncementAdapter) adapter).notifyDataSetChanged();
    }
}
