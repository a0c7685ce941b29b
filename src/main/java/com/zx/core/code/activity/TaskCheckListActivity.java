/*
 * Lists the submissions of one managed task under three tabs, pending, passed and rejected, each a
 * ReviewListFragment filtered by a status code. The pending tab supports a batch mode.
 * setBatchMode mirrors the batchMode flag into the pending fragment and into its
 * TaskCheckListAdapter's editMode, and the adapter's checkedItems map holds the selection.
 * Select-all and one-click pass act on that map, and the batch request goes through the pending
 * fragment's RecordsPresenter. Event bus messages keep the select-all box and the selection count
 * in step, and end batch mode after a successful batch.
 */
package com.zx.core.code.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.adapter.TaskCheckListAdapter;
import app.model.RejectRequest;
import app.model.ReviewItem;
import app.model.TaskSummary;
import app.task.status.TaskStatus;
import app.share.KeyValue;
import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.pager.TabPagerAdapter;
import app.util2.AppUtils;
import app.util2.Logger;
import app.net.proxy.ApiProxy;
import app.net.proxy.ErrorHandler;
import app.net.api.TaskApi;
import app.records.RecordCountCallback;
import app.records.RecordsPresenter;
import app.records.RecordsView;
import c.a.a.a.h.review.ReviewListFragment;

import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于审核待办事项
 */
public class TaskCheckListActivity extends BaseActivity {
    /**
     * The pending fragment is kept by name because batch mode, select-all and one-click pass all
     * work through it.
     */
    public ReviewListFragment pendingFragment, passedFragment, rejectedFragment;
    public List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Whether the pending tab is in multi-select mode; setBatchMode is what keeps the fragment and
     * adapter in step with it.
     */
    public boolean batchMode;

    @BindView(R.id.tabLayout)
    public QMUITabSegment tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;
    @BindView(R.id.selected_check_box)
    public SmoothCheckBox selectedCheckBox;
    @BindView(R.id.selectAll)
    public View selectAll;
    @BindView(R.id.selectAll_tv)
    public TextView selectAll_tv;
    @BindView(R.id.oneClickPass_layout)
    public View oneClickPass_layout;
    @BindView(R.id.oneClickPass_tv)
    public TextView oneClickPass_tv;

