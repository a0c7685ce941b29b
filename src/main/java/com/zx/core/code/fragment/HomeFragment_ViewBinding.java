/*
 * Connects the home screen layout to a HomeFragment. The constructor looks up each required view
 * in the source hierarchy, stores typed references in the fragment's fields, and attaches
 * debounced click listeners that switch tabs, open screens, show a help dialog or start a request.
 * Every clickable view is also kept in one of this object's own fields so that unbind can detach
 * its listener later. The listeners capture the fragment passed to the constructor and use it at
 * click time. unbind may run once after construction; a second call throws IllegalStateException.
 */
package com.zx.core.code.fragment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.tag.ui.OptionDialog;
import app.home.handlers.DismissDialogListener;
import app.mvp.records.RecordsView;
import app.mvp.records.RecordsPresenter;
import app.home.handlers.MakeMoneyCallback;
import app.share.AppHelper;
import app.common.CommonUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zx.core.R;
import com.zx.core.code.activity.EverydayMoneyActivity;
import com.zx.core.code.activity.EverydayWelfareActivity;
import com.zx.core.code.activity.MsgNoticeActivity;
import com.zx.core.code.activity.NewcomerWelfareActivity;
import com.zx.core.code.activity.SystemAnnouncementActivity;
import com.zx.core.code.v2.activity.MoreGameActivity;
import com.zx.core.code.v2.activity.PromotionRewardActivityV2;
import com.zx.core.code.v2.activity.UserRewardActivityV2;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects that
     * it has already run.
     */
    public HomeFragment target;
    /**
     * Each viewXxx field keeps one of the twelve views that got a click listener in the
     * constructor, so unbind can remove that listener and then drop the reference.
     */
    public View viewRecommendLl;
    public View viewRapidlyCheckLl;
    public View viewMsgView;
    public View viewWhatIv;
    public View viewMakeMoneyView;
    public View viewGameMoney;
    public View viewNewUserTask;
    public View viewNewcomer;
    public View viewEverydayMoney;
    public View viewDailySign;
    public View viewPromotionReward;
    public View viewSysNotice;

    /**
     * Every lookup uses a ButterKnife findRequired or castView call, so a missing id, or a view of
     * the wrong class, makes Utils throw while binding instead of leaving a null field. The quoted
     * strings only name the field and method for that error message.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // 绑定主页视图
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // 绑定滑动到顶部的刷新视图
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        // 绑定APPBar
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);

        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'textSwitcher'", TextSwitcher.class);

        // 绑定推荐悬赏
        target.recommendListView = Utils.findRequiredViewAsType(source, R.id.recommend_list_view, "field 'recommendListView'", EmptyRecyclerView.class);

        //绑定极速快审
        target.quickReviewListView = Utils.findRequiredViewAsType(source, R.id.quick_review_list_view, "field 'quickReviewListView'", EmptyRecyclerView.class);

        // 绑定推荐图标
        target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommendIv, "field 'recommendIv'", ImageView.class);

        target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommendTv, "field 'recommendTv'", TextView.class);

        // 绑定推荐切换点击按钮
        viewRecommendLl = Utils.findRequiredView(source, R.id.recommendLl, "field 'recommendLl' and method 'onClickSelect'");
        target.recommendLl = Utils.castView(viewRecommendLl, R.id.recommendLl, "field 'recommendLl'", LinearLayout.class);
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so
        // one tap calls doClick once.
        viewRecommendLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a LinearLayout before handing it on,
                // so switchTab receives the row that was actually tapped, together with true.
                target.switchTab(Utils.castParam(p0, "doClick", 0, "onClickSelect", 0, LinearLayout.class), true);
                // This assumes the fragment has created loadingDialog by the time a tab row can be
                // clicked.
                target.loadingDialog.show();
            }
        });

        // 绑定极速快审图标
        target.rapidlyCheckIv = Utils.findRequiredViewAsType(source, R.id.rapidly_check_iv, "field 'rapidlyCheckIv'", ImageView.class);

        target.rapidlyCheckTv = Utils.findRequiredViewAsType(source, R.id.rapidly_check_tv, "field 'rapidlyCheckTv'", TextView.class);

        // 绑定极速快审点击按钮
        viewRapidlyCheckLl = Utils.findRequiredView(source, R.id.rapidly_check_ll, "field 'rapidlyCheckLl' and method 'onClickSelect'");
        target.rapidlyCheckLl = Utils.castView(viewRapidlyCheckLl, R.id.rapidly_check_ll, "field 'rapidlyCheckLl'", LinearLayout.class);
        viewRapidlyCheckLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the same handler as the recommend row; only the clicked view that is
                // passed to switchTab differs.
                target.switchTab(Utils.castParam(p0, "doClick", 0, "onClickSelect", 0, LinearLayout.class), true);
                target.loadingDialog.show();
            }
        });

        // 绑定未读数量
        target.unreadTv = Utils.findRequiredViewAsType(source, R.id.unreadTv, "field 'unreadTv'", TextView.class);

        // 绑定首页消息提醒
        viewMsgView = Utils.findRequiredView(source, R.id.msgView, "field 'msgView' and method 'msgView'");
        target.msgView = Utils.castView(viewMsgView, R.id.msgView, "field 'msgView'", FrameLayout.class);
        viewMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // If checkLogin returns false, the click does nothing more and the message screen
                // is not opened.
                if (AppHelper.checkLogin(target.getContext())) {
                    CommonUtils.startActivity(target.getContext(), MsgNoticeActivity.class);
                }
            }
        });

        // 绑定推荐悬赏线
        target.recommendLine = Utils.findRequiredView(source, R.id.recommendLine, "field 'recommendLine'");

        // 绑定极速快审线
        target.rapidlyCheckLine = Utils.findRequiredView(source, R.id.rapidly_check_line, "field 'rapidlyCheckLine'");

        // 绑定首页顶部"banner"
        target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);

        // 绑定新人福利
        target.newcomer_iv = Utils.findRequiredViewAsType(source, R.id.newcomer_iv, "field 'newcomer_iv'", ImageView.class);

        target.tag_iv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'tag_iv'", ImageView.class);

        // 绑定提示
        viewWhatIv = Utils.findRequiredView(source, R.id.what_iv, "field 'what_iv' and method 'what_iv'");
        target.what_iv = Utils.castView(viewWhatIv, R.id.what_iv, "field 'what_iv'", ImageView.class);
        viewWhatIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // 弹出说明对话框，并高亮说明文字中的两个标题
                String tip = "\u63a8\u8350\u60ac\u8d4f\uff1a\u5e73\u53f0\u63a8\u8350\u7684\u5177\u5907\u5b9e\u529b\u7684\u60ac\u8d4f\u4e3b\u7684\u4f18\u8d28\u5355\u5b50\u3002\n\u6781\u901f\u5feb\u5ba1\uff1a\u65e9\u4e0a08:00-\u665a\u4e0a23:00\u671f\u95f4\u63d0\u4ea4\u7684\u5355\u5b50\u4e0d\u4f1a\u8d85\u8fc71\u4e2a\u5c0f\u65f6\u5ba1\u6838\uff0c\u8d85\u65f6\u81ea\u52a8\u901a\u8fc7\uff0c\u5176\u4f59\u62a5\u540d\u65f6\u95f4\u8d85\u65f6\u4e0d\u4f1a\u8ba1\u5165\u3002";
                // Each search string is five UTF-16 chars long, so the range from index to index +
                // 5 covers exactly the marker that was found.
                int recommendIndex = tip.indexOf("\u63a8\u8350\u60ac\u8d4f\uff1a");
                int quickReviewIndex = tip.indexOf("\u6781\u901f\u5feb\u5ba1\uff1a");
                // The outer applySpan takes the inner call's result, so both highlights end up on
                // one builder. Each call asks createHighlightSpan for its span separately, and a
                // single span is not reused for both ranges.
                SpannableStringBuilder builder = CommonUtils.applySpan(CommonUtils.applySpan(tip,
                        recommendIndex, recommendIndex + 5, CommonUtils.createHighlightSpan()),
                        quickReviewIndex, quickReviewIndex + 5, CommonUtils.createHighlightSpan());
                // A new dialog is built on every click. It is filled in and given a
                // DismissDialogListener, which holds the fragment and this dialog, before show()
                // is called.
                OptionDialog dialog = new OptionDialog(target.getContext());
                dialog.titleTv.setText("\u8bf4\u660e");
                dialog.messageTv.setText(builder);
                dialog.setRowVisibility(1, 8);
                dialog.confirmTv.setText("\u6211\u77e5\u9053\u4e86");
                dialog.listener = new DismissDialogListener(target, dialog);
                dialog.show();
            }
        });

        CoordinatorLayout coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        viewMakeMoneyView = Utils.findRequiredView(source, R.id.makeMoneyView, "field 'makeMoneyView' and method 'makeMoneyView'");
        FrameLayout makeMoneyView = Utils.castView(viewMakeMoneyView, R.id.makeMoneyView, "field 'makeMoneyView'", FrameLayout.class);
        viewMakeMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // 登录后交给 presenter 处理
                if (AppHelper.checkLogin(target.getContext())) {
                    // The request is only sent while presenter.view is non-null. The call itself
                    // comes from listPresenter's api, but its result goes to a MakeMoneyCallback
                    // built around presenter, so both presenters must exist at click time.
                    RecordsPresenter presenter = target.presenter;
                    RecordsView homeView = presenter.view;
                    if (homeView != null) {
                        CommonUtils.request(target.listPresenter.api.getNowTask(), new MakeMoneyCallback(presenter));
                    }
                }
            }
        });
        ImageView make_money_iv = Utils.findRequiredViewAsType(source, R.id.make_money_iv, "field 'make_money_iv'", ImageView.class);

        // 绑定跳转游戏赚钱
        viewGameMoney = Utils.findRequiredView(source, R.id.game_money, "field 'gameMoney' and method 'gameMoney'");
        // gameMoney is stored as a plain View with no cast, so any view type with this id is
        // accepted.
        target.gameMoney = viewGameMoney;
        viewGameMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CommonUtils.startActivity(target.getContext(), MoreGameActivity.class);
            }
        });

        // 绑定跳转新人任务
        viewNewUserTask = Utils.findRequiredView(source, R.id.new_user_task, "method 'new_user_task'");
        viewNewUserTask.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CommonUtils.startActivity(target.getContext(), UserRewardActivityV2.class);
            }
        });

        // 绑定跳转新人福利
        viewNewcomer = Utils.findRequiredView(source, R.id.newcomer, "method 'newcomer'");
        viewNewcomer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Newcomer and everyday money are launched through the fragment's own
                // startActivity with an explicit Intent. The other screens go through
                // CommonUtils.startActivity, which takes the context and the class.
                target.startActivity(new Intent(target.getContext(), NewcomerWelfareActivity.class));
            }
        });

        // 绑定跳转每日赚钱
        viewEverydayMoney = Utils.findRequiredView(source, R.id.everyday_money, "method 'everyday_money'");
        viewEverydayMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startActivity(new Intent(target.getContext(), EverydayMoneyActivity.class));
            }
        });

        // 绑定跳转每日福利
        viewDailySign = Utils.findRequiredView(source, R.id.dailySign, "method 'dailySign'");
        viewDailySign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CommonUtils.startActivity(target.getContext(), EverydayWelfareActivity.class);
            }
        });

        // 绑定跳转推广奖励
        viewPromotionReward = Utils.findRequiredView(source, R.id.promotionReward, "method 'promotionReward'");
        viewPromotionReward.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CommonUtils.startActivity(target.getContext(), PromotionRewardActivityV2.class);
            }
        });

        // 绑定跳转系统公告
        viewSysNotice = Utils.findRequiredView(source, R.id.sysNotice, "method 'sysNotice'");
        viewSysNotice.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            CommonUtils.startActivity(target.getContext(), SystemAnnouncementActivity.class);
        }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before the fragment's fields, so a repeated
        // call finds null and throws right away.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the 22 fragment view fields that the constructor set, so the fragment
        // keeps no references to the old view hierarchy.
        target.recyclerView = null;

        target.swipeRefreshLayout = null;

        target.appBarLayout = null;

        target.textSwitcher = null;

        target.recommendListView = null;

        target.quickReviewListView = null;

        target.recommendIv = null;

        target.recommendTv = null;

        target.recommendLl = null;

        target.rapidlyCheckIv = null;

        target.rapidlyCheckTv = null;

        target.rapidlyCheckLl = null;

        target.unreadTv = null;

        target.msgView = null;

        target.recommendLine = null;

        target.rapidlyCheckLine = null;

        target.home_banner = null;

        target.newcomer_iv = null;

        target.tag_iv = null;

        target.what_iv = null;

        target.smartRefreshLayout = null;

        target.gameMoney = null;

        // Each of the twelve listeners is removed before its reference is dropped, so a view that
        // outlives this binding no longer calls back into the fragment.
        viewRecommendLl.setOnClickListener(null);
        viewRecommendLl = null;
        viewRapidlyCheckLl.setOnClickListener(null);
        viewRapidlyCheckLl = null;
        viewMsgView.setOnClickListener(null);
        viewMsgView = null;
        viewWhatIv.setOnClickListener(null);
        viewWhatIv = null;
        viewMakeMoneyView.setOnClickListener(null);
        viewMakeMoneyView = null;
        viewGameMoney.setOnClickListener(null);
        viewGameMoney = null;
        viewNewUserTask.setOnClickListener(null);
        viewNewUserTask = null;
        viewNewcomer.setOnClickListener(null);
        viewNewcomer = null;
        viewEverydayMoney.setOnClickListener(null);
        viewEverydayMoney = null;
        viewDailySign.setOnClickListener(null);
        viewDailySign = null;
        viewPromotionReward.setOnClickListener(null);
        viewPromotionReward = null;
        viewSysNotice.setOnClickListener(null);
        viewSysNotice = null;
    }
}
