/*
 * Shows the signed-in user's VIP status above a tabbed pager of membership tiers, and reports the
 * result of buying a tier. onInitData starts a config load for "MemberTab", and onList receives
 * the tier array, stores it in vipList, refreshes the header and attaches VipPagerAdapter. The
 * adapter reads vipList on every call, so the field must be set before the adapter is attached.
 * Purchases go through the SubmitPresenter from createPresenter: onStart2 shows the progress
 * dialog, and onSuccess or onError2 cancel it.
 */
package com.zx.core.code.v2.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.UserAccount;
import app.submit.SubmitPresenter;
import app.submit.SubmitView;
import app.share.KeyValue;
import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;

import app.net.api.ApiPresenter;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.BaseActivity;

import java.util.HashMap;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class V2VipActivity extends BaseActivity implements DetailView, SubmitView {

    /**
     * Tier array. Each element holds a top-level "tab" title and a "content" object with vipLevel,
     * name and pricing fields; it stays null until onList runs, and until then the adapter reports
     * zero pages.
     */
    public JSONArray vipList;

    /**
     * Map from view id to the view found for it, created on first use by findCachedViewById.
     */
    public HashMap viewCache;

    public final Lazy<ConfigPresenter> configPresenter;

    public final PagerAdapter pagerAdapter;

    public V2VipActivity() {
        // The ConfigPresenter is only built on the first getValue call, which happens in
        // onInitData.
        configPresenter = AppUtils.lazy(() -> new ConfigPresenter(this));
        // Created once; it reads vipList each time it is asked, so it sees later assignments.
        pagerAdapter = new VipPagerAdapter(this);
    }

    @Override
    public ApiPresenter createPresenter() {
        return new SubmitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v2_vip;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void eventMsg(KeyValue msg) {
        // Only USER_UPDATE_OK redraws the header; other keys are ignored.
        if ("USER_UPDATE_OK".equals(msg.key)) {
            refreshVipView();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshVipView() {
        try {
            UserAccount user = App.userInfo;
            // With no user, the avatar, tier name and expiry keep their current values.
            if (user != null) {
                Glide.with(this).load(user.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                        .into((CircleImageView) findCachedViewById(R.id.user_head_iv));
                JSONArray list = vipList;
                if (list != null) {
                    // Finds the tier whose content.vipLevel equals the user's level. With levels
                    // [0,1,2] and a user at level 2, the match at i=2 shows that tier's name and
                    // stops the loop.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        JSONObject entry = list.getJSONObject(i);
                        JSONObject json = entry != null ? entry.getJSONObject("content") : null;
                        Integer vipLevel = json != null ? json.getIntValue("vipLevel") : null;
                        if (vipLevel != null && vipLevel == user.getVipLevel()) {
                            TextView userTypeTv = (TextView) findCachedViewById(R.id.user_type_tv);
                            if (userTypeTv != null) {
                                userTypeTv.setText(json.getString("name"));
                            }
                            break;
                        } else {
                            // The fallback label is set only after the last entry also fails to
                            // match, e.g. a user at level 5 against levels [0,1,2]. An empty list
                            // leaves the label unchanged.
                            if (i == list.size() - 1) {
                                TextView userTypeTv = (TextView) findCachedViewById(R.id.user_type_tv);
                                if (userTypeTv != null) {
                                    userTypeTv.setText("普通会员");
                                }
                            }
                        }
                    }
                }
                TextView expiredDateTv = (TextView) findCachedViewById(R.id.expired_date_tv);
                // Level 0 means no membership, so no end time is formatted.
                if (user.getVipLevel() == 0) {
                    expiredDateTv.setText("到期时间：无");
                } else {
                    expiredDateTv.setText("到期时间："
                            + DateUtil.formatTime(user.getVipEndTime().getTime(), "yyyy年MM月dd日"));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        QMUITabSegment tabLayout = (QMUITabSegment) findCachedViewById(R.id.tabLayout);
        if (tabLayout != null) {
            tabLayout.setDefaultNormalColor(getResources().getColor(R.color.tab_normal));
            tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.vip_gold));
        }
    }

    @Override
    public void initListener() {
        FrameLayout back = (FrameLayout) findCachedViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * Looks each id up once and then serves it from viewCache. A null result is also stored, but
     * because get then returns null, the lookup runs again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onInfo(JSONObject info) {
    }

    @Override
    public void onStart2() {
        progressDialog.show();
    }

    @Override
    public void onList(JSONArray list) {
        // vipList is assigned before the adapter is set, so the pager's first getCount sees the
        // new tiers.
        vipList = list;
        refreshVipView();
        ViewPager viewpager = (ViewPager) findCachedViewById(R.id.viewpager);
        if (viewpager != null) {
            viewpager.setAdapter(pagerAdapter);
        }
        QMUITabSegment tabLayout = (QMUITabSegment) findCachedViewById(R.id.tabLayout);
        if (tabLayout != null) {
            // Tab titles come from the adapter's getPageTitle, i.e. each entry's "tab" value.
            tabLayout.setupWithViewPager(viewpager);
        }
    }

    @Override
    public void onInitData() {
        configPresenter.getValue().loadConfig("MemberTab");
    }

    @Override
    public void onSuccess(Object any) {
        progressDialog.cancel();
        // Asks for the user record to be reloaded so the header can reflect the new tier.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        AppUtils.showSuccessToast("开通成功！");
    }

    @Override
    public void onError2(int code, String error) {
        progressDialog.cancel();
        AppUtils.showErrorToast(error);
    }
}
