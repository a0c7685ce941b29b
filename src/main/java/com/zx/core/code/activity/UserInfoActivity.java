/*
 * Shows one user's shop page. The user id comes from the launching Intent, and initView builds the
 * tab pages. onAfterInit then requests the user's stats and either copies the logged-in user's
 * cached profile or asks DetailPresenter to load the profile. Results come back through the
 * DetailView callbacks onSuccess and showStatus, which store userInfo or userStatistics and call
 * refreshUi. refreshUi is where profile and stats are written into the views, and each half is
 * skipped while its field is still null, so the two responses may arrive in either order. A
 * USER_UPDATE_OK event or onSaved repaints or reloads the page.
 */
package com.zx.core.code.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.model.UserProfile;
import app.model.UserStats;
import app.home.handlers.FollowListFragment;
import app.home.handlers.HistoryListFragment;
import app.net.api.TaskApi;
import app.detail.edit.DetailPresenter;
import app.detail.edit.DetailView;
import app.detail.edit.DetailCallback;
import app.share.KeyValue;
import app.share.AppHelper;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.ui.pager.TabPagerAdapter;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements DetailView {
    /**tabLayout左右移动的ViewPager*/
    @BindView(R.id.viewpager)
    public ViewPager          viewpager;
    @BindView(R.id.tabLayout)
    public TabLayout          tabLayout;
    @BindView(R.id.title_tv)
    public TextView           title_tv;
    @BindView(R.id.my_head_iv)
    public CircleImageView    my_head_iv;
    @BindView(R.id.my_name_tv)
    public TextView           my_name_tv;
    @BindView(R.id.my_id_tv)
    public TextView           my_id_tv;
    @BindView(R.id.follow_tv)
    public TextView           follow_tv;
    // 经验值
    @BindView(R.id.progressbar1)
    public ProgressBar        progressbar1;
    @BindView(R.id.fractionTv)
    public TextView           fractionTv;
    @BindView(R.id.title_right_tv)
    public TextView           title_right_tv;
    // 保证金
    @BindView(R.id.earnestMoneyTv)
    public TextView           earnestMoneyTv;
    // 发送任务数量
    @BindView(R.id.sendTaskCountTv)
    public TextView           sendTaskCountTv;
    // 总任务
    @BindView(R.id.totalTaskCountTv)
    public TextView           totalTaskCountTv;
    // 接的任务数量
    @BindView(R.id.acceptMissionCountTv)
    public TextView           acceptMissionCountTv;
    @BindView(R.id.reportedCountTv)
    public TextView           reportedCountTv;
    //好评率
    @BindView(R.id.favorableRateTv)
    public TextView           favorableRateTv;
    //粉丝数
    @BindView(R.id.fansCountTv)
    public TextView           fansCountTv;

    @BindView(R.id.dataLayout)
    public LinearLayout dataLayout;
    @BindView(R.id.expansionTv)
    public TextView     expansionTv;
    @BindView(R.id.splitLine)
    public View         splitLine;

    /**
     * Pages for the ViewPager, in tab order. Index 0 is always the task history; indexes 1 (follow
     * list) and 2 (fans list) are added only when the page belongs to the logged-in user.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public HistoryListFragment taskFragment;
    public FollowListFragment    followFragment;        //关注
    public FollowListFragment    fansFragment;            //粉丝

    @BindView(R.id.vip_flag)
    public ImageView vip_flag;
    @BindView(R.id.authentication_iv)
    public ImageView authentication_iv;
    /**
     * Id of the profile being shown; -1 when the Intent carries no "userId" extra.
     */
    public int userId;
    /**
     * Filled either from App.userInfo or from the presenter; refreshUi skips all profile views
     * while it is null.
     */
    public UserProfile userInfo;
    /**
     * Set only by showStatus, so it stays null until the stats response arrives.
     */
    public UserStats userStatistics;
    @Override public void initView() {
        // 获取数据
        userId = (getIntent().getIntExtra("userId", -1));
        // A missing id stops setup here, so no adapter or tabs are created and the page shows only
        // the toast.
        if (userId == -1) {
            AppUtils.showToast("用户信息错误");
            return;
        }
        fragments.clear();
        fragments.add(taskFragment = new HistoryListFragment());
        taskFragment.historyId = userId;
        // App.userInfo.getId() is compared as a String, so the int id is turned into text first;
        // the result is true only when the page is the logged-in user's own.
        boolean showOther = App.userInfo != null && App.userInfo.getId().equals(userId + "");

        // Both extra pages use FollowListFragment; listType 1 or 2 is what makes one the follow
        // list and the other the fans list.
        if (showOther) {
            fragments.add(followFragment = new FollowListFragment());
            followFragment.listType = 1;
            fragments.add(fansFragment = new FollowListFragment());
            fansFragment.listType = 2;

        }

        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                                                 fragments));
        tabLayout.setupWithViewPager(viewpager);
        // Tabs 1 and 2 exist only when the extra fragments were added, so they are titled inside
        // the same showOther check; with a single page the tab bar is hidden.
        tabLayout.getTabAt(0).setText("    任务    ");

        if (showOther) {
            tabLayout.getTabAt(1).setText("    关注    ");
            tabLayout.getTabAt(2).setText("    粉丝    ");
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // Both data fields are normally still null here, and refreshUi is null-guarded, so this
        // only repaints data that already arrived.
        refreshUi();
    }
    @Override
    public ApiProxy createPresenter() {
        return new DetailPresenter(this);
    }
    @Override
    public void initListener() {

    }
    /**
     * Opts the activity into event delivery; onMsg is the handler for the events it receives.
     */
    public boolean useEventBus() {
        return true;
    }
    @Override
    public boolean requiresLogin() {
        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Writes the profile half and the stats half independently, each behind its own null check, so
     * partial data is allowed and repeated calls just overwrite the same views.
     */
    public final void refreshUi() {
        if (userInfo != null) {
            if (userInfo.isAdvancedAuthRealName()) {
                authentication_iv.setVisibility(View.VISIBLE);
            }else {
                authentication_iv.setVisibility(View.GONE);
            }
            // 2.设置用户头像
            Glide.with(this).load(userInfo.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.default_head))
                    .into(my_head_iv);

            // 3.设置用户昵称
            my_name_tv.setText(userInfo.getNickName());
            // 4.设置用户ID
            my_id_tv.setText("ID:" + userInfo.getId());
            //设置vip_flag
            int vipLev = userInfo.getVipLevel();
            vip_flag.setVisibility(View.VISIBLE);
            // Only levels 1, 2, 3 and 100 have a badge; any other value, for example 0 or 4, hides
            // vip_flag again after it was made visible above.
            switch (vipLev){
                case 1:
                    vip_flag.setImageResource(R.drawable.vip1);
                    break;
                case 2:
                    vip_flag.setImageResource(R.drawable.authentication);
                    break;
                case 3:
                    vip_flag.setImageResource(R.drawable.vip3);
                    break;
                case 100:
                    vip_flag.setImageResource(R.drawable.vip5);
                    break;
                default:
                    vip_flag.setVisibility(View.GONE);
                    break;
            }

            // On the logged-in user's own page the follow button is INVISIBLE, so it keeps its
            // space. For other users the button text follows isFollow, which the click handler
            // also reads to choose between follow and unfollow.
            if (App.userInfo != null && userInfo.getId().equals(App.userInfo.getId())){
                follow_tv.setVisibility(View.INVISIBLE);
                title_right_tv.setVisibility(View.GONE);
                title_tv.setText("我的店铺");
            }else {
                title_right_tv.setVisibility(View.GONE);
                follow_tv.setVisibility(View.VISIBLE);
                title_tv.setText(userInfo.getNickName()+"的店铺");
                follow_tv.setText(userInfo.isFollow() ? "取消关注" : "+关注");
            }
                // 6.经验值
            progressbar1.setMax(AppHelper.roundUpCount(userInfo.getScore()));
            progressbar1.setProgress(userInfo.getScore());
            fractionTv.setText(userInfo.getScore() + "/" +
                               (userInfo.getScore() >= 0 ?
                                       AppHelper.roundUpCount(userInfo.getScore()) :
                                       0));

        }
        // Each count is written through String.valueOf. The deposit is passed through
        // AppHelper.normalizeDecimal first, and the review value gets a "%" suffix.
        if (userStatistics!=null){
            earnestMoneyTv.setText(String.valueOf(AppHelper.normalizeDecimal(userStatistics.getCreditMoney())));
            sendTaskCountTv.setText(String.valueOf(userStatistics.getPublishTaskNum()));
            totalTaskCountTv.setText(String.valueOf(userStatistics.getMyTaskOverCount()));
            acceptMissionCountTv.setText(String.valueOf(userStatistics.getOverTaskNum()));
            reportedCountTv.setText(String.valueOf(userStatistics.getReported()));
            favorableRateTv.setText(userStatistics.getReview()+"%");
            fansCountTv.setText("粉丝数:"+userStatistics.getFansNum());
        }
    }
    @Override public void onInitData() {
    }
    /**
     * Takes the clicked view so it can serve as a click handler; it simply closes the page.
     */
    public void onBack(View v) {
        this.finish();
    }
    /**
     * Repaints from the fields already held; no new request is made.
     */
    @Override public void onMsg(KeyValue keyValue) {
        if (keyValue.key == "USER_UPDATE_OK") {
            refreshUi();
        }
    }
    /**
     * Stats are requested for every user, the own one included. For the own page, a UserProfile is
     * built from six cached fields of App.userInfo and shown at once, with no profile request.
     * Follow state is not copied because the follow button is hidden there. Other users are loaded
     * through loadDetail, whose result arrives in onSuccess.
     */
    @Override public void onAfterInit() {
        DetailPresenter detailPresenter = (DetailPresenter) presenter;
        // 加载用户统计数据
        AppUtils.subscribe(((TaskApi) detailPresenter.model).getUserStats(userId),
                           new DetailCallback(detailPresenter));
        if (App.userInfo != null &&
            (userId + "").equals(App.userInfo.getId())) {
            userInfo = new UserProfile();
            userInfo.setId(App.userInfo.getId());
            userInfo.setVipLevel(App.userInfo.getVipLevel());
            userInfo.setNickName(App.userInfo.getNickName());
            userInfo.setAvatar(App.userInfo.getAvatar());
            userInfo.setScore(App.userInfo.getScore());
            userInfo.setAdvancedAuthRealName(App.userInfo.isAdvancedAuthRealName());
            refreshUi();
            return;
        }
        ((DetailPresenter) presenter).loadDetail(userId);
    }
    /**
     * Opens SettingInfoActivity; no result is read back here, so changes reach this page through
     * onMsg or a later reload.
     */
    public void settingInfo(View v) {
        this.startActivity(new Intent(this, SettingInfoActivity.class));
    }
    /**
     * Shows the loading dialog that onSuccess, onError2 and onSaved cancel.
     */
    @Override public void onStart2() {
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }
    @Override public void onSuccess(UserProfile data) {
        progressDialog.cancel();
        userInfo = (UserProfile) data;
        refreshUi();
    }
    /**
     * Without a network connection a fixed message is shown whatever the code is. With a
     * connection, code -1 shows nothing and any other code shows the server's text.
     */
    @Override public void onError2(int code, String error) {
        progressDialog.cancel();
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showToast("网络连接失败");
        } else if (code != -1) {
            AppUtils.showToast(error);
        }
    }
    /**
     * Closes the dialog and reruns onAfterInit, which requests stats and profile again so the
     * follow text and fan count can change.
     */
    @Override public void onSaved() {
        progressDialog.cancel();
        this.onAfterInit();
    }
    @Override
    public void showStatus(UserStats userStats) {
        this.userStatistics = userStats;
        refreshUi();
    }
}
