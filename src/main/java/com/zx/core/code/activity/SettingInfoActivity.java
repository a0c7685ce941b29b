/*
 * Shows and edits the signed-in user's profile. It reads the cached account in App.userInfo and
 * renders it as masked text. Avatar, nickname, real-name and WeChat changes go through
 * ProfilePresenter's TaskApi, each with an observer that reports back through the ProfileView
 * callbacks below. A change usually shows progressDialog4 first, and a callback later cancels it,
 * then redraws the screen or posts REQUEST_USER_UPDATE on the default EventBus. refreshUserInfo
 * both requests fresh details and redraws at once from the cache, so cached data stays on screen
 * until showProfile stores a new account. Results from sub-screens arrive in onActivityResult
 * under request codes 8001 to 8003, and WeChat authorization arrives as an EventBus message in
 * onMsg.
 */
package com.zx.core.code.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.model.UserAccount;
import app.net.api.ApiPresenter;
import app.net.api.PresenterObserver;
import app.net.api.TaskApi;
import app.net.api.profile.NicknameUpdateObserver;
import app.settings.profile.ProfilePresenter;
import app.settings.profile.ProfileView;
import app.net.api.profile.UserDetailObserver;
import app.net.api.profile.VerifyObserver;
import app.net.api.profile.WxBindObserver;
import app.activity.callback.DialogDismissListener;
import app.share.IdCardSubmitListener;
import app.share.KeyValue;
import app.text.MsgUtils;
import app.net.callback.ResultListener;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.widget.dialog.ProgressDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingInfoActivity extends BaseActivity implements ProfileView {
    /**
     * Parent ID value that, like null, means no inviter is bound; refreshUserInfo compares
     * getParentId against it.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.head_iv)
    public CircleImageView head_iv;          //头像
    @BindView(R.id.nickname_tv)
    public TextView nickname_tv;
    @BindView(R.id.id_tv)
    public TextView id_tv;                   //ID号
    @BindView(R.id.phone_tv)
    public TextView phone_tv;                //手机号码
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.wx_bind_tips_tv)
    public TextView wx_bind_tips_tv;         //登录提示
    @BindView(R.id.wx_bind_tv)
    public TextView wx_bind_tv;              //微信是否绑定
    @BindView(R.id.zfb_bind_tv)
    public TextView zfb_bind_tv;             //支付宝是否绑定
    @BindView(R.id.myInviterTv)
    public TextView myInviterTv;             //邀请人
    @BindView(R.id.myInviter)
    public RelativeLayout myInviter;
    @BindView(R.id.idCard_tv)
    public TextView idCard_tv;
    @BindView(R.id.real_rl)
    public RelativeLayout real_rl;
    @BindView(R.id.real_tv)
    public TextView real_tv;
    @BindView(R.id.real_line)
    public View real_line;
    /**
     * One progress dialog shared by every request started on this screen; it only exists after
     * initView has run, and showMessage, showSaved, showNetworkError and onError2 all cancel it.
     */
    public ProgressDialog progressDialog4;

    @Override
    public ApiProxy createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_info;
    }

    @Override
    public void initView() {
        progressDialog4 = AppUtils.createProgressDialog(this);
        // Default text for uploads; showLoading overwrites it with whatever message its caller
        // passes.
        progressDialog4.setMessage("上传中...");
        // The first render draws the cached account and starts a detail request in the same call.
        refreshUserInfo();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {

    }

    /**
     * 实名认证
     */
    @OnClick({R.id.name_tv, R.id.idCard_tv})
    public void verified() {
        // Only users without a stored identity number get the entry dialog; once one is stored,
        // taps on the name and ID-card rows do nothing.
        UserAccount userAccount = App.userInfo;
        if (TextUtils.isEmpty(userAccount.getIdentityNum())) {
            // Called by IdCardSubmitListener with a map expected to hold the "name" and "idCard"
            // entries read below; the progress dialog shown here stays up until one of the
            // callbacks that cancel it runs.
            ResultListener listener = new ResultListener() {
                @Override
                public void onResult(Object result) {
                    Map<String, String> params = (Map<String, String>) result;
                    progressDialog4.show();
                    ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
                    String name = params.get("name");
                    String idCard = params.get("idCard");
                    // The request is only sent while the presenter reports its view as still
                    // attached.
                    if (!profilePresenter.isViewDetached()) {
                        AppUtils.subscribe(((TaskApi) profilePresenter.api).verifyRealName(App.userInfo.getId(), name, idCard),
                                new VerifyObserver(profilePresenter));
                    }
                }
            };
            // Inflated without a parent because the dialog created below becomes its container.
            View editIdCardView = LayoutInflater.from(this).inflate(R.layout.dialog_item_verified, null, false);
            EditText nameEt = editIdCardView.findViewById(R.id.name_et);
            EditText idCardEt = editIdCardView.findViewById(R.id.idCard_et);
            View post = editIdCardView.findViewById(R.id.idCardUpdateTv);
            View cancel = editIdCardView.findViewById(R.id.idCardUpdateCancelTv);
            Dialog dialog = AppUtils.createDialog(this, editIdCardView); // 创建对话框
            // Submit gets both input fields, the result listener and the dialog; cancel only
            // dismisses the dialog.
            post.setOnClickListener(new IdCardSubmitListener(nameEt, idCardEt, listener, dialog));
            cancel.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void showLoading(String message) {
        // Reuses the shared dialog, replacing the "上传中..." text set in initView.
        progressDialog4.setMessage(message);
        progressDialog4.show();
    }

    @Override
    public void showMessage(String msg) {
        progressDialog4.cancel();
        AppUtils.showToast(msg);
    }

    /**
     * After a save, reloads the profile through the presenter, closes the progress dialog and
     * posts REQUEST_USER_UPDATE with a null value so other subscribers of the default EventBus can
     * refresh.
     */
    @Override
    public void showSaved() {
        ((ProfilePresenter) presenter).loadProfile();
        progressDialog4.cancel();
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
    }

    @Override
    public void showProfile(UserAccount ui) {
        // A null account leaves the cached one in place; the screen is redrawn from App.userInfo
        // either way.
        if (ui != null) App.saveUserInfo(ui);
        refreshUserInfo();
    }

    /**
     * Does two things in one call. It asks the server for current details through
     * UserDetailObserver, then, without waiting, fills every row from the cached App.userInfo.
     * When no account is cached it returns after the request and leaves the views unchanged.
     */
    public final void refreshUserInfo() {
        ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
        Object api = profilePresenter.api;
        // With no API object the request is skipped, but cached data is still drawn.
        if (api != null) {
            AppUtils.subscribe(((TaskApi) api).userInfoDetail(), new UserDetailObserver(profilePresenter));
        }
        UserAccount userAccount = App.userInfo;
        if (userAccount == null) return;
        //头像 - Start
        RequestOptions options = new RequestOptions();
        // The placeholder is shown while the avatar image loads.
        options.placeholder(R.drawable.logo_placeholder);
        Glide.with(this)
                .load(userAccount.getAvatar())
                .apply(options)
                .into(head_iv);
        //昵称 - Start
        nickname_tv.setText(userAccount.getNickName());
        //ID号 - Start
        id_tv.setText(userAccount.getId());
        // 手机号 - Start
        if (!TextUtils.isEmpty(userAccount.getPhone())) {
            // Example: "12345678901" shows as "123****8901"; a number of any other length shows as
            // an empty string, and a missing one shows 未绑定.
            String phone = userAccount.getPhone();
            // 只显示11位号码的前3位和后4位
            phone_tv.setText(phone.length() != 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7, 11));
        } else {
            phone_tv.setText("未绑定");
        }
        // 姓名 - Start
        if (!TextUtils.isEmpty(userAccount.getRealName())) {
            // Only the last character is masked, so a three-character name keeps its first two and
            // ends in "*", and a one-character name becomes just "*".
            String realName = userAccount.getRealName();
            name_tv.setText(realName.substring(0, realName.length() - 1) + "*");
        } else {
            name_tv.setText("未实名");
        }
        // 身份证号 - Start
        if (!TextUtils.isEmpty(userAccount.getIdentityNum())) {
            // The last four characters become "****", so an 18-character number keeps its first
            // 14.
            String identityNum = userAccount.getIdentityNum();
            idCard_tv.setText(identityNum.substring(0, identityNum.length() - 4) + "****");
        } else {
            idCard_tv.setText("未实名");
        }
        // 是否绑定微信 - Start
        if (TextUtils.isEmpty(userAccount.getWxOpenId())) {
            // The login tip stays visible only while WeChat is unbound.
            wx_bind_tv.setText("未绑定");
            wx_bind_tips_tv.setVisibility(View.VISIBLE);
        } else {
            wx_bind_tv.setText("已绑定");
            wx_bind_tips_tv.setVisibility(View.GONE);
        }
        // 是否绑定支付宝 - Start
        if (TextUtils.isEmpty(userAccount.getZfbAccount())) {
            zfb_bind_tv.setText("未绑定");
        } else {
            zfb_bind_tv.setText("已绑定");
        }
        // The payout-holder line shows the full real name, unlike name_tv above, which masks it.
        if (TextUtils.isEmpty(userAccount.getRealName())) {
            real_tv.setText("我的提现收款人：未实名");
        } else {
            real_tv.setText(MsgUtils.newBuilder("我的提现收款人：").append(userAccount.getRealName()).toString());
        }
        // Enabled state and black text are reset on every redraw because an earlier redraw may
        // have disabled the row and recoloured it.
        myInviter.setEnabled(true);
        myInviterTv.setTextColor(getResources().getColor(R.color.black));
        // 绑定了
        if (!(userAccount.getParentId() == null || userAccount.getParentId() == DEFAULT_VALUE)) {
            // Any parent ID other than null or 0 is shown as the inviter.
            myInviterTv.setText(String.valueOf(userAccount.getParentId())); // 邀请
        } else { //未绑定
            // Without an inviter, binding stays open for seven days after account creation: 1000 ×
            // 60 × 60 × 24 × 7 = 604,800,000 ms. Past that the row reads 已过期 and is disabled, so
            // its click handler no longer fires; within the window the theme colour marks it as
            // still bindable.
            Date date = App.userInfo.getCreateTime();
            if (System.currentTimeMillis() - date.getTime() > 1000L * 60 * 60 * 24 * 7) { // 过期
                myInviterTv.setText("已过期");
                myInviter.setEnabled(false);
            } else {
                myInviterTv.setTextColor(AppUtils.getThemeColor());
                myInviterTv.setText("未绑定");
            }
        }
    }

    @Override
    public void showNetworkError() {
        MsgUtils.postEvent("REQUEST_USER_UPDATE", null, EventBus.getDefault());
        progressDialog4.cancel();
        AppUtils.showSuccessToast("支付宝账号更改成功！");
    }

    @Override
    public void onError2(int code, String message) {
        AppUtils.showErrorToast(message);
        progressDialog4.cancel();
    }

    @Override
    public void showJson(JSONObject json) {
        // fastjson's getBooleanValue gives false for a missing key, so without
        // permitUpdateAuthReal the real-name row and its divider are hidden; a null object leaves
        // both as they are.
        if (json != null) {
            boolean bool = json.getBooleanValue("permitUpdateAuthReal");
            real_rl.setVisibility(bool ? View.VISIBLE : View.GONE);
            real_line.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8001 takes the path of the first entry in the extra_result_media list. It wraps the
        // path in a fresh LocalMedia whose original and compressed paths are the same, and uploads
        // it as a one-item list with PresenterObserver reporting back.
        if (requestCode == 8001 && resultCode == RESULT_OK) {
            List<LocalMedia> localMediaList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
            progressDialog4.show();
            ApiPresenter avatarPresenter = (ProfilePresenter) presenter;
            String path = localMediaList.get(0).getPath();
            if (!avatarPresenter.isViewDetached()) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setCompressPath(path);
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.add(media);
                AppUtils.uploadImages(list, false, new PresenterObserver(avatarPresenter));
            }
        }
        // Code 8002 carries the new nickname in the "result" extra, which is sent to
        // updateNickName together with the cached user ID.
        if (requestCode == 8002 && resultCode == RESULT_OK) {
            ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
            String message = data.getStringExtra("result");
            if (!profilePresenter.isViewDetached()) {
                AppUtils.subscribe(((TaskApi) profilePresenter.api).updateNickName(App.userInfo.getId(), message),
                        new NicknameUpdateObserver(profilePresenter));
            }
        }
        // 8003 is the request code the phone row uses to open BindPhoneActivity; here the profile
        // is simply reloaded.
        if (requestCode == 8003 && resultCode == RESULT_OK) { // 绑定手机号
            ((ProfilePresenter) presenter).loadProfile();
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. USER_WX_RESULT carries a
     * SendAuth.Resp, and only a successful one (ERR_OK) has its authorization code sent to bindWx;
     * null or failed responses are ignored. USER_UPDATE_OK just redraws from the cache.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(KeyValue kv) {
        if (kv.key == "USER_WX_RESULT") {
            SendAuth.Resp resp = (SendAuth.Resp) kv.value;
            if (resp != null) {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
                    String code = resp.code;
                    if (!profilePresenter.isViewDetached()) {
                        AppUtils.subscribe(((TaskApi) profilePresenter.api).bindWx("YOUR_WECHAT_APP_ID", code),
                                new WxBindObserver(profilePresenter));
                    }
                }
            }
        } else if (kv.key == "USER_UPDATE_OK") {
            refreshUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
