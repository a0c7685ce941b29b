/*
 * Shows a paged list of follow records for the current user and lets a row open a profile or send
 * a follow request. requestPage picks the API by listType, and the presenter's callbacks report
 * back through showReviews, which clears the list on a refresh and appends on load-more.
 * showMessage reuses the loading dialog for progress text. FollowAdapter receives listType in
 * createAdapter, so the field must be set before that runs.
 */
package app.home.handlers;

import android.view.View;

import app.model.UserFollow;
import app.net.api.TaskApi;
import app.review.ReviewCallbackForwarder;
import app.review.ReviewListCallback;
import app.review.ReviewListRefreshCallback;
import app.review.ReviewPresenter;
import app.review.ReviewView;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.adapter.FollowAdapter;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public class FollowListFragment extends AA_BaseListFragment
        implements ReviewView
{

    public int listType;// 1 或 2：决定 requestPage 请求哪个列表


    @Override
    public void bindViews() {
        super.bindViews();
    }

    @Override
    public CharSequence getTipsText() {
        return null;
    }

    @Override
    public ApiProxy createPresenter() {
        return new ReviewPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new FollowAdapter(getContext(), listType);
    }

    @Override
    public void requestPage(int pageSize, int page) {

        Integer userId;
        // Values other than 1 and 2 send no request. In both branches the request goes out only
        // when checkLogin() returns false. The id from App.userInfo must be numeric, or
        // Integer.parseInt throws NumberFormatException.
        if (listType == 1){
            ReviewPresenter presenter = (ReviewPresenter) this.presenter;
            if (!presenter.checkLogin()){
                userId = Integer.parseInt(App.userInfo.getId());

                AppUtils.subscribe(
                        ((TaskApi) presenter.api).getSubscribe(userId,page)
                        , new ReviewListCallback(presenter,page));
            }

        }else if (listType == 2){
            ReviewPresenter presenter = (ReviewPresenter) this.presenter;
            if (!presenter.checkLogin()){

                userId = Integer.parseInt(App.userInfo.getId());

                AppUtils.subscribe(
                        ((TaskApi) presenter.api).getFans(userId,page)
                        , new ReviewListRefreshCallback(presenter,page));
            }
        }
    }

    @Override
    public void showReviews(List<UserFollow> records,boolean isLoadMore) {
        // Ends both the refresh and load-more indicators, since this one method serves both kinds
        // of request.
        loadingDialog.cancel();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();

        if(!isLoadMore){// 刷新
            dataList.clear();
        }


        // A null record list adds nothing, so a refresh that returns null leaves the list empty.
        if(records != null){
            dataList.addAll(records);
        }

        FollowAdapter adapter = (FollowAdapter) this.adapter;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        loadingDialog.cancel();
        // Instead of showing an empty state, asks again for the current pageIndex with a page size
        // of 25.
        requestPage(25,pageIndex);
    }

    @Override
    public void showMessage(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }


    @Override
    public void onItemClick2(int position, Object obj) {
        UserFollow userFollow = (UserFollow) obj;

        AppHelper.openUserInfo(getContext(),userFollow.getUserId());
    }

    @Override
    public void onChildClick(View view, String tag, int position, Object obj) {

        UserFollow userFollow = (UserFollow) obj;

        if(tag.equals("关注")){
            ReviewPresenter presenter = (ReviewPresenter) this.presenter;

            Integer userId = userFollow.getUserId();
            // The progress text is shown only when the presenter's view is set. The follow request
            // is sent either way, with 2 passed on as given.
            ErrorHandler presenterView = presenter.view;
            if (presenterView != null) {
                ((ReviewView) presenterView).showMessage("处理中...");
            }
            AppUtils.subscribe(((TaskApi) presenter.api).followUser(userId, 2), new ReviewCallbackForwarder(presenter));
        }
    }
}
