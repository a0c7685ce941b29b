/*
 * Runs the promoted-friends screen: two pages of friend lists under a tab bar, plus a panel of
 * today's and cumulative promotion counts and earnings. createPresenter supplies a
 * SummaryPresenter, and onInitData casts it back to reach its TaskApi and subscribe the
 * getTodayTotalCount request with a SummaryCallback built on that presenter. onSuccess, from
 * ApiCallback, formats the six count lines with coloured suffixes and shows data_layout once all
 * of them are filled. Errors and the start hook do nothing, so the panel keeps whatever state it
 * had.
 */
package com.zx.core.code.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.model.TodayTotalCount;
import app.net.api.TaskApi;
import app.net.proxy.ApiCallback;
import app.list.SummaryPresenter;
import app.list.SummaryCallback;
import app.net.proxy.ApiProxy;
import app.ui.base.BaseFragment;
import app.ui.friend.LevelOneFriendFragment;
import app.ui.friend.LevelTwoFriendFragment;
import app.ui.pager.TabPagerAdapter;
import app.util2.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广好友
 */
public class PromotionFriendsActivity extends BaseActivity implements ApiCallback<TodayTotalCount> {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Page order here is tab order: initView adds the level-one fragment first and reads titles
     * from indexes 0 and 1, and the pager adapter is given this same list.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.today_promote_one_tv)
    public TextView today_promote_one_tv;
    @BindView(R.id.today_promote_two_tv)
    public TextView today_promote_two_tv;
    @BindView(R.id.today_tv)
    public TextView today_tv;
    @BindView(R.id.total_promote_one_tv)
    public TextView total_promote_one_tv;
    @BindView(R.id.total_promote_two_tv)
    public TextView total_promote_two_tv;
    @BindView(R.id.total_tv)
    public TextView total_tv;
    /**
     * onSuccess makes this visible only after all six text views have been filled.
     */
    @BindView(R.id.data_layout)
    public LinearLayout data_layout;

    @Override
    public ApiProxy createPresenter() {
        // onInitData casts presenter back to SummaryPresenter, so this method must keep returning
        // that type or the cast fails with a ClassCastException.
        return new SummaryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_friends;
    }

    @Override
    public void initView() {
        fragments.add(new LevelOneFriendFragment());
        fragments.add(new LevelTwoFriendFragment());
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles below must be set
        // after it or they would be replaced.
        tabLayout.setupWithViewPager(viewpager);
        // getTabAt returns null for an index with no tab, so these two lines need the two
        // fragments added above.
        tabLayout.getTabAt(0).setText(fragments.get(0).getTitle());
        tabLayout.getTabAt(1).setText(fragments.get(1).getTitle());

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {
        SummaryPresenter summaryPresenter = (SummaryPresenter) presenter;
        // Besides the presenter cast, this relies on the presenter's api being a TaskApi.
        AppUtils.subscribe(((TaskApi) summaryPresenter.api).getTodayTotalCount(), new SummaryCallback(summaryPresenter));
    }

    @Override
    public boolean requiresLogin() {
        // Marks this screen as needing a signed-in user.
        return true;
    }

    @Override
    public void onStart2() {

    }

    /**
     * Request failures are ignored; the summary panel stays as it was.
     */
    @Override
    public void onError2(int errorCode, String errorMessage) {

    }

    @Override
    public void onSuccess(TodayTotalCount counts) {
        // counts must be a TodayTotalCount or null; null leaves the screen as it is. The cast is
        // outside the try.
        if (counts != null) {
            try {
                // One colour serves all six highlighted suffixes.
                int color = Color.parseColor("#FF4040");
                // 这一段落数据
                String text = "今日推广（一级）：" + counts.getTodayOneNumber() + "人";
                // This is the suffix of text that gets the colour and must match it. For a count of
                // 3 the text is "今日推广（一级）：3人" and "3人" is coloured.
                String highlight = counts.getTodayOneNumber() + "人";
                this.today_promote_one_tv.setText(AppUtils.setHighlightSpans(text, color, highlight));
                text = "今日新增（二级）：" + counts.getTodayTwoNumber() + "人";
                highlight = counts.getTodayTwoNumber() + "人";
                this.today_promote_two_tv.setText(AppUtils.setHighlightSpans(text, color, highlight));
                text = "今日收益：" + counts.getToday() + "元";
                highlight = counts.getToday() + "元";

                // zoomTextSpans also gets the factor 1.5f and the bare amount without "元". If
                // getToday() gives 12.5, the text is "今日收益：12.5元", the coloured part is "12.5元",
                // and "12.5" is handed to zoomTextSpans.
                this.today_tv.setText(AppUtils.zoomTextSpans(AppUtils.setHighlightSpans(text, color, highlight), 1.5f, counts.getToday()));

                // 这一段落数据
                text = "累积推广（一级）：" + counts.getTotalOneNumber() + "人";
                highlight = counts.getTotalOneNumber() + "人";
                this.total_promote_one_tv.setText(AppUtils.setHighlightSpans(text, color, highlight));
                text = "累积新增（二级）：" + counts.getTotalTwoNumber() + "人";
                highlight = counts.getTotalTwoNumber() + "人";
                this.total_promote_two_tv.setText(AppUtils.setHighlightSpans(text, color, highlight));
                text = "累积收益：" + counts.getTotal() + "元";
                highlight = counts.getTotal() + "元";

                // Same scheme as the today line, using getTotal() for the amount.
                this.total_tv.setText(AppUtils.zoomTextSpans(AppUtils.setHighlightSpans(text, color, highlight), 1.5f, counts.getTotal()));

                // If any earlier line throws, this line is not reached and the panel's visibility
                // does not change.
                this.data_layout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Exceptions are only printed, so a bad value leaves the earlier lines already
                // set.
                e.printStackTrace();
            }
        }
    }
}
