/*
 * Builds one page for each VipLevel in VipCenterActivity.vipTypes, inflating layout_vip and
 * filling it from that level and the current user in App.userInfo. A page shows the name, expiry
 * or status, duration, service cost, top-up discount, old and new prices, and a per-level list of
 * benefits. Tapping the new price opens a payment sheet. Paying from the balance calls the
 * activity's SubmitPresenter, and the online option opens the recharge flow. Pages are added to
 * and removed from the container directly, with each page view acting as its own key.
 */
package com.zx.core.code.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.VipLevel;
import app.submit.SubmitPresenter;
import app.share.AppHelper;
import app.util2.DateUtil;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import java.text.NumberFormat;
import java.util.Locale;

public class VipPagerAdapter extends PagerAdapter {
    /**
     * Used for vipTypes, as the inflation context and for its presenter.
     */
    private final VipCenterActivity activity;

    public VipPagerAdapter(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows vipTypes, so the list must be filled before the pager is given
        // this adapter.
        return activity.vipTypes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final VipLevel vip = activity.vipTypes.get(position);
        // Inflated without a parent; the page is attached to the container only at the end of this
        // method.
        @SuppressLint("InflateParams") View item_view = LayoutInflater.from(activity).inflate(R.layout.layout_vip, null, false);
        TextView item_title_tv = item_view.findViewById(R.id.item_title_tv);
        item_title_tv.setText(vip.getName());
        TextView item_vip_expired_date_tv = item_view.findViewById(R.id.item_vip_expired_date_tv);
        // If the user holds this page's level, the page shows that user's expiry date, or "到期时间：无"
        // when the level is 0. Otherwise a non-zero level shows "未开通" and level 0 shows "到期时间：无".
        if (App.userInfo.getVipLevel() == vip.getLevel()) {
            if (App.userInfo.getVipLevel() != 0) {
                String text = new StringBuilder().append("到期时间：")
                        .append(DateUtil.formatTime(App.userInfo.getVipEndTime().getTime(), "yy年MM月dd日")).toString();
                item_vip_expired_date_tv.setText(text);
            } else {
                item_vip_expired_date_tv.setText("到期时间：无");
            }
        } else {
            if (vip.getLevel() != 0) {
                item_vip_expired_date_tv.setText("未开通");
            } else {
                item_vip_expired_date_tv.setText("到期时间：无");
            }
        }
        TextView item_vip_time_tv = item_view.findViewById(R.id.item_vip_time_tv);
        // A duration of -1 shows "永久", and any other value is shown in days, for example 30
        // becomes "30天".
        String time = vip.getTime() == -1 ? "永久" : vip.getTime() + "天";
        item_vip_time_tv.setText(time);
        TextView item_price_value_tv = item_view.findViewById(R.id.item_price_value_tv);
        // A percent format scales by 100 and shows whole percents by default, so a service cost of
        // 0.05 is shown as "5%".
        NumberFormat numberFormat = NumberFormat.getPercentInstance(Locale.CHINA);
        String price_value = numberFormat.format(vip.getServerCost());
        item_price_value_tv.setText(price_value);
        TextView item_top_time_tv = item_view.findViewById(R.id.item_top_time_tv);
        // A discount of 10 shows "无折扣", and any other value is shown as tenths, for example 8
        // becomes "8折".
        item_top_time_tv.setText(vip.getTopDiscount() == 10 ? "无折扣" : vip.getTopDiscount() + "折");
        TextView item_payment_old_value_tv = item_view.findViewById(R.id.item_payment_old_value_tv);
        // setFlags replaces the paint's whole flag set with only the strike-through flag.
        item_payment_old_value_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        item_payment_old_value_tv.setText("原价" + vip.getOldValue() + "元");
        TextView item_payment_new_value_tv = item_view.findViewById(R.id.item_payment_new_value_tv);
        item_payment_new_value_tv.setText(new StringBuilder().append("限时优惠").append(vip.getNewValue()).append("元").toString());
        item_payment_new_value_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user pay from the balance or recharge through Alipay/WeChat
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(activity, false);
                builder.addItem(R.mipmap.ic_pay_balance, "余额支付", "yue");
                builder.addItem(R.mipmap.ic_pay_online, "支付宝/微信支付", "pay");
                builder.setTitle("付款方式");
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet actionSheet, View view, int position, String tag) {
                        // Position 0 buys the level with the balance through the SubmitPresenter.
                        // Position 1 opens recharge with the page's new price as a string. Any
                        // other position returns without dismissing the sheet.
                        if (position == 0) {
                            ((SubmitPresenter) activity.presenter).submit(vip.getLevel());
                        } else if (position == 1) {
                            AppHelper.openRecharge(activity, 4, "" + vip.getNewValue(), true);
                        } else {
                            return;
                        }
                        actionSheet.dismiss();
                    }
                });
                builder.build().show();
            }
        });
        // Runs after the click listener is set, so a level-0 page ends up disabled with "免费"
        // replacing the price text, and its old price is hidden.
        if (vip.getLevel() == 0) {
            item_payment_old_value_tv.setVisibility(View.INVISIBLE);
            item_payment_new_value_tv.setEnabled(false);
            item_payment_new_value_tv.setText("免费");
            item_payment_new_value_tv.setTextColor(0xFFCFCFCF);
        }
        TextView item_light_bulb_tv1 = item_view.findViewById(R.id.item_light_bulb_tv1);
        TextView item_light_bulb_tv2 = item_view.findViewById(R.id.item_light_bulb_tv2);
        TextView item_light_bulb_tv3 = item_view.findViewById(R.id.item_light_bulb_tv3);
        TextView item_light_bulb_tv4 = item_view.findViewById(R.id.item_light_bulb_tv4);
        TextView item_light_bulb_tv5 = item_view.findViewById(R.id.item_light_bulb_tv5);
        TextView item_light_bulb_tv6 = item_view.findViewById(R.id.item_light_bulb_tv6);
        View anti_img1 = item_view.findViewById(R.id.anti_img1);
        View anti_img2 = item_view.findViewById(R.id.anti_img2);
        View anti_img3 = item_view.findViewById(R.id.anti_img3);
        View anti_img4 = item_view.findViewById(R.id.anti_img4);
        View anti_img5 = item_view.findViewById(R.id.anti_img5);
        // Each known level sets its own benefit lines and marker visibility, and level 100 also
        // colours the fifth line red. Any other level leaves the layout as it was inflated.
        int level = vip.getLevel();
        switch (level) {
            case 100:
                anti_img1.setVisibility(View.VISIBLE);
                anti_img2.setVisibility(View.GONE);
                item_light_bulb_tv3.setVisibility(View.VISIBLE);
                anti_img3.setVisibility(View.VISIBLE);
                anti_img4.setVisibility(View.VISIBLE);
                anti_img5.setVisibility(View.GONE);
                item_light_bulb_tv1.setText("3、赠送6小时置顶（限3天内使用）");
                item_light_bulb_tv3.setText("4、不限制发布个数");
                item_light_bulb_tv4.setText("5、发布悬赏，优先审核");
                item_light_bulb_tv5.setText("备注：体验会员每人限购一次");
                item_light_bulb_tv5.setTextColor(activity.getResources().getColor(R.color.text_red));
                break;
            case 1:
                anti_img1.setVisibility(View.VISIBLE);
                anti_img2.setVisibility(View.GONE);
                item_light_bulb_tv3.setVisibility(View.VISIBLE);
                anti_img3.setVisibility(View.VISIBLE);
                anti_img4.setVisibility(View.GONE);
                anti_img5.setVisibility(View.GONE);
                item_light_bulb_tv1.setText("3、赠送4小时置顶（限1个月内使用）");
                item_light_bulb_tv3.setText("4、不限制发布个数");
                item_light_bulb_tv4.setText("5、发布悬赏，优先审核");
                break;
            case 2:
                item_light_bulb_tv1.setVisibility(View.VISIBLE);
                anti_img2.setVisibility(View.GONE);
                item_light_bulb_tv3.setVisibility(View.VISIBLE);
                anti_img3.setVisibility(View.VISIBLE);
                anti_img4.setVisibility(View.VISIBLE);
                anti_img5.setVisibility(View.GONE);
                item_light_bulb_tv1.setText("3、赠送10小时置顶（限2个月内使用）");
                item_light_bulb_tv3.setText("4、不限制发布个数");
                item_light_bulb_tv4.setText("5、发布悬赏，优先审核");
                item_light_bulb_tv5.setText("6、额外赠送10天vip");
                break;
            case 3:
                anti_img1.setVisibility(View.VISIBLE);
                anti_img2.setVisibility(View.GONE);
                item_light_bulb_tv3.setVisibility(View.VISIBLE);
                anti_img3.setVisibility(View.VISIBLE);
                anti_img4.setVisibility(View.VISIBLE);
                anti_img5.setVisibility(View.VISIBLE);
                item_light_bulb_tv1.setText("3、赠送40小时置顶（限3个月内使用）");
                item_light_bulb_tv3.setText("4、不限制发布个数");
                item_light_bulb_tv4.setText("5、发布悬赏，优先审核");
                item_light_bulb_tv5.setText("6、额外赠送2个月vip（总共14个月）");
                item_light_bulb_tv6.setText("7、不限制设备登录");
                break;
            default:
                break;
        }
        // Attaching the view and returning it is what makes isViewFromObject and destroyItem work
        // on the same object.
        container.addView(item_view);
        return item_view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 always returns "体验会员" rather than the name of the level, and every other page
        // uses getName.
        if (position == 0) {
            return "体验会员";
        }
        return activity.vipTypes.get(position).getName();
    }

}
