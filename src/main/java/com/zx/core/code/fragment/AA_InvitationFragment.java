/*
 * Invitation screen fragment. bindViews loads two remote banner images, starts the tap-hint
 * animation, and shows the back button depending on the host activity. It also shows the user's
 * invite code and sets the reward-rule texts with highlighted, enlarged and tappable spans. The
 * AccountInfoPresenter fetches the user reward in initListeners and again each time the red-packet
 * dialog is dismissed. The onToggle callback reveals a pulsing reward icon and opens that dialog,
 * but only the first time.
 */
package com.zx.core.code.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.user.api.UserApi;
import app.presenter.common.AccountInfoCallback;
import app.presenter.common.AccountInfoPresenter;
import app.ranking.view.FlagView;
import app.dialog.RedPacketDialog;
import app.share.AppHelper;
import app.share.AppPrefs;
import app.text.MsgUtils;
import app.ui.base.BaseFragment;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.ItemClickCallback;
import app.util2.Logger;

import com.bumptech.glide.Glide;
import com.king.zxing.R;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.rule.RuleInvitationActivity;
import com.zx.core.code.v2.activity.V2InviteFriendActivity;

public class AA_InvitationFragment extends BaseFragment implements FlagView, DialogInterface.OnDismissListener {
    @BindView(R.id.back)
    public View back;
    @BindView(R.id.clickanim_iv)
    public ImageView clickanim_iv;
    @BindView(R.id.invi_fission_red_pack)
    public ImageView invi_fission_red_pack;
    @BindView(R.id.invite_code_layout)
    public View invite_code_layout;
    @BindView(R.id.invite_code_tv)
    public TextView invite_code_tv;
    @BindView(R.id.invite_reward_rule2_tv)
    public TextView invite_reward_rule2_tv;
    @BindView(R.id.invite_reward_rule_tv)
    public TextView invite_reward_rule_tv;
    @BindView(R.id.invite_reward_tips_tv)
    public TextView invite_reward_tips_tv;
    @BindView(R.id.promotion_bonus_iv)
    public ImageView promotion_bonus_iv;
    @BindView(R.id.reward_iv)
    public View reward_iv;
    /**
     * Starts true and is cleared on the first onToggle, so the red-packet dialog opens at most
     * once per fragment instance; later calls only restart the icon pulse.
     */
    public boolean shouldShowDialog = true;

