/*
 * Binds the invitation fragment's views and click handlers. The constructor looks up each required
 * view in the inflated layout and stores some of them on the fragment's fields. It keeps every
 * clickable view in its own field and attaches a DebouncingOnClickListener that opens a screen, a
 * dialog or a share action. Six handlers (poster, invite-friend menu, WeChat, WeChat circle, QQ,
 * copy link) act only when AppHelper.checkLogin on the fragment's context returns true. unbind is
 * called once after the view is gone; it nulls the fragment's view fields and detaches each
 * listener.
 */
package com.zx.core.code.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.dialog.RedPacketDialog;
import app.model.UserAccount;
import app.share.AppHelper;
import app.share.ShareManager;
import app.util2.AppUtils;

import com.king.zxing.R;
import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.PostersActivity;
import com.zx.core.code.activity.PromotionFriendsActivity;
import com.zx.core.code.activity.rule.RuleInvitationActivity;
import com.zx.core.code.v2.activity.PromotionRewardActivityV2;

//邀请有礼
public class AA_InvitationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public AA_InvitationFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners; several of them, such as the
     * title, share and promotion buttons, are not stored on the fragment at all.
     */
    public View qrcodeView;
    public View viewBack;
    public View rewardView;
    public View titleRightView;
    public View inviteRewardFriendView;
    public View wxView;
    public View pyqView;
    public View qqView;
    public View shareLinkView;
    public View myPromotionFriendView;
    public View promotionRewardView;
    public View inviFissionRankView;
    public View onCopyView;

    /**
     * Every lookup goes through Utils.findRequiredView, which throws IllegalStateException naming
     * the quoted field or method if the id is absent from source, so a layout missing any of these
     * views fails at bind time rather than at first click.
     */
    public AA_InvitationFragment_ViewBinding(final AA_InvitationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.qrcode_iv, "field 'QRCode_iv' and method 'QRCode'");
        // Only checks that the view is a FrameLayout; the cast result is dropped, and the plain
        // View is what gets stored and given the listener.
        Utils.castView(view, R.id.qrcode_iv, "field 'QRCode_iv'", FrameLayout.class);
        qrcodeView = view;
        // Debounced listener: a click arriving before the previous debounced click has been
        // handled is ignored, so rapid taps start one poster screen, not several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.context)) {
                    target.startActivity(new Intent(target.context, PostersActivity.class));
                }
            }
        });
        target.clickanim_iv = Utils.findRequiredViewAsType(source, R.id.clickanim_iv, "field 'clickanim_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = view;
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Finishes the hosting activity, not just this fragment; getActivity() must be
                // non-null while the view is bound.
                target.getActivity().finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.reward_iv, "field 'reward_iv' and method 'reward_iv'");
        target.reward_iv = view;
        rewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fragment itself is the dismiss listener, so it must implement
                // DialogInterface.OnDismissListener; that callback is how it learns the red-packet
                // dialog closed.
                Dialog dialog = new RedPacketDialog(target);
                dialog.setOnDismissListener(target);
                dialog.show();
            }
        });
        target.invite_code_tv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'invite_code_tv'", TextView.class);
        target.invite_code_layout = Utils.findRequiredView(source, R.id.invite_code_layout, "field 'invite_code_layout'");
        target.invite_reward_rule_tv = Utils.findRequiredViewAsType(source, R.id.invite_reward_rule_tv, "field 'invite_reward_rule_tv'", TextView.class);
        target.invite_reward_rule2_tv = Utils.findRequiredViewAsType(source, R.id.invite_reward_rule2_tv, "field 'invite_reward_rule2_tv'", TextView.class);
        target.invite_reward_tips_tv = Utils.findRequiredViewAsType(source, R.id.invite_reward_tips_tv, "field 'invite_reward_tips_tv'", TextView.class);
        target.promotion_bonus_iv = Utils.findRequiredViewAsType(source, R.id.promotion_bonus_iv, "field 'promotion_bonus_iv'", ImageView.class);
        target.invi_fission_red_pack = Utils.findRequiredViewAsType(source, R.id.invi_fission_red_pack, "field 'invi_fission_red_pack'", ImageView.class);
        // Views bound only as click targets (the description starts with "method") get no fragment
        // field; the holder field here is their only reference.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppUtils.startActivity(target.getActivity(), RuleInvitationActivity.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_reward_friend_tv, "method 'invite_reward_friend_tv'");
        inviteRewardFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.context)) {
                    // Opens the bottom menu over the fragment's contentView with 0 as the last
                    // argument, as the WeChat, circle and QQ share calls below also pass 0.
                    AppUtils.showBottomMenu(target.getActivity(), target.contentView, 0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "method 'wx'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.context)) {
                    ShareManager.getInstance().shareByWeChat(target.getActivity(), 0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.pyq, "method 'pyq'");
        pyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.context)) {
                    ShareManager.getInstance().shareByWeChatCircle(target.getActivity(), 0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'qq'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.context)) {
                    ShareManager.getInstance().shareByQq(target.getActivity(), 0);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.share_link, "method 'shareLink'");
        shareLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (AppHelper.checkLogin(target.context)) {
                    // Copies the invite text, submits code 4 through the share presenter, then
                    // tells the user the link is on the clipboard; all three happen only for a
                    // logged-in user.
                    ShareManager shareManager = ShareManager.getInstance();
                    shareManager.copyInviteText();
                    shareManager.presenter.submit(4);
                    AppUtils.showLongToast("链接已复制到剪切板，快去分享给小伙伴吧~~");
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.my_promotion_friend, "method 'myPromotionFriend'");
        myPromotionFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the share buttons, this handler and the next three run without a login
                // check.
                target.startActivity(new Intent(target.context, PromotionFriendsActivity.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.promotionReward, "method 'promotionReward'");
        promotionRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppUtils.startActivity(target.context, PromotionRewardActivityV2.class);
            }
        });
        view = Utils.findRequiredView(source, R.id.invi_fission_rank, "method 'invi_fission_rank'");
        inviFissionRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Opens the same reward screen as promotionReward but adds the "index" extra set
                // to 1; the plain launch above carries no extra.
                Intent intent = new Intent(target.context, PromotionRewardActivityV2.class);
                intent.putExtra("index", 1);
                target.startActivity(intent);
            }
        });
        view = Utils.findRequiredView(source, R.id.on_copy, "method 'onCopy'");
        onCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // App.userInfo is read at click time; when it is null the click does nothing and
                // no toast is shown.
                UserAccount userAccount = App.userInfo;
                if (userAccount != null) {
                    AppUtils.copyToClipboard(target.context, userAccount.getId());
                    AppUtils.showToast("已复制");
                }
            }
        });
    }

    /**
     * Can run only once: target is read and cleared first, so a second call finds null and throws
     * IllegalStateException before touching any view.
     */
    @Override
    public void unbind() {
        AA_InvitationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so the fragment no longer holds the released view tree.
        target.clickanim_iv = null;
        target.back = null;
        target.reward_iv = null;
        target.invite_code_tv = null;
        target.invite_code_layout = null;
        target.invite_reward_rule_tv = null;
        target.invite_reward_rule2_tv = null;
        target.invite_reward_tips_tv = null;
        target.promotion_bonus_iv = null;
        target.invi_fission_red_pack = null;

        // Each listener captures target, so it is removed before the view reference is dropped;
        // otherwise the views would keep the fragment reachable.
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        inviteRewardFriendView.setOnClickListener(null);
        inviteRewardFriendView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        pyqView.setOnClickListener(null);
        pyqView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
        myPromotionFriendView.setOnClickListener(null);
        myPromotionFriendView = null;
        promotionRewardView.setOnClickListener(null);
        promotionRewardView = null;
        inviFissionRankView.setOnClickListener(null);
        inviFissionRankView = null;
        onCopyView.setOnClickListener(null);
        onCopyView = null;
    }
}
