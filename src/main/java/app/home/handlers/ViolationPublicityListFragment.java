/*
 * Displays violation publicity entries in a paged list. requestPage asks PagePresenter's model for
 * a page and subscribes a PageCallback tagged with that page number. showItems is where loaded
 * entries arrive: it ends both refresh and load-more, then replaces or appends according to
 * clearCache. Items do nothing when clicked, and bindViews adds 15 dp of top padding.
 */
package app.home.handlers;

import android.view.View;

import app.model.ListItem;
import app.net.api.TaskApi;
import app.item.page.PageCallback;
import app.item.page.PagePresenter;
import app.item.page.PageView;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.zx.core.code.adapter.AA_ViolationPublicityAdapter;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public class ViolationPublicityListFragment extends AA_BaseListFragment implements PageView {
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_ViolationPublicityAdapter(getContext());
    }

    @Override
    public void onChildClick(View view, String action, int position, Object data) {

    }

    @Override
    public void onItemClick2(int position, Object data) {

    }

    @Override
    public void requestPage(int pageSize, int pageNo) {
        PagePresenter pagePresenter = (PagePresenter) this.presenter;
        AppUtils.subscribe(((TaskApi) pagePresenter.model).getViolateInfo(pageSize, pageNo),
                new PageCallback(pagePresenter, pageNo));
    }

    @Override
    public ApiProxy createPresenter() {
        return new PagePresenter(this);
    }

    @Override
    public CharSequence getTipsText() {
        // Returns an empty tip text, where the other list fragments here return null.
        return "";
    }

    @Override
    public void showItems(List<ListItem> items, boolean clearCache) {
        this.loadingDialog.cancel();
        this.smartRefreshLayout.finishRefresh();
        this.smartRefreshLayout.finishLoadMore();
        // clearCache true drops the old entries, as on a refresh; false appends the new page after
        // them.
        if (clearCache) {
            this.dataList.clear();
        }
        this.dataList.addAll(items);
        ((AA_ViolationPublicityAdapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The top padding is 15 times the one-dp pixel size, so a device where one dp is 3 px gets
        // 45 px.
        this.content_layout.setPadding(0, AppUtils.getOneDpPx() * 15, 0, 0);
    }
}
