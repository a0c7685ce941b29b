/*
 * Reacts to a tap on a home-screen banner by looking up that banner's JSON entry in the fragment's
 * bannerList and routing on its "type". Type 0 opens "content" as a web page titled with "title".
 * Type 1 maps the text in "content" to an in-app screen or to a main-screen switch request. Any
 * other type, or content that matches no case, does nothing.
 */
package app.home.handlers;

import android.content.Intent;
import android.text.TextUtils;

import app.share.KeyValue;
import app.share.TextUtil;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.VipCenterActivity;
import com.zx.core.code.fragment.HomeFragment;
import com.zx.core.code.v2.activity.PromotionRewardActivityV2;
import com.zx.core.code.v2.activity.UserRewardActivityV2;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;

import org.greenrobot.eventbus.EventBus;

public class BannerClickListener implements c.b0.a.g.a {
    public final HomeFragment homeFragment;

    public BannerClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(int position) {
        // The incoming position is shifted down by one before indexing bannerList, so a tap
        // reported at position 1 reads entry 0.
        position--;
        // A null list, or a position at or past its size, means the tap is ignored.
        if (this.homeFragment.bannerList != null && this.homeFragment.bannerList.size() > position) {
            JSONObject item = this.homeFragment.bannerList.get(position);
            if (item.getIntValue("type") == 0) {
                TextUtil.openWebView(this.homeFragment.getContext(), item.getString("content"), item.getString("title"));
            } else if (item.getIntValue("type") == 1 && !TextUtils.isEmpty(item.getString("content"))) {
                switch (item.getString("content")) {
                    case "任务大奖":
                        AppUtils.startActivity(this.homeFragment.getContext(), UserRewardActivityV2.class);
                        return;
                    case "推广奖励":
                        AppUtils.startActivity(this.homeFragment.getContext(), PromotionRewardActivityV2.class);
                        return;
                    case "赚":
                        AppUtils.startActivity(this.homeFragment.getContext(), V2InviteFriendActivity.class);
                        return;
                    case "游戏":
                        // Instead of starting an activity, this posts an event asking the main
                        // screen to switch to fragment index 3; whichever EventBus subscriber
                        // handles that key does the switch.
                        EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 3));
                        return;
                    case "会员":
                        // Unlike the other cases, this one starts the activity through the
                        // fragment's own startActivity rather than AppUtils.
                        this.homeFragment.startActivity(new Intent(this.homeFragment.getContext(), VipCenterActivity.class));
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
