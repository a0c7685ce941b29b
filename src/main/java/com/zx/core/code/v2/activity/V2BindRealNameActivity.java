/*
 * Screen where the user enters a real name and an ID-card number to bind them to the account.
 * initView sets highlighted tip texts, and onAfterInit fills and locks the fields from
 * App.userInfo. initListener wires the back and submit views to RealNameClickListener, filters
 * typed text, and opens the senior page or an info dialog. PasswordPresenter drives the CountView
 * callbacks: onName shows progress, onCount reports success, and onError2 shows the error. A
 * USER_UPDATE_OK message re-runs onAfterInit, so the fields follow the refreshed account.
 */
package com.zx.core.code.v2.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.UserAccount;
import app.net.proxy.ApiProxy;
import app.presenter.common.PasswordPresenter;
import app.ranking.view.CountView;
import app.share.KeyValue;
import app.share.ThrottledClickListener;
import app.text.SimpleTextWatcher;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.StringUtils;
import app.widget.dialog.ProgressDialog;

import app.ui.ids.ResourceIds;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.dialog.InfoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Desc
 * 实名认证
 */
public final class V2BindRealNameActivity extends BaseActivity implements CountView {
    /**
     * Maps a view id, boxed to Integer, to the View found for it; it is created on first use by
     * _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    @Override
    public ApiProxy createPresenter() {
        // The presenter gets this activity as its CountView, and RealNameClickListener casts the
        // presenter field back to PasswordPresenter.
        return new PasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_v2_real_name;
    }


    @Override
    public void initView() {
        StringBuilder tipsBuilder = new StringBuilder()
                .append("根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次；").append("\n")
                .append("1、支付宝和微信的提现收款账户，必须和实名信息一致。(如果实名信息不一致，提现将失败)").append("\n")
                .append("2、请认真填写，实名认证绑定成功后，将不允许修改。");
        String tipsStr = tipsBuilder.toString();

        // The first tip text is highlighted in #FF584B and the bottom one in #F44552, each on one
        // phrase inside its sentence.
        TextView tipsView = (TextView) _$_findCachedViewById(ResourceIds.tips_tv);
        // A highlighted phrase missing from its text throws; the tips then stay unset and the
        // error is reported.
        try {
            if (tipsView != null)
                tipsView.setText(AppUtils.setHighlightSpans(tipsStr, Color.parseColor("#FF584B"), "必须要求用户进行实名认证，仅需认证一次；"));
            TextView bottomTipsView = (TextView) _$_findCachedViewById(ResourceIds.bottom_tips_tv);
            if (bottomTipsView != null)
                bottomTipsView.setText(AppUtils.setHighlightSpans("必须填写本人真实身份证号，信息一致才能提现成功，否则提现无法到账。", Color.parseColor("#F44552"), "信息一致才能提现成功"));
        } catch (Exception e) {
            Logger.reportError(e);
        }
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onAfterInit() {
        UserAccount userAccount = App.userInfo;
        // With no user loaded, the fields keep the enabled state set by the layout.
        if (userAccount != null) {
            String name = userAccount.getRealName();
            // An existing real name is shown and made read-only; an empty one leaves the field
            // editable.
            if (!TextUtils.isEmpty(name)) {
                EditText nameView = (EditText) _$_findCachedViewById(ResourceIds.et_name);
                if (nameView != null)
                    nameView.setText(name);
                nameView = (EditText) _$_findCachedViewById(ResourceIds.et_name);
                if (nameView != null)
                    nameView.setEnabled(false);
            } else {
                EditText nameView = (EditText) _$_findCachedViewById(ResourceIds.et_name);
                if (nameView != null)
                    nameView.setEnabled(true);
            }
            name = userAccount.getIdentityNum();
            // A recorded ID number disables both the ID field and the submit button, so an
            // identity that is already bound can't be sent again; an empty one enables both.
            if (!TextUtils.isEmpty(name)) {
                TextView submitView = (TextView) _$_findCachedViewById(ResourceIds.confirm_tv);
                if (submitView != null)
                    submitView.setEnabled(false);
                EditText idCardView = (EditText) _$_findCachedViewById(ResourceIds.et_idCard);
                if (idCardView != null)
                    idCardView.setEnabled(false);
                idCardView = (EditText) _$_findCachedViewById(ResourceIds.et_idCard);
                if (idCardView != null)
                    idCardView.setText(name);
            } else {
                EditText idCardView = (EditText) _$_findCachedViewById(ResourceIds.et_idCard);
                if (idCardView != null)
                    idCardView.setEnabled(true);
                TextView submitView = (TextView) _$_findCachedViewById(ResourceIds.confirm_tv);
                if (submitView != null)
                    submitView.setEnabled(true);
            }
        }
    }

    @Override
    public void initListener() {
        FrameLayout backView = (FrameLayout) _$_findCachedViewById(ResourceIds.back);
        if (backView != null) {
            backView.setOnClickListener(new RealNameClickListener(0, this));
        }
        TextView submitView = (TextView) _$_findCachedViewById(ResourceIds.confirm_tv);
        if (submitView != null) {
            submitView.setOnClickListener(new RealNameClickListener(1, this));
        }

        EditText nameView = (EditText) _$_findCachedViewById(ResourceIds.et_name);
        if (nameView != null) {
            nameView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String realName = String.valueOf(s);
                    // Text that passes isChineseOnly is left as typed, and only other input is
                    // filtered.
                    if (!StringUtils.isChineseOnly(realName)) {
                        EditText editText = (EditText) _$_findCachedViewById(ResourceIds.et_name);
                        if (editText != null) {
                            // Removing the watcher before setText keeps setText from calling
                            // onTextChanged again and recursing; the watcher is added back
                            // afterwards.
                            editText.removeTextChangedListener(this);
                            // keep only CJK characters, ',' and the middle dot
                            editText.setText(new Regex("[^[\u4e00-\u9fbf],\u00b7]").replace(realName, ""));
                            // setText moves the cursor to the start, so it is put back at the end;
                            // an edit in the middle of the text therefore also jumps to the end.
                            editText.setSelection(editText.getText().length());
                            editText.addTextChangedListener(this);
                        }
                    }
                }
            });
        }

        EditText idCardView = (EditText) _$_findCachedViewById(ResourceIds.et_idCard);
        if (idCardView != null) {
            idCardView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    EditText editText = (EditText) _$_findCachedViewById(ResourceIds.et_idCard);
                    if (editText != null) {
                        // Unlike the name watcher, this one rewrites the text on every change,
                        // with the same remove-and-re-add guard against recursion.
                        editText.removeTextChangedListener(this);
                        String idCard = s.toString();
                        editText.setText(new Regex("[^[0123456789xX*]]").replace(idCard, ""));
                        editText.setSelection(editText.getText().length());
                        editText.addTextChangedListener(this);
                    }
                }
            });
        }

        TextView seniorView = (TextView) _$_findCachedViewById(ResourceIds.to_senior_tv);
        if (seniorView != null) {
            // Each tap opens V2SeniorRealNameActivity with this activity as the context.
            seniorView.setOnClickListener(new ThrottledClickListener(200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    AppUtils.startActivity(V2BindRealNameActivity.this, V2SeniorRealNameActivity.class);
                    return Unit.INSTANCE;
                }
            }));
        }
        TextView dialogTV = (TextView) _$_findCachedViewById(ResourceIds.dialog_tv);
        if (dialogTV != null) {
            dialogTV.setOnClickListener(new ThrottledClickListener(200L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // A new dialog is built on each tap; its title and content are set through its
                    // public fields before show.
                    InfoDialog gotoDialog = new InfoDialog(V2BindRealNameActivity.this);
                    TextView titleView = gotoDialog.title_tv;
                    if (titleView != null)
                        titleView.setText("为什么需要实名认证？");

                    StringBuilder infoBuilder = new StringBuilder()
                            .append("1.根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次；").append("\n")
                            .append("2.为避免提现失败，请提交正确的支付宝实名认证姓名及身份证号码，以便通过验证；").append("\n")
                            .append("3.我们承诺：该信息只用作提现时认证使用，并保证不会泄露你的个人信息。");
                    TextView contentView = gotoDialog.content_tv;
                    if (contentView != null)
                        contentView.setText(infoBuilder.toString());
                    gotoDialog.show();
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    @Override
    public void onMsg(KeyValue msg) {
        super.onMsg(msg);
        if (msg != null) {
            String key = msg.key;
            if (key != null) {
                // The key's hash chooses the case, and equals confirms the exact string, so a
                // different key with the same hash is ignored; USER_UPDATE_OK is the only key
                // acted on.
                switch (key.hashCode()) {
                    case -261292642:
                        if (key.equals("USER_UPDATE_OK")) {
                            // Runs onAfterInit again so the fields and the submit button reflect
                            // the updated App.userInfo.
                            onAfterInit();
                            break;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onName(String s) {
        // progressDialog is inherited; when it is null, no progress is shown and the call does
        // nothing.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null)
            progressDialog.setMessage(s);
        progressDialog = this.progressDialog;
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void onCount(int i) {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null)
            progressDialog.cancel();
        AppUtils.showToast("实名信息绑定成功");
        // Posts REQUEST_USER_UPDATE with a null value on the default EventBus so that any
        // subscriber can refresh the user before this screen closes.
        EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
        finish();
    }

    @Override
    public void onError2(int i, String data) {
        // The dialog is cancelled after the error toast, and the screen stays open so the user can
        // try again.
        AppUtils.showToast(data);
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * Finds a view once per id and reuses it from the cache; findViewById returning null stores
     * null, and get returns null, so a missing view is searched for again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();

        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
