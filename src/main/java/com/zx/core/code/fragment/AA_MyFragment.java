/*
 * Builds the account tab: binds the header views, gives the header and every row id in ROWS one
 * click handler, and paints the cached App.userInfo at once. On start it loads banner records
 * through RecordsPresenter and, when logged in, posts REQUEST_USER_UPDATE on EventBus; the
 * USER_UPDATE_OK reply repaints the header through showUser. A row tap looks its view id up in
 * ROWS, runs the login check when the row asks for it, then starts the row's activity. EventBus
 * registration in initData is paired with unregistration in onDestroy.
 */
package com.zx.core.code.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.handlers.BannerClickHandler;
import app.home.handlers.BannerImageFactory;
import app.model.AnnouncementItem;
import app.model.RedPackDetail;
import app.model.UserAccount;
import app.mvp.records.RecordsPresenter;
import app.mvp.records.RecordsView;
import app.share.AppHelper;
import app.share.KeyValue;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenberel.android.kuaibang.App;
import com.youth.banner.Banner;
import com.zx.core.R;
import com.zx.core.code.activity.AboutActivity;
import com.zx.core.code.activity.BiddingActivity;
import com.zx.core.code.activity.BondMoneyActivity;
import com.zx.core.code.activity.BusinessActivity;
import com.zx.core.code.activity.ContactUSActivity;
import com.zx.core.code.activity.CustomerServiceActivity;
import com.zx.core.code.activity.DailySignActivity;
import com.zx.core.code.activity.FeedbackActivity;
import com.zx.core.code.activity.HelpCenterActivity;
import com.zx.core.code.activity.IMActivity;
import com.zx.core.code.activity.LoginActivity;
import com.zx.core.code.activity.ManageTaskActivity;
import com.zx.core.code.activity.MoneyBalanceActivity;
import com.zx.core.code.activity.MoneyRewardActivity;
import com.zx.core.code.activity.MsgNoticeActivity;
import com.zx.core.code.activity.MyFollowActivity;
import com.zx.core.code.activity.MyTaskActivity;
import com.zx.core.code.activity.NewUserTaskListActivity;
import com.zx.core.code.activity.PromotionRewardActivity;
import com.zx.core.code.activity.PublishManageActivity;
import com.zx.core.code.activity.RechargeActivity;
import com.zx.core.code.activity.ReputationActivity;
import com.zx.core.code.activity.SettingActivity;
import com.zx.core.code.activity.SettingInfoActivity;
import com.zx.core.code.activity.SystemNoticeActivity;
import com.zx.core.code.activity.TipOffActivity;
import com.zx.core.code.activity.UserRewardActivity;
import com.zx.core.code.activity.VipCenterActivity;
import com.zx.core.code.activity.WithdrawalActivity;
import com.zx.core.code.v2.activity.SecurityActivity;
import com.zx.core.code.v2.activity.V2GameActivity;
import com.zx.core.code.v2.activity.V2VipActivity;
import com.zx.core.code.v2.activity.WxBindActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Mine" tab: the logged-in user (avatar, nickname, id, VIP level, earnings, balance and
 * deposit), refreshed on USER_UPDATE_OK, a banner (task/banner/list) and one row per screen of the
 * user's own. Rows of the account's own data ask for a login first.
 */
public class AA_MyFragment extends BaseFragment<RecordsPresenter> implements RecordsView, View.OnClickListener {

