/*
 * Shows the membership centre. A tab strip linked to a ViewPager shows one page per level in
 * vipTypes, and a header shows the user's avatar, level and expiry. The pages come from
 * VipPagerAdapter, which reads vipTypes and uses this activity's SubmitPresenter to buy with the
 * balance. After a successful purchase the activity posts REQUEST_USER_UPDATE. Its header is
 * rebuilt when a USER_UPDATE_OK event arrives.
 */
package com.zx.core.code.activity;

import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.model.VipLevel;
import app.submit.SubmitPresenter;
import app.submit.SubmitView;
import app.share.KeyValue;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends BaseActivity implements SubmitView {
    /**
     * The order in this list sets the order of the tabs and pages, because the adapter indexes it
     * by position.
     */
    public List<VipLevel> vipTypes = new ArrayList<>();
    @BindView(R.id.tabLayout)
    public QMUITabSegment tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.user_head_iv)
    public CircleImageView user_head_iv;
    @BindView(R.id.user_type_tv)
    public TextView user_type_tv;
    @BindView(R.id.expired_date_tv)
    public TextView expired_date_tv;
    /**
     * The adapter is built at field initialisation with this activity and reads vipTypes only when
     * the pager asks for it.
     */
    public PagerAdapter pagerAdapter = new VipPagerAdapter(this);

    @Override
    public ApiProxy createPresenter() {
        return new SubmitPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Clearing first keeps the list at exactly four entries if initView runs again.
        vipTypes.clear();
        vipTypes.add(VipLevel.VIP_100);
        vipTypes.add(VipLevel.VIP_1);
        vipTypes.add(VipLevel.VIP_2);
        vipTypes.add(VipLevel.VIP_3);
        tabLayout.setDefaultNormalColor(getResources().getColor(R.color.tab_normal));
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.vip_gold));
        viewpager.setAdapter(pagerAdapter);
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onInitData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }


    @Override
    public void onAfterInit() {
        // Any exception, for example a null userInfo or expiry time, is swallowed and leaves the
        // header only partly filled.
        try {
            Glide.with(this).load(App.userInfo.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(user_head_iv);
            // Levels 1, 2, 3 and 100 map to their own labels, and any other value shows "普通用户".
            switch (App.userInfo.getVipLevel()) {
                case 1:
                    user_type_tv.setText("月度会员");
                    break;
                case 2:
                    user_type_tv.setText("季度会员");
                    break;
                case 3:
                    user_type_tv.setText("年度会员");
                    break;
                case 100:
                    user_type_tv.setText("体验会员");
                    break;
                default:
                    user_type_tv.setText("普通用户");
                    break;
            }
            // Level 0 shows no expiry. Every other level formats getVipEndTime with the pattern
            // "yyyy年MM月dd日".
            if (App.userInfo.getVipLevel() == 0) {
                expired_date_tv.setText("到期时间：无");
            } else {
                String retimeStr = DateUtil.formatTime(App.userInfo.getVipEndTime().getTime(), "yyyy年MM月dd日");
                expired_date_tv.setText(String.format("到期时间：%s", retimeStr));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart2() {
        // progressDialog is shown here and cancelled in onSuccess and onError2.
        progressDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue event) {
        // Re-runs onAfterInit so that the header reflects the updated user info.
        if (event.key == "USER_UPDATE_OK") {
            onAfterInit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object result) {
        progressDialog.cancel();
        // Asks for a user refresh. The header itself is redrawn later, when eventMsg receives
        // USER_UPDATE_OK.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        AppUtils.showSuccessToast("开通成功！");
    }

    @Override
    public void onError2(int errorCode, String msg) {
        progressDialog.cancel();
        AppUtils.showErrorToast(msg);
    }
}
