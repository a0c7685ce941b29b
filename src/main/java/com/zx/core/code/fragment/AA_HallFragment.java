package com.zx.core.code.fragment;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.UserRankAdapter;
import app.home.handlers.TaskEntryClickListener;
import app.home.handlers.ViewSwitcherTask;
import app.model.RecommendedTask;
import app.model.TitleTag;
import app.net.api.TaskApi;
import app.comment2.CommentListCallback;
import app.comment2.CommentPresenter;
import app.comment2.CommentView;
import app.text.MsgUtils;
import app.popup.ChoicePopup;
import app.share.AppHelper;
import app.share.KeyValue;
import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;
import app.widget.dialog.ProgressDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.Observer;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.UnReadManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AA_HallFragment extends BaseFragment implements View.OnTouchListener, TabLayout.BaseOnTabSelectedListener, OnRefreshLoadMoreListener,
        QMUITabSegment.OnTabSelectedListener, PopupWindow.OnDismissListener, ChoicePopup.SelectionListener, BaseRecyclerAdapter.OnItemClickListener, CommentView, Observer {
    public static final int DEFAULT_INDEX = 0;
    public float downX;
    public float downY;
    public Integer cursor = null;
    public List<RecommendedTask> dataList = new ArrayList();
    @BindView(R.id.filterView)
    public View filterView;
    public ChoicePopup filterPopup = null;
    public List<TitleTag> filterItems = new ArrayList();
    public CountDownTimer countdownTimer;
    public boolean isDragged;
    @BindView(R.id.countdown_time)
    public View countdown_time;
    @BindView(R.id.countdown_time_tv)
    public TextView countdown_time_tv;
    public UserRankAdapter hallAdapter;
    public ProgressDialog loadingDialog;
    public int page = 1;
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    public View empty_layout;
    public Timer refreshTimer;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.msgView)
    public FrameLayout msgView;
    @BindView(R.id.sort_tabLayout)
    public QMUITabSegment sort_tabLayout;
    @BindView(R.id.tips_tv)
    public TextView tips_tv;
    @BindView(R.id.title_layout)
    public View title_layout;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.unreadTv)
    public TextView unreadTv;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.recommend_title_tv)
    public TextView recommend_title_tv;
    public int hallType = 1;

    @Override
    public void initData() {
        tabLayout.addOnTabSelectedListener(this);
        countdown_time.setOnTouchListener(this);
        EventBus.getDefault().register(this);
        UnReadManager.getInstance().register(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Register the sort-tab listener only once
        if (!sort_tabLayout.a_4.contains(this)) {
            sort_tabLayout.a_4.add(this);
        }
        filterPopup.setOnDismissListener(this);
        filterPopup.listener = this;
        hallAdapter.listener = this;
        msgView.setOnClickListener(new TaskEntryClickListener(this));
    }

    @Override
    public void initListeners() {
        loadData(true, true);
    }

    @OnClick({R.id.type_tv})
    public void type_tv(TextView typeTv) {
        typeTv.setSelected(!typeTv.isSelected());
        if (typeTv.isSelected()) {
            filterPopup.showAsDropDown(title_layout);
            typeTv.setTextColor(AppUtils.getThemeColor());
            typeTv.getCompoundDrawables()[2].setTint(AppUtils.getThemeColor());

            MsgUtils.postEvent("DISPLAY_BOTTOM_MASK", null, EventBus.getDefault());
            filterView.setVisibility(View.VISIBLE);
        } else {
            typeTv.setTextColor(getResources().getColor(R.color.tab_normal));
            typeTv.getCompoundDrawables()[2].setTint(getResources().getColor(R.color.tab_normal));
            MsgUtils.postEvent("HIDE_BOTTOM_MASK", null, EventBus.getDefault());
            filterView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float absX = Math.abs(motionEvent.getRawX() - this.downX);
            float absY = Math.abs(motionEvent.getRawY() - this.downY);
            StringBuilder builder = MsgUtils.newBuilder("移动中 X:");
            builder.append(absX);
            builder.append("  Y:");
            builder.append(absY);
            Logger.info(Logger.tag, builder.toString());
            if (absX > 10.0f || absY > 10.0f) {
                this.isDragged = true;
                view.setX((view.getX() + motionEvent.getX()) - (view.getWidth() / 2));
                view.setY((view.getY() + motionEvent.getY()) - (view.getHeight() / 2));
            }
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Logger.info(Logger.tag, "抬起手指");
            if (this.isDragged) {
                Logger.info(Logger.tag, "移动后抬起手指");
                this.isDragged = false;
                return true;
            }
        }
        return false;
    }

    public void onItemClicked() {
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        this.page = 1;
        loadData(false, false);
    }

    @Override
    public void S0(int index) {
        tips_tv.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        this.hallType = index + 1;
        buildFilterItems(this.hallType);
        loadData(true, true);
    }

    @Override
    public void U(int index) {
    }

    @Override
    public void bindViews() {
        recommend_title_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        viewSwitcher.setInAnimation(AppUtils.createSlideInFromBottom());
        viewSwitcher.setOutAnimation(AppUtils.createSlideOutToTop());
        refreshTimer = new Timer();
        refreshTimer.schedule(new ViewSwitcherTask(this), 5000, 5000);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.getTabAt(0).setText("全部").setTag("0");
        tabLayout.getTabAt(1).setText("简单").setTag("1");
        tabLayout.getTabAt(2).setText("高价").setTag("2");
        sort_tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.tab_selected));
        sort_tabLayout.setDefaultNormalColor(getResources().getColor(R.color.tab_normal));
        sort_tabLayout.setTabTextSize(AppUtils.dpToPx(14));
        sort_tabLayout.setIndicatorWidthAdjustContent(false);

        sort_tabLayout.e.a.b.add(new QMUITabSegment.Tab("综合"));
        sort_tabLayout.e.a.b.add(new QMUITabSegment.Tab("最新"));
        sort_tabLayout.e.a.b.add(new QMUITabSegment.Tab("简单"));
        sort_tabLayout.e.a.b.add(new QMUITabSegment.Tab("高价"));
        sort_tabLayout.e.a.b.add(new QMUITabSegment.Tab("未做"));
        sort_tabLayout.m(DEFAULT_INDEX, false);

        this.recyclerView.setEmptyView(this.empty_layout);
        this.recyclerView.setAdapter(hallAdapter = new UserRankAdapter(getContext()));
        hallAdapter.data = dataList;

        buildFilterItems(hallType);
        filterPopup = new ChoicePopup(getContext(), filterItems);
        startCountdown();
        loadingDialog = AppUtils.createProgressDialog(getContext());
    }

    public final void buildFilterItems(int hallType) {
        filterItems.clear();
        TitleTag all = new TitleTag();
        all.setTitle("全部");
        all.setTag(null);
        filterItems.add(all);

        if (hallType == 1 || hallType == 2 || hallType == 4 || hallType == 5) {
            TitleTag joinBuyItem = new TitleTag();
            String joinBuyTitle = getString(R.string.ordinary_joinbuy_task);
            joinBuyItem.setTitle(joinBuyTitle);
            joinBuyItem.setTag(AppHelper.getTaskTypeCode(joinBuyTitle));
            filterItems.add(joinBuyItem);

            TitleTag fansItem = new TitleTag();
            String fansTitle = getString(R.string.ordinary_fans_task);
            fansItem.setTitle(fansTitle);
            fansItem.setTag(AppHelper.getTaskTypeCode(fansTitle));
            filterItems.add(fansItem);

            TitleTag paymentItem = new TitleTag();
            String paymentTitle = getString(R.string.ordinary_payment_task);
            paymentItem.setTitle(paymentTitle);
            paymentItem.setTag(AppHelper.getTaskTypeCode(paymentTitle));
            filterItems.add(paymentItem);
        }
        if (hallType == 1 || hallType == 2 || hallType == 3 || hallType == 5) {
            TitleTag followItem = new TitleTag();
            String followTitle = getString(R.string.ordinary_follow_task);
            followItem.setTitle(followTitle);
            followItem.setTag(AppHelper.getTaskTypeCode(followTitle));
            filterItems.add(followItem);
            TitleTag specialItem = new TitleTag();
            String specialTitle = getString(R.string.ordinary_specail_task);
            specialItem.setTitle(specialTitle);
            specialItem.setTag(AppHelper.getTaskTypeCode(specialTitle));
            filterItems.add(specialItem);
        }
        if (hallType == 1 || hallType == 2 || hallType == 5) {
            TitleTag postItem = new TitleTag();
            String postTitle = getString(R.string.ordinary_post_task);
            postItem.setTitle(postTitle);
            postItem.setTag(AppHelper.getTaskTypeCode(postTitle));
            filterItems.add(postItem);
        }

        if (filterPopup != null) {
            filterPopup.populateItems();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hall;
    }

    @Override
    public void onChildClick(View view, String tag, int index, Object obj) {
        RecommendedTask bean = (RecommendedTask) obj;
        onItemClicked();
    }

    @Override
    public void f1(int index) {
    }

    @Override
    public ApiProxy createPresenter() {
        return new CommentPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue messageEvent) {
        if (messageEvent.key == "REQUEST_HALL_SWITCH_LOW") {
            tabLayout.getTabAt(1).select();
        } else if (messageEvent.key == "REQUEST_HALL_SWITCH_HIGH") {
            tabLayout.getTabAt(2).select();
        } else if (messageEvent.key == "HALL_TOP_REFRESH") {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            loadData(true, true);
        }
    }

    @Override
    public void showComments(List<RecommendedTask> list, boolean clear) {
        loadingDialog.cancel();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
        if (clear) {
            this.dataList.clear();
        } else if (list == null || list.size() == 0) {
            if (this.dataList != null) {
                // Nothing more to load: go back to page 1 and re-append up to 15 loaded items
                this.page = 1;
                list = new ArrayList();
                for (RecommendedTask taskMap : dataList) {
                    list.add(taskMap);
                    if (list.size() >= 15) {
                        break;
                    }
                }
            }
        }
        this.dataList.addAll(list);
        this.hallAdapter.notifyDataSetChanged();
        if (clear) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        UnReadManager.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        type_tv(type_tv);
    }

    @Override
    public void onItemClick2(int position, Object data) {
        openGameDetail((RecommendedTask) data);
    }

    @Override
    public void onError2(int code, String msg) {
        if (this.page > 1) {
            this.page--;
        }
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishRefresh();
            this.smartRefreshLayout.finishLoadMore();
        }
        if (loadingDialog != null) {
            this.loadingDialog.cancel();
        }
        AppUtils.showToast(msg);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {
        if (visible) {
            try {
                this.cursor = null;
                this.hallType = 1;
                tabLayout.getTabAt(0).select();
                sort_tabLayout.m(0, false);
                loadData(true, true);
            } catch (Exception e) {
                Logger.reportError(e);
            }
        }
    }

    @Override
    public void update(int index, Object params) {
        updateUnreadBadge();
    }

    public void updateUnreadBadge() {
        int unreadSize = UnReadManager.getInstance().getUnreadTask();
        if (unreadSize > 0) {
            msgView.setVisibility(View.VISIBLE);
            this.unreadTv.setVisibility(View.GONE);
            this.unreadTv.setText(String.valueOf(unreadSize));
        } else {
            msgView.setVisibility(View.VISIBLE);
            this.unreadTv.setVisibility(View.GONE);
            this.unreadTv.setText("");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        this.page++;
        loadData(false, false);
    }

    @Override
    public void x0(int index) {
    }

    public final void startCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        this.countdownTimer = new CountDownTimer(calendar.getTimeInMillis() - System.currentTimeMillis(), 1000) {
            @Override
            public void onFinish() {
                AA_HallFragment.this.startCountdown();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                Object part;
                int millisPerHour = 3600000;
                int hour = (int) ((millisUntilFinished / 1000) / 60 / 60);
                int minute = (int) ((millisUntilFinished - ((long) (hour * millisPerHour))) / 1000 / 60);
                int seconds = (int) (((millisUntilFinished - ((long) (hour * millisPerHour))) - ((long) (minute * 60000))) / 1000);
                StringBuilder sb = new StringBuilder();
                if (hour < 10) {
                    part = MsgUtils.concat("0", hour);
                } else {
                    part = hour;
                }
                sb.append(part);
                sb.append(":");
                if (minute < 10) {
                    part = MsgUtils.concat("0", minute);
                } else {
                    part = minute;
                }
                sb.append(part);
                sb.append(":");
                if (seconds < 10) {
                    part = MsgUtils.concat("0", seconds);
                } else {
                    part = seconds;
                }
                sb.append(part);
                AA_HallFragment.this.countdown_time_tv.setText(sb.toString());
            }
        }.start();
    }

    public void openGameDetail(RecommendedTask bean) {
        AppHelper.openTaskDetailsForEdit(getContext(), bean.getId(), null);
    }

    public void loadData(boolean showLoading, boolean reset) {
        if (showLoading) {
            ProgressDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        if (reset) {
            this.page = 1;
            this.cursor = null;
            // Move the filter popup back to its first entry
            ChoicePopup popup = filterPopup;
            if (popup != null && popup.layout != null) {
                List<TitleTag> items = popup.items;
                if (items != null && items.size() > 1 && popup.selectedItem != popup.items.get(0)) {
                    popup.selectItem((TextView) popup.layout.getChildAt(0), popup.items.get(0));
                }
            }
        }
        ApiProxy presenter = this.presenter;
        if (presenter != null) {
            CommentPresenter commentPresenter = (CommentPresenter) presenter;
            int hallType = this.hallType;
            Integer cursor = this.cursor;
            int page = this.page;
            AppUtils.subscribe(((TaskApi) commentPresenter.model).listHallTasks(hallType, cursor, 25, page),
                    new CommentListCallback(commentPresenter, page));
        }
    }
}