    /** Row id, the screen it opens, and whether that screen needs a logged-in user. */
    public static final Object[][] ROWS = {
            {R.id.my_earn_layout, MoneyBalanceActivity.class, true},
            {R.id.my_balance_layout, MoneyRewardActivity.class, true},
            {R.id.my_bond_layout, BondMoneyActivity.class, true},
            {R.id.my_withdrawal, WithdrawalActivity.class, true},
            {R.id.my_recharge, RechargeActivity.class, true},
            {R.id.my_vip_center, VipCenterActivity.class, true},
            {R.id.my_vip_open, V2VipActivity.class, true},
            {R.id.my_vip_tv, V2VipActivity.class, true},
            {R.id.my_task, MyTaskActivity.class, true},
            {R.id.my_manage_task, ManageTaskActivity.class, true},
            {R.id.my_publish_manage, PublishManageActivity.class, true},
            {R.id.my_bidding, BiddingActivity.class, true},
            {R.id.my_new_user_task, NewUserTaskListActivity.class, true},
            {R.id.my_daily_sign, DailySignActivity.class, true},
            {R.id.my_user_reward, UserRewardActivity.class, true},
            {R.id.my_promotion_reward, PromotionRewardActivity.class, true},
            {R.id.my_game, V2GameActivity.class, true},
            {R.id.my_follow, MyFollowActivity.class, true},
            {R.id.my_reputation, ReputationActivity.class, true},
            {R.id.my_msg_notice, MsgNoticeActivity.class, true},
            {R.id.my_im, IMActivity.class, true},
            {R.id.my_system_notice, SystemNoticeActivity.class, true},
            {R.id.my_tip_off, TipOffActivity.class, true},
            {R.id.my_customer_service, CustomerServiceActivity.class, true},
            {R.id.my_contact_us, ContactUSActivity.class, true},
            {R.id.my_business, BusinessActivity.class, false},
            {R.id.my_feedback, FeedbackActivity.class, true},
            {R.id.my_help_center, HelpCenterActivity.class, false},
            {R.id.my_setting_info, SettingInfoActivity.class, true},
            {R.id.my_security, SecurityActivity.class, true},
            {R.id.my_wx_bind, WxBindActivity.class, true},
            {R.id.my_setting, SettingActivity.class, false},
            {R.id.my_about, AboutActivity.class, false},
    };

