/*
 * Runs the phone-number login screen. Continuing requires the agreement check to be selected,
 * which it is at start, and a non-empty, valid number. That number is sent as the "tel" extra to
 * VerificationCodeActivity. onPhoneLogin offers one-key login or account-and-password login in a
 * dialog. The agreement text has clickable, highlighted titles that open the agreement and privacy
 * pages. The ProfileDetailView callbacks are left empty.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.service.oss.AppFlags;
import app.model.UserAccount;
import c.a.a.a.m.profile.ProfileDetailPresenter;
import c.a.a.a.m.profile.ProfileDetailView;
import app.share.AppHelper;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.ItemClickCallback;
import app.util2.StringUtils;

import c.r.a.l.c.c_2;

public class PhoneLoginActivity extends BaseActivity implements ProfileDetailView
{
    @BindView(R.id.et_tel) public EditText et_tel;//手机号
    @BindView(R.id.protocol_tv) public TextView protocol_tv;//用户协议
    @BindView(R.id.check_iv) public ImageView check_iv;//勾选
    public static final int defaultIndex=0;

    @Override
    public ApiProxy createPresenter()
    {
        return new ProfileDetailPresenter(this);
    }

    /**
     * 一键登录和其他登录
     */
    public void onPhoneLogin(View view)
    {
        c_2.a builder=new c_2.a(this,false);
        builder.a(R.mipmap.ic_login_phone,"本机号码一键登录","");
        builder.a(R.mipmap.ic_login_account,"账号密码登录","");
        builder.i = "其他方式";
        builder.k = new c_2.a.c_3()
        {
            @Override
            public void a(c_2 dialog, View v, int position,String tag)
            {
                // Position 0 starts one-key login only when AppFlags.flagTwo is set, position 1
                // opens LoginAccountActivity, and any other position returns without dismissing
                // the dialog.
                switch (position)
                {
                    case 0:
                    {
                        // If the flag is off, nothing starts, but the dialog is still dismissed.
                        if (AppFlags.flagTwo)
                        {
                            AppHelper.showOneKeyLogin(PhoneLoginActivity.this);
                        }
                        break;
                    }
                    case 1:
                    {
                        startActivity(new Intent(PhoneLoginActivity.this, LoginAccountActivity.class));
                        break;
                    }
                    default:
                    {
                        return;
                    }
                }
                dialog.dismiss();
            }
        };
        builder.b().show();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_phone_login;
    }

    @Override
    public void onInitData()
    {

    }

    @Override
    public void initView()
    {
        setStatusBarDark(true);
        try
        {
            // Both titles get click spans and are then coloured #48B1F1; the callback matches the
            // clicked name against the same two titles.
            CharSequence stringBuilder = AppUtils.setHighlightSpans(
                    AppUtils.setClickSpans("我已详细阅读并同意《用户协议》和《隐私政策》",
                            new ItemClickCallback()
                            {
                                @Override
                                public void onItemClick(String name, int position)
                                {

                                    if (name.equals("《用户协议》"))
                                    {
                                        AppHelper.openWebView(PhoneLoginActivity.this,
                                                "http://www.portal.example:81/user_agreement.html", "用户协议");
                                    } else if ("《隐私政策》".equals(name))
                                    {
                                        AppHelper.openWebView(PhoneLoginActivity.this,
                                                "http://www.portal.example:81/privacy_policy.html", "隐私政策");
                                    }

                                }
                            }, "《用户协议》", "《隐私政策》"), Color.parseColor("#48B1F1"), "《用户协议》", "《隐私政策》");


            // Without LinkMovementMethod the click spans would not get taps.
            protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
            protocol_tv.setText(stringBuilder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The agreement starts selected; only protocol swaps the check icon to match the state.
        check_iv.setSelected(true);
    }

    @Override
    public void initListener()
    {

    }

    @OnClick({R.id.protocol_tv, R.id.check_iv})
    public void protocol()
    {
        // Tapping the text or the icon flips the selection and swaps the icon to match.
        check_iv.setSelected(!check_iv.isSelected());
        check_iv.setImageResource(check_iv.isSelected() ? R.mipmap.ic_agree_checked : R.mipmap.ic_agree_unchecked);
    }

    public void onBack(View view)
    {
        finish();
    }

    public void onLogin(View view)
    {
        // Checks run in order: agreement first, then an empty field, then the phone format; e.g.
        // "123" fails the format check and shows a warning.
        if (check_iv.isSelected())
        {
            if (TextUtils.isEmpty(et_tel.getText()))
            {
                AppUtils.showWarningToast("请输入手机号");
            }
            else
            {
                String phone=et_tel.getText().toString();
                if(StringUtils.isValidPhone(phone))
                {
                    Intent intent=new Intent(PhoneLoginActivity.this, VerificationCodeActivity.class);
                    intent.putExtra("tel",phone);
                    startActivity(intent);
                }
                else
                {
                    AppUtils.showWarningToast("请输入正确的手机号");
                }
            }
        } else
        {
            AppUtils.showErrorToast("请详细阅读并同意《用户协议》和《隐私政策》");
        }
    }

    /**
     * Errors from the presenter are ignored on this screen.
     */
    @Override
    public void onError2(int code, String error)
    {
    }

    @Override
    public void showProfile(UserAccount userAccount)
    {

    }

    @Override
    public void showSaveResult()
    {

    }

    @Override
    public void onUpdateSuccess()
    {

    }
}