    public TaskSummary managerTask;
    public int taskId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_check_list;
    }

    @Override
    public void initView() {
        managerTask = (TaskSummary) getIntent().getSerializableExtra("managerTask");
        // Without a managerTask the task id stays 0, and all three fragments are built with that
        // value.
        if (managerTask != null) {
            taskId = managerTask.getTask().getId();
            managerTask.getWaitAuditCount();
        }

        fragments.clear();
        fragments.add(pendingFragment = new ReviewListFragment());
        pendingFragment.title = "待审核";
        // Each fragment receives the task id in processType and the status code it lists in
        // taskId.
        pendingFragment.processType = taskId;
        pendingFragment.taskId = TaskStatus.TASK_STATUS_SUBMIT.getStatus();

        fragments.add(passedFragment = new ReviewListFragment());
        passedFragment.title = "已通过";
        passedFragment.processType = taskId;
        passedFragment.taskId = TaskStatus.TASK_STATUS_PASS.getStatus();

        fragments.add(rejectedFragment = new ReviewListFragment());
        rejectedFragment.title = "未通过";
        rejectedFragment.processType = taskId;
        rejectedFragment.taskId = TaskStatus.TASK_STATUS_FAIL.getStatus();

        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));

        tabLayout.setDefaultNormalColor(getResources().getColor(R.color.tab_normal));
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.colorPrimaryDark));
        tabLayout.setTabTextSize(AppUtils.dpToPx(14));
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is pending and shows the batch toggle or its cancel label, 1 is
                // passed and offers data export, and 2 is rejected with no title action. The pass
                // bar appears only on page 0 while batch mode is on.
                switch (position) {
                    case 0:
                        title_right_tv.setText(batchMode ? "放弃" : "批量处理");
                        title_right_tv.setVisibility(View.VISIBLE);
                        oneClickPass_layout.setVisibility(batchMode ? View.VISIBLE : View.GONE);
                        break;
                    case 1:
                        title_right_tv.setText("导出数据");
                        title_right_tv.setVisibility(View.VISIBLE);
                        oneClickPass_layout.setVisibility(View.GONE);
                        break;
                    case 2:
                        title_right_tv.setVisibility(View.GONE);
                        oneClickPass_layout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The checkbox is made inert so that only the surrounding selectAll row toggles it,
        // leaving one place that updates the selection.
        selectedCheckBox.setOnClickListener(null);
        selectedCheckBox.setClickable(false);
        selectedCheckBox.setFocusable(false);
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the box without animation, then rebuilds the selection to match.
                boolean isChecked = !selectedCheckBox.isChecked();
                selectedCheckBox.setChecked(isChecked, false);

                if (pendingFragment != null && pendingFragment.batchMode) {
                    TaskCheckListAdapter adapter = (TaskCheckListAdapter) pendingFragment.adapter;
                    if (adapter != null) {
                        try {
                            // checkedItems is cleared first, so unchecking leaves nothing
                            // selected, and checking re-adds every row keyed by its order id
                            // widened to long.
                            if (adapter.editMode && adapter.data != null) {
                                adapter.checkedItems.clear();
                                if (isChecked) {
                                    for (ReviewItem reviewItem : adapter.data) {
                                        adapter.checkedItems.put((long) reviewItem.getTaskOrder().getId(), reviewItem);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Logger.reportError(e);
                        }
                    }
                }
            }
        });

        oneClickPass_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing outside batch mode; with no adapter or an empty selection it only
                // shows a warning.
                if (batchMode) {
                    if (pendingFragment != null) {
                        TaskCheckListAdapter adapter = (TaskCheckListAdapter) pendingFragment.adapter;
                        Map<Long, ReviewItem> checkedItems = (adapter == null) ? null : adapter.checkedItems;
                        if (checkedItems == null || checkedItems.size() < 1) {
                            AppUtils.showWarningToast("请先选择您要通过的选项");
                            return;
                        }

                        // The map's long keys are narrowed back to int ids for the request.
                        ArrayList<Integer> ll = new ArrayList<>();
                        for (long key : checkedItems.keySet()) {
                            ll.add((int) key);
                        }

                        RejectRequest request = new RejectRequest();
                        request.setIds(ll);
                        // Setting reject to FALSE with no reason makes this a batch pass of the
                        // selected ids.
                        request.setReject(Boolean.FALSE);
                        request.setReason(null);

                        RecordsPresenter presenter = (RecordsPresenter) pendingFragment.presenter;
                        ErrorHandler presenterView = presenter.view;
                        if (presenterView != null) {
                            ((RecordsView) presenterView).showMessage("处理中，请稍候..");
                        }
                        // RecordCountCallback receives the result through the pending fragment's
                        // presenter.
                        AppUtils.subscribe(((TaskApi) presenter.model).batchAudit(request), new RecordCountCallback(presenter));
                    }
                }
            }
        });
    }

    @Override
    public void onInitData() {
    }

    @Override
    public ApiProxy createPresenter() {
        // This activity has no presenter of its own; network calls go through the fragments'
        // presenters.
        return null;
    }

    /**
     * Views may not be bound when this runs, hence the null checks. The adapter's editMode is set
     * and the list refreshed so its rows reflect the new mode.
     */
    public final void setBatchMode(boolean mode) {
        batchMode = mode;

        if (title_right_tv != null)
            title_right_tv.setText(batchMode ? "放弃" : "批量处理");

        if (oneClickPass_layout != null) {
            oneClickPass_layout.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        }

        if (pendingFragment != null) {
            pendingFragment.batchMode = batchMode;
            BaseRecyclerAdapter adapter = pendingFragment.adapter;
            if (adapter != null) {
                TaskCheckListAdapter listAdapter = (TaskCheckListAdapter) adapter;
                listAdapter.editMode = batchMode;
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves batch mode first, and a second back closes the screen.
        if (batchMode) {
            setBatchMode(!batchMode);
        } else {
            finish();
        }
    }

    @Override
    public void onMsg(KeyValue msg) {
        super.onMsg(msg);
        if (msg != null) {
            // A successful batch ends batch mode.
            if (msg.key == "TASK_CHECK_BATCH_SUCCESS") {
                setBatchMode(false);
            } else if (msg.key == "TASK_CHECK_SELECT_UPDATE") {
                if (oneClickPass_tv != null) {
                    BaseRecyclerAdapter adapter = pendingFragment.adapter;
                    Map<Long, ReviewItem> checkedItems = (adapter == null) ? null : ((TaskCheckListAdapter) adapter).checkedItems;

                    if (checkedItems != null) {
                        int selectedCount = checkedItems.size();
                        int hasCount = (pendingFragment.adapter != null) ? pendingFragment.adapter.getItemCount() : 0;
                        // The box is ticked only when every row is selected and there is at least
                        // one. With 3 of 3 it shows ticked with "全不选", while 2 of 3 or 0 of 0
                        // shows unticked with "全选". The button label carries the count, for
                        // example 通过选中项（2）.
                        if (selectedCount == hasCount && selectedCount != 0) {
                            selectedCheckBox.setChecked(true, false);
                            selectAll_tv.setText("全不选");
                        } else {
                            selectedCheckBox.setChecked(false, false);
                            selectAll_tv.setText("全选");
                        }
                        oneClickPass_tv.setText("通过选中项（" + selectedCount + "）");
                    } else {
                        // With no adapter the display falls back to nothing selected.
                        selectedCheckBox.setChecked(false, false);
                        selectAll_tv.setText("全选");
                        oneClickPass_tv.setText("通过选中项（0）");
                    }
                }
            }
        }
    }

}