    /**
     * Header views, set in bindViews; showUser checks nicknameTv to know whether binding has
     * happened yet.
     */
    public View userLayout;
    public ImageView avatarIv;
    public TextView nicknameTv;
    public TextView userIdTv;
    public TextView vipTv;
    public TextView earnTv;
    public TextView balanceTv;
    public TextView bondTv;
    public Banner banner;
    /** Banner records of task/banner/list, read by BannerClickHandler. */
    public List<JSONObject> banners = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_tab;
    }

    /**
     * Results of this presenter come back through the RecordsView callbacks below; only
     * showRecords and onError2 act on them here.
     */
    @Override
    public RecordsPresenter createPresenter() {
        return new RecordsPresenter(this);
    }

    @Override
    public void bindViews() {
        userLayout = contentView.findViewById(R.id.my_user_layout);
        avatarIv = contentView.findViewById(R.id.my_avatar_iv);
        nicknameTv = contentView.findViewById(R.id.my_nickname_tv);
        userIdTv = contentView.findViewById(R.id.my_user_id_tv);
        vipTv = contentView.findViewById(R.id.my_vip_tv);
        earnTv = contentView.findViewById(R.id.my_earn_tv);
        balanceTv = contentView.findViewById(R.id.my_balance_tv);
        bondTv = contentView.findViewById(R.id.my_bond_tv);
        banner = contentView.findViewById(R.id.my_banner);
        // Both the image loader and the click handler get the fragment itself; the click handler
        // reads the banners field.
        banner.setImageLoader(new BannerImageFactory(this));
        banner.setOnBannerClickListener(new BannerClickHandler(this));
    }

    @Override
    public void initData() {
        // The header opens login or the profile; it is not in ROWS, so onClick handles it first.
        userLayout.setOnClickListener(this);
        // Each id in ROWS must exist in fragment_my_tab, because a null from findViewById would
        // throw when the listener is set.
        for (Object[] row : ROWS) {
            // R.id values were boxed when the table was built, so the cast unboxes them back to
            // int.
            contentView.findViewById((Integer) row[0]).setOnClickListener(this);
        }
        // EventBus throws if the same object registers twice, so this must run once per instance;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Paints the cached user right away so the header is filled before any refresh answers; a
        // null user shows the logged-out placeholders.
        showUser(App.userInfo);
    }

    @Override
    public void initListeners() {
        // Banner records first, then a fresh user if someone is logged in.
        presenter.loadRecords();
        refreshUser();
    }

    /** The tab is shown again: ask MainActivity for a fresh user (answered by USER_UPDATE_OK). */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the tab becomes visible again; hiding it asks for nothing.
        if (!hidden) {
            refreshUser();
        }
    }

    public void refreshUser() {
        // With no logged-in user there is nothing to refresh, and the header keeps its
        // placeholders.
        if (App.userInfo != null) {
            // The value is null; the reply comes back as a USER_UPDATE_OK event handled by onMsg.
            EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        }
    }

    /**
     * MAIN delivers the event on the UI thread, so showUser can touch views even when the event is
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue event) {
        // A fresh user after a refresh or login; logging out posts it too, with the user gone.
        if ("USER_UPDATE_OK".equals(event.key)) {
            // Reads App.userInfo at delivery time instead of anything in the event, so a logout
            // (user now null) shows the placeholders.
            showUser(App.userInfo);
        }
    }

    public void showUser(UserAccount user) {
        // Events or calls may arrive before bindViews has set the views; then nothing is drawn.
        if (nicknameTv == null) {
            return;
        }
        // Logged out: every header value is reset, so no figures of a previous user stay on
        // screen.
        if (user == null) {
            avatarIv.setImageResource(R.drawable.app_default_user);
            nicknameTv.setText("点击登录");
            userIdTv.setText("登录后查看收益和任务");
            vipTv.setText("开通会员");
            earnTv.setText("--");
            balanceTv.setText("--");
            bondTv.setText("--");
            return;
        }
        // Glide is tied to this fragment's lifecycle, so the load is dropped when the fragment
        // goes; the default avatar shows while loading.
        Glide.with(this).load(user.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.app_default_user))
                .into(avatarIv);
        nicknameTv.setText(user.getNickName());
        userIdTv.setText("ID：" + user.getId());
        vipTv.setText(vipName(user.getVipLevel()));
        // money passes the server string through; for example null or "" becomes "0.00", while
        // "12.5" stays "12.5".
        earnTv.setText(money(user.getEarnMoney()));
        balanceTv.setText(money(user.getPayMoney()));
        bondTv.setText(money(user.getCreditMoney()));
    }

    /** The member level's name, as the VIP centre names it; level 0 offers to join. */
    public static String vipName(int vipLevel) {
        // For example level 2 gives the quarterly name and 100 the trial name; any level not
        // listed, negative ones included, falls to the join prompt.
        switch (vipLevel) {
            case 1:
                return "月度会员";
            case 2:
                return "季度会员";
            case 3:
                return "年度会员";
            case 100:
                return "体验会员";
            default:
                return "开通会员";
        }
    }

    /**
     * Only null and empty are replaced; no rounding or formatting is applied to other values.
     */
    public static String money(String amount) {
        return amount == null || amount.isEmpty() ? "0.00" : amount;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.my_user_layout) {
            // Not logged in: the login screen (WeChat, phone and account logins); else the profile.
            if (App.userInfo == null) {
                AppUtils.startActivity(getContext(), LoginActivity.class);
            } else {
                AppUtils.startActivity(getContext(), SettingInfoActivity.class);
            }
            return;
        }
        // Linear scan of ROWS; the first entry with this id wins. my_vip_tv is both the level
        // label set in showUser and a row, so tapping the label opens V2VipActivity. Ids not in
        // the table fall through and do nothing.
        for (Object[] row : ROWS) {
            if ((Integer) row[0] == id) {
                // row[2] true means the screen needs a user; when checkLogin returns false the tap
                // stops here and no screen is started from this code.
                if ((Boolean) row[2] && !AppHelper.checkLogin(getContext())) {
                    return;
                }
                // row[1] holds the activity class to open.
                AppUtils.startActivity(getContext(), (Class<?>) row[1]);
                return;
            }
        }
    }

    /** Banner records; the banner is hidden while there are none. */
    @Override
    public void showRecords(List<JSONObject> records) {
        // A null answer becomes an empty list, so isEmpty and setImages never see null; the field
        // is updated even if the banner view is not bound yet.
        banners = records != null ? records : new ArrayList<JSONObject>();
        // Records may arrive before bindViews has found the banner.
        if (banner == null) {
            return;
        }
        // An empty list hides the banner so no blank strip is left in the layout.
        banner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setImages(banners);
        // start is called after setImages so the new list is what the banner shows.
        banner.start();
    }

    /** Announcements are shown on the home tab, not here. */
    @Override
    public void showPendingRecords(List<AnnouncementItem> pending) {
    }

    /** This tab starts no request that shows a loading state. */
    @Override
    public void showLoading(String text) {
    }

    /** Red packets are opened from the home tab's task rows, not here. */
    @Override
    public void showDetail(RedPackDetail detail) {
    }

    @Override
    public void onError2(int code, String msg) {
        // Every error from the presenter is shown as a toast; no view state is changed.
        AppUtils.showToast(msg);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no USER_UPDATE_OK reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
