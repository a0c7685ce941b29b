/*
 * Base for the promoted-friend lists, where subclasses supply the level. requestPage asks
 * relationFriends for one page at that level, filtered by the search box text, and ListCallback
 * handles the results. The search field is shown with a phone-style keyboard for entering user
 * ids.
 */
package app.ui.friend;

import android.text.InputType;
import android.view.View;

import app.list.ListCallback;
import app.list.ListPresenter;
import app.list.ListView;
import app.model.FriendShare;
import app.net.proxy.ApiProxy;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

/**
 * 描述：我的推广好友列表 抽象Fragment
 */
public abstract class PromoteFriendListFragment<RA extends BaseRecyclerAdapter> extends AA_BaseListFragment implements ListView {

    public abstract Integer getLevel();

    @Override
    public void requestPage(int offset, int pageSize) {
        // Casts the presenter made by createPresenter, so both must keep using ListPresenter.
        ListPresenter listPresenter = (ListPresenter) presenter;
        Integer level = getLevel();
        String keyword = AppHelper.getTextOrDefault(search_et, null);
        AppUtils.subscribe(listPresenter.api.relationFriends(level, keyword, offset, pageSize),
                new ListCallback(listPresenter, pageSize));
    }

    @Override
    public ApiProxy createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        search_layout.setVisibility(View.VISIBLE);
        search_et.setHint("请输入用户ID查询");
        search_et.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public void showTotal(int total) {

    }

    /**
     * Adds the page to the current list and ends a load-more. appendRecords below instead clears
     * the list first, ends a refresh and closes the loading dialog.
     */
    @Override
    public void showRecords(List<FriendShare> list) {
        smartRefreshLayout.finishLoadMore();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendRecords(List<FriendShare> list) {
        loadingDialog.cancel();
        smartRefreshLayout.finishRefresh();
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick2(int position, Object data) {
    }

    @Override
    public void onChildClick(View v, String tag, int position, Object data) {

    }


}
