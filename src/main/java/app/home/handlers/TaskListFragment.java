/*
 * Shows a paged list of hall tasks on a white, side-padded background with a red tips line.
 * requestPage calls listHallByType, and RecordListCallback then reports back through showLatest,
 * which replaces the list, or through showHistory, which appends to it. Tapping a row opens that
 * task's details.
 */
package app.home.handlers;

import android.graphics.Color;
import android.view.View;

import app.adapter.WhiteBackgroundAdapter;
import app.model.RecommendedTask;
import app.model.Task;
import app.presenter.records.RecordListCallback;
import app.presenter.records.RecordPresenter;
import app.presenter.records.RecordView;
import app.share.AppHelper;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import com.tencent.qcloud.tim.uikit.R;
import com.zx.core.code.fragment.AA_BaseListFragment;

import java.util.List;

public class TaskListFragment extends AA_BaseListFragment
        implements RecordView
{


    @Override
    public void bindViews() {
        super.bindViews();
        // The tips text is drawn in red over a white content area, padded on the left and right by
        // 8 times AppUtils.getOneDpPx().
        tips_tv.setTextColor(Color.RED);

        content_layout.setBackgroundResource(R.color.white);
        content_layout.setPadding(AppUtils.getOneDpPx() * 8,0,(AppUtils.getOneDpPx() * 8),0);
    }

    @Override
    public CharSequence getTipsText() {
        return "*该榜单筛选出了适合新用户的悬赏任务";
    }

    @Override
    public ApiProxy createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new WhiteBackgroundAdapter(getContext());
    }

    @Override
    public void requestPage(int pageSize, int page) {
        RecordPresenter presenter = (RecordPresenter) this.presenter;

        // Only pageSize and page change between calls; the other arguments are passed as fixed
        // values.
        AppUtils.subscribe(presenter.api.listHallByType(1,1,null,1,pageSize,page)
                , new RecordListCallback(presenter,page));
    }

    @Override
    public void showHistory(List<RecommendedTask> records) {
        // Unlike showLatest, this path leaves the loading dialog as it is and ends only the
        // load-more indicator.
        this.smartRefreshLayout.finishLoadMore();

        // 追加
        this.dataList.addAll(records);

        WhiteBackgroundAdapter adapter = (WhiteBackgroundAdapter) this.adapter;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLatest(List<RecommendedTask> records) {
        this.loadingDialog.cancel();
        this.smartRefreshLayout.finishRefresh();

        // Clears before adding, so a refresh replaces earlier pages instead of stacking on them.
        dataList.clear();
        this.dataList.addAll(records);

        WhiteBackgroundAdapter adapter = (WhiteBackgroundAdapter) this.adapter;
        adapter.notifyDataSetChanged();
    }

    /**
     * Child clicks have no effect on this list.
     */
    @Override
    public void onChildClick(View view, String tag, int position, Object obj) {

    }

    @Override
    public void onItemClick2(int position, Object obj) {
        Task task = (Task) obj;
        AppHelper.openTaskDetailsForEdit(this.getActivity()
                ,task.getId(),null);
    }
}