    @Override // app.ui.base.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_invitation;
    }

    @Override // app.ui.base.BaseFragment
    public void initData() {
    }

    @Override // app.ui.base.BaseFragment
    public void initListeners() {
        // Hidden until onToggle reveals it.
        this.reward_iv.setVisibility(View.GONE);
        AccountInfoPresenter accountInfoPresenter = (AccountInfoPresenter) this.presenter;
        UserApi model = accountInfoPresenter.model;
        // With no model the initial reward fetch is skipped and nothing is reported.
        if (model != null) {
            AppUtils.subscribe(model.getUserReward(), new AccountInfoCallback(accountInfoPresenter));
        }
    }

    @Override // app.ui.base.BaseFragment
    public void bindViews() {
        loadImage(this.promotion_bonus_iv, "promotion_bonus.png");
        loadImage(this.invi_fission_red_pack, "fission_bonus.png");
        // A single try wraps the whole setup. Any exception is reported and the remaining steps
        // are skipped. For example, a background that is not an AnimationDrawable throws
        // ClassCastException before any text is set.
        try {
            ((AnimationDrawable) this.clickanim_iv.getBackground()).start();
            Context context = this.context;
            // Any other host context leaves the back button as the layout declares it.
            if (context instanceof MainActivity) {
                this.back.setVisibility(View.GONE);
            } else if (context instanceof V2InviteFriendActivity) {
                this.back.setVisibility(View.VISIBLE);
            }
            if (App.userInfo != null) {
                this.invite_code_layout.setVisibility(View.VISIBLE);
                String inviteText = "我的邀请码是：" + App.userInfo.getId();
                // The span starts after the seven-character prefix, so only the id is colored.
                // With id 12345 the string has length 12 and the span covers indices 7 to 12.
                this.invite_code_tv.setText(AppUtils.setColorSpan(inviteText, 7, inviteText.length(), Color.parseColor("#FFF60D")));
            } else {
                this.invite_code_layout.setVisibility(View.GONE);
            }
            this.invite_reward_rule_tv.setText(AppUtils.setHighlightSpans("1、一级好友完成新手福利，奖励您9元\n2、一级好友完成首次提现，奖励您2元\n3、二级好友完成首次提现，奖励您1元\n4、悬赏任务分成：一级8%，二级4%\n5、游戏试玩分成：一级20%，二级10%\n6、巨额推广阶梯奖励（详情见下方奖励四：查看榜单）", -54234, "9元", "2元", "1元", "一级8%", "二级4%", "一级20%", "二级10%"));
            // Built inside out: first a click span on the leader phrase, then a color highlight on
            // the same phrase, then a 1.35x size zoom on the shorter leader word inside it.
            CharSequence leaderText = AppUtils.zoomTextSpans(AppUtils.setHighlightSpans(AppUtils.setClickSpans("能在30天内邀请50个以上新用户，并且仍有能力邀请更多，可申请“掌门人(点击进入)”,与星河深入合作：永久分成、多级奖励、万元十万元活动奖励，福利政策应有尽有！", new ItemClickCallback() {
                @Override // app.util2.ItemClickCallback
                public void onItemClick(String str, int i) {
                    String pageBase;
                    // The page base is chosen by comparing the current host against one fixed
                    // gateway; any other host selects the second base.
                    if ("http://gateway.app.example/".equals(AppPrefs.getHost())) {
                        pageBase = "https://m.app.example/";
                    } else {
                        pageBase = "https://testh5.app.example/";
                    }
                    // The callback runs outside the surrounding try, so isLeader is only appended
                    // when App.userInfo is available.
                    StringBuilder leaderUrl = MsgUtils.builderWithPair(pageBase, "#/pages/invitation/leader?token=").append(App.uuid);
                    if (App.userInfo != null) {
                        leaderUrl.append("&isLeader=").append(App.userInfo.getIsLeader());
                    }
                    AppHelper.openWebView(AA_InvitationFragment.this.context, leaderUrl.toString(), null);
                }
            }, "掌门人(点击进入)"), -14049565, "掌门人(点击进入)"), 1.35f, "掌门人");
            // LinkMovementMethod is what routes taps to the click spans; without it the leader
            // phrase would not respond.
            this.invite_reward_rule2_tv.setMovementMethod(new LinkMovementMethod());
            this.invite_reward_rule2_tv.setText(leaderText);
            CharSequence tipsText = AppUtils.setHighlightSpans(AppUtils.setClickSpans("一人多号等违规作弊将封号处理，具体请看《邀请规则》", new ItemClickCallback() {
                @Override // app.util2.ItemClickCallback
                public void onItemClick(String str, int i) {
                    AppUtils.startActivity(AA_InvitationFragment.this.getActivity(), RuleInvitationActivity.class);
                }
            }, "《邀请规则》"), -54234, "《邀请规则》");
            // Needed here for the same reason, so the rules link can be tapped.
            this.invite_reward_tips_tv.setMovementMethod(new LinkMovementMethod());
            this.invite_reward_tips_tv.setText(tipsText);
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    @Override // app.ui.base.BaseFragment
    public ApiProxy createPresenter() {
        // The presenter is given this fragment as its view, which is how reward results reach the
        // FlagView callbacks.
        return new AccountInfoPresenter(this);
    }

    @Override // app.ranking.view.FlagView
    public void onError2(int i, String str) {
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // Each dismissal fetches the reward again. A later onToggle will not reopen the dialog,
        // because shouldShowDialog is already false.
        AccountInfoPresenter accountInfoPresenter = (AccountInfoPresenter) this.presenter;
        UserApi model = accountInfoPresenter.model;
        if (model != null) {
            AppUtils.subscribe(model.getUserReward(), new AccountInfoCallback(accountInfoPresenter));
        }
    }

    public final void loadImage(ImageView imageView, String fileName) {
        // CENTER_INSIDE is set before loading, so the downloaded image is scaled down to fit and
        // never cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(this).load(app.service.oss.OssManager.buildFileUrl("commonImages/invitation", fileName)).into(imageView);
    }

    @Override // app.ranking.view.FlagView
    public void onToggle(boolean z) {
        View view = this.reward_iv;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // Scales between 90% and 110% around the view's center. With a 1000 ms duration,
            // reverse mode and infinite repeats, the icon grows for one second and shrinks for the
            // next, without end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            View rewardView = this.reward_iv;
            if (rewardView != null) {
                rewardView.setAnimation(scaleAnimation);
            }
        }
        if (this.shouldShowDialog) {
            this.shouldShowDialog = false;
            RedPacketDialog redPacketDialog = new RedPacketDialog(this);
            // Registering this fragment means closing the dialog triggers onDismiss and a new
            // reward fetch.
            redPacketDialog.setOnDismissListener(this);
            redPacketDialog.show();
        }
    }
}
