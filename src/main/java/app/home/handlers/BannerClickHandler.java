/*
 * Turns a tap on a banner in the fragment into navigation. The tapped entry is read from
 * myFragment.banners at click time, and its fastjson fields decide the action. Type 0 opens a web
 * view. Type 1 with non-empty content picks an in-app destination in two steps: the content text
 * maps to a menu index, then that index picks the action. Any other type, or content text that
 * matches no case, does nothing.
 */
package app.home.handlers;

import android.content.Intent;
import android.text.TextUtils;

import app.share.AppHelper;
import app.share.KeyValue;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.VipCenterActivity;
import com.zx.core.code.fragment.AA_MyFragment;
import com.zx.core.code.v2.activity.PromotionRewardActivityV2;
import com.zx.core.code.v2.activity.UserRewardActivityV2;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;

/**
 * 轮播点击响应回调
 */
public class BannerClickHandler implements c.b0.a.g.a {
    /**
     * The owning fragment, whose banners list and context are read on every click. A null list
     * turns a tap into a no-op.
     */
    public final AA_MyFragment myFragment;
    
    @Override
    public void a(int position) {
        int index = position - 1;// banners 的下标比 position 小 1
        // Drops taps that fall outside the list. Position 0 gives index -1 and is skipped. With
        // three banners, position 4 gives index 3, which fails the size check.
        if(index >= 0 && this.myFragment.banners != null
                &&  this.myFragment.banners.size() > index){

            JSONObject banner = this.myFragment.banners.get(index);

            if(banner.getIntValue("type") == 0){// h5
                String url = banner.getString("content");
                String title = banner.getString("title");

                AppHelper.openWebView(this.myFragment.getContext(),url,title);
            }else if(banner.getIntValue("type") == 1&&!TextUtils.isEmpty(banner.getString("content"))){// 菜单
                // 转发
                // 判断是那个menu
                int index4menu = -1;
                // TextUtils.isEmpty above rejects null, so this string switch never receives null
                // and cannot throw on it. Text that matches no case leaves the index at -1, which
                // the second switch ignores.
                switch(banner.getString("content")){
                    case "会员":
                        index4menu = 1;
                        break;
                    case "游戏":
                        index4menu =2;
                        break;
                    case "赚":
                        // 跳转到【邀请好友】页面
                        index4menu =0;
                        break;
                    case "推广奖励":
                        // 跳转到【推广奖励】页面
                        index4menu = 4;
                        break;
                    case "任务大奖":
                        // 跳转到【任务大奖】页面
                        index4menu = 3;
                        break;
                        default:
                }

                // Indexes 0, 3 and 4 start an activity through AppUtils. Index 1 starts
                // VipCenterActivity through the fragment itself.
                switch(index4menu){
                    case 0:// 邀请好友
                        AppUtils.startActivity(this.myFragment.getContext(), V2InviteFriendActivity.class);

                        break;
                    case 1:// 会员
                        this.myFragment.startActivity(new Intent(this.myFragment.getContext(), VipCenterActivity.class));
                        break;
                    case 2:// 游戏
                        // No activity starts for this entry. Instead a KeyValue keyed
                        // REQUEST_MAIN_SWITCH_FRAGMENT with the games tab (3) is handed on.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT",3));
                        break;
                    case 3:// 任务大奖
                        AppUtils.startActivity(this.myFragment.getContext(), UserRewardActivityV2.class);
                        break;
                    case 4:// 推广奖励
                        AppUtils.startActivity(this.myFragment.getContext(), PromotionRewardActivityV2.class);
                        break;
                        default:
                }
            }
        }
    }


    public BannerClickHandler(AA_MyFragment myFragment) {
        super();
        this.myFragment = myFragment;
    }
}
