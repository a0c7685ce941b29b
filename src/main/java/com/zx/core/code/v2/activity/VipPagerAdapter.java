/*
 * Builds one ViewPager page per membership tier from the owning V2VipActivity's vipList, which it
 * reads on every call instead of keeping a copy. instantiateItem inflates a fresh page and fills
 * it from the entry's "content" object: name, duration, HTML rule, tip, prices and expiry. It then
 * adds the page to the container and returns the view itself as the page key, which destroyItem
 * removes again. Tapping the price shows a payment choice. Index 0 submits the tier level through
 * the activity's SubmitPresenter, and index 1 opens recharge with the tier's vipPrice.
 */
package com.zx.core.code.v2.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.UserAccount;
import app.submit.SubmitPresenter;
import app.share.AppHelper;

import app.util2.DateUtil;

import c.r.a.l.c.c_2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import k.d.a.e_2;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class VipPagerAdapter extends PagerAdapter {

    public final V2VipActivity activity;

    public VipPagerAdapter(V2VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so plain identity is enough
        // here.
        return view == o;
    }

    @Override
    public int getCount() {
        JSONArray list = activity.vipList;
        // Zero pages until the activity has received its list.
        return list == null ? 0 : list.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and attached by addView at the end of this method.
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_v2_vip, null, false);
        JSONArray list = activity.vipList;
        JSONObject item = null;
        if (list != null) {
            JSONObject entry = list.getJSONObject(position);
            if (entry != null) {
                item = entry.getJSONObject("content");
            }
        }
        // If the list, the entry or its content is missing, the blank layout is still added and
        // returned, so the pager keeps one view per position.
        if (item != null) {
            // Captured by the price click handler and by the expiry check below.
            int vipLevel = item.getIntValue("vipLevel");
            ((TextView) v.findViewById(R.id.name_tv)).setText(item.getString("name"));
            // A missing "day" value shows the fixed label for an unlimited duration.
            String day = item.getString("day");
            ((TextView) v.findViewById(R.id.date_tv)).setText(day == null ? "永久" : day);
            HtmlTextView ruleTv = v.findViewById(R.id.content_tv);
            ruleTv.setHtml(item.getString("rule"), new e_2(ruleTv));
            ((TextView) v.findViewById(com.tencent.qcloud.tim.uikit.R.id.tips_tv)).setText(item.getString("tip"));
            // 价格
            TextView oldTv = v.findViewById(R.id.old_tv);
            // An empty or missing originPrice makes the view INVISIBLE, which keeps its space in
            // the layout. Otherwise the old price is drawn struck through.
            if (TextUtils.isEmpty(item.getString("originPrice"))) {
                oldTv.setVisibility(View.INVISIBLE);
            } else {
                oldTv.setVisibility(View.VISIBLE);
                TextPaint pint = oldTv.getPaint();
                pint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldTv.setText(item.getString("originPrice"));
            }
            TextView priceTv = v.findViewById(R.id.price_tv);

            String price = item.getString("price");
            // Only "price" is displayed; "vipPrice" is read now and captured for the recharge
            // call.
            String vipPrice = item.getString("vipPrice");
            // Without a price the button is hidden and has no click handler, so that tier cannot
            // be bought from this page.
            if (TextUtils.isEmpty(price)) {
                priceTv.setVisibility(View.INVISIBLE);
            } else {
                priceTv.setVisibility(View.VISIBLE);
                priceTv.setText(price);
                priceTv.setOnClickListener(view -> {
                    c_2.a builder = new c_2.a(activity, false);
                    builder.a(R.mipmap.ic_pay_balance, "余额支付", "yue");
                    builder.a(R.mipmap.ic_pay_online, "支付宝/微信支付", "pay");
                    builder.i = "付款方式";
                    builder.k = new c_2.a.c_3() {
                        @Override
                        public final void a(c_2 dialog, View itemView, int index, String tag) {
                            // Index 0 submits the tier level; index 1 opens recharge with
                            // vipPrice. Any other index returns early and leaves the chooser open.
                            if (index == 0) {
                                ((SubmitPresenter) activity.presenter).submit(vipLevel);
                            } else {
                                if (index != 1) {
                                    return;
                                }
                                AppHelper.openRecharge(activity, 4, vipPrice, true);
                            }
                            dialog.dismiss();
                        }
                    };
                    builder.b().show();
                });
            }
            // 到期时间
            TextView expireTv = v.findViewById(R.id.expire_tv);
            UserAccount user = App.userInfo;
            if (user != null) {
                // For a user at level 1 with an end time, the level-1 page shows the formatted
                // date. The level-2 page shows the not-opened label, and the level-0 page shows
                // "none". With no user, the layout's default text stays.
                if (user.getVipLevel() == vipLevel) {
                    if (App.userInfo.getVipLevel() != 0 && user.getVipEndTime() != null) {
                        expireTv.setText("到期时间：" + DateUtil.formatTime(user.getVipEndTime().getTime(), "yy年MM月dd日"));
                    } else {
                        expireTv.setText("到期时间：无");
                    }
                } else {
                    if (vipLevel == 0) {
                        expireTv.setText("到期时间：无");
                    } else {
                        expireTv.setText("未开通");
                    }
                }
            }
        }

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) any);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        JSONArray list = activity.vipList;
        if (list != null) {
            JSONObject entry = list.getJSONObject(position);
            if (entry != null) {
                // The title comes from the entry's top-level "tab" field, not from "content"; it
                // is null when absent.
                return entry.getString("tab");
            }
        }
        return null;
    }
}
