/*
 * Runs the password-reset screen: the user enters a phone number, a four-character image captcha,
 * a six-character SMS code and a new password twice. refreshCaptcha makes a fresh random id and
 * asks CaptchaPresenter's UserApi for the matching image, which arrives in onImage. The send-code
 * click sends that same id with the typed captcha, and the reset click sends phone, SMS code and
 * an uppercase MD5 of the new password. The ImageView2 callbacks onText, onError2 and onReset each
 * close the shared progress dialog first, then refresh the captcha, start the resend timer, show
 * an error or finish the screen.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Md5Util;
import app.util2.StringUtils;
import app.widget.dialog.ProgressDialog;
import app.model.UserAccount;
import app.user.api.UserApi;
import app.presenter.common.CaptchaImageObserver;
import app.presenter.common.CaptchaPresenter;
import app.presenter.common.CaptchaSendCallback;
import app.presenter.common.CaptchaStateCallback;
import app.ranking.view.ImageView2;
import app.account.verify.SendCodeTimer;
import app.share.AppHelper;
import app.ui.ids.ResourceIds;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public final class ForgetPasswordActivity extends BaseActivity implements ImageView2 {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Id of the captcha image now on screen. The send-code request carries it with the typed
     * captcha text, so it is replaced on every refresh.
     */
    public String imgCaptchaUid;
    /**
     * Map from layout resource id to View, created and filled lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Resend countdown started on a SUCCESS status, kept so onDestroy can cancel it.
     */
    private CountDownTimer sendCodeTimer;

    @Override
    public void onInitData() {
        // Loads the first captcha image as soon as the screen's data is initialised.
        refreshCaptcha();
    }

    /**
     * Generates a new captcha id and requests the matching captcha image.
     */
    public final void refreshCaptcha() {
        // A random UUID passed through AppUtils.replaceText with "-" and "" as pattern and
        // replacement. Each refresh gives a new id, so a captcha typed for an earlier image no
        // longer pairs with the id that is sent.
        this.imgCaptchaUid = AppUtils.replaceText(UUID.randomUUID().toString(), "-", "", false, 4);
        CaptchaPresenter captchaPresenter = (CaptchaPresenter) this.presenter;
        // Nothing is requested when the presenter or its api is null, yet imgCaptchaUid still
        // keeps the new id.
        if (captchaPresenter != null) {
            String uid = this.imgCaptchaUid;
            UserApi userApi = captchaPresenter.api;
            if (userApi != null) {
                // The request runs on the io scheduler and its result is delivered on the main
                // thread.
                userApi.getImageCaptcha(uid, "", null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CaptchaImageObserver(captchaPresenter, uid));
            }
        }
    }

    /**
     * Decodes the whole byte array into a bitmap for the captcha view; BitmapFactory returns null
     * for data it cannot decode, which leaves the view without an image.
     */
    @Override
    public void onImage(byte[] imageBytes) {
        ((ImageView) findCachedView(ResourceIds.img_iv)).setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
    }

    @Override
    public void onText(String status) {
        // Closes the sending dialog shown by the send-code click before acting on the status.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // A wrong captcha gets a new image at once, so the user retypes against a fresh id. Any
        // status other than CAPTCHA_ERROR or SUCCESS only closes the dialog.
        if ("CAPTCHA_ERROR".equals(status)) {
            refreshCaptcha();
            AppUtils.showWarningToast("图形验证码错误");
        } else if ("SUCCESS".equals(status)) {
            // The timer is built with 60000 and 1000, and the send button is disabled before the
            // countdown starts.
            sendCodeTimer = new SendCodeTimer(this, 60000, 1000);
            TextView sendCodeTv = (TextView) findCachedView(ResourceIds.send_code_tv);
            if (sendCodeTv != null) {
                sendCodeTv.setEnabled(false);
            }
            sendCodeTimer.start();
        }
    }

    @Override
    public void onError2(int code, String message) {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Shows the message passed in; the captcha is not refreshed on this path.
        AppUtils.showErrorToast(message);
    }

    @Override
    public void onReset() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // A successful reset closes the screen and then shows a success toast.
        finish();
        AppUtils.showSuccessToast("密码已重置");
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown from ticking after the activity is destroyed; the field
        // is cleared before super.onDestroy runs.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ApiProxy createPresenter() {
        return new CaptchaPresenter(this);
    }

    @Override
    public void initView() {
        // For a logged-in user the phone field is filled from App.userInfo and disabled, so the
        // reset goes to that account's number. Without user info the field stays empty and
        // editable.
        UserAccount userAccount = App.userInfo;
        if (userAccount != null) {
            EditText editText = (EditText) findCachedView(ResourceIds.phone_et);
            if (editText != null) {
                editText.setText(userAccount.getPhone());
            }
            EditText editText2 = (EditText) findCachedView(ResourceIds.phone_et);
            if (editText2 != null) {
                editText2.setEnabled(false);
            }
        }
    }

    @Override
    public void initListener() {
        FrameLayout backView = (FrameLayout) findCachedView(ResourceIds.back);
        if (backView != null) {
            AppUtils.setSingleClickListener(backView, 0L, it -> {
                finish();
                return Unit.INSTANCE;
            }, 1);
        }
        ImageView captchaImageView = (ImageView) findCachedView(ResourceIds.img_iv);
        if (captchaImageView != null) {
            // Tapping the captcha image replaces it with a new one and a new id.
            AppUtils.setSingleClickListener(captchaImageView, 0L, it -> {
                refreshCaptcha();
                return Unit.INSTANCE;
            }, 1);
        }
        TextView sendCodeTv = (TextView) findCachedView(ResourceIds.send_code_tv);
        if (sendCodeTv != null) {
            // Validates phone number and captcha, then requests the SMS code
            AppUtils.setSingleClickListener(sendCodeTv, 0L, it -> {
                EditText phoneEditText = (EditText) findCachedView(ResourceIds.phone_et);
                String message;
                // Checks run in order and the first failure sets message for the single toast at
                // the end: empty phone, phone rejected by StringUtils.isPhoneNumber, empty
                // captcha, then captcha length. For example "ab12c" passes the empty check but has
                // length 5, so the captcha-wrong message is shown and no request is sent.
                if (TextUtils.isEmpty(phoneEditText.getText())) {
                    message = "请输入手机号";
                } else {
                    String phone = ((EditText) findCachedView(ResourceIds.phone_et)).getText().toString();
                    if (!StringUtils.isPhoneNumber(phone)) {
                        message = "请输入正确的手机号";
                    } else {
                        EditText imgCodeEditText = (EditText) findCachedView(ResourceIds.img_code_et);
                        if (TextUtils.isEmpty(imgCodeEditText.getText())) {
                            message = "请输入图形验证码";
                        } else {
                            String imgCode = ((EditText) findCachedView(ResourceIds.img_code_et)).getText().toString();
                            // Only exactly four characters go to the server; the early return
                            // skips the toast at the end.
                            if (imgCode.length() == 4) {
                                ProgressDialog progressDialog = this.progressDialog;
                                if (progressDialog != null) {
                                    progressDialog.setLoadingText("正在发送...");
                                }
                                ProgressDialog progressDialog2 = this.progressDialog;
                                if (progressDialog2 != null) {
                                    progressDialog2.show();
                                }
                                CaptchaPresenter captchaPresenter = (CaptchaPresenter) this.presenter;
                                if (captchaPresenter != null) {
                                    String uid = this.imgCaptchaUid;
                                    UserApi userApi = captchaPresenter.api;
                                    if (userApi != null) {
                                        // "REST_PASSWORD" is passed as a fixed string argument.
                                        // The captcha text and imgCaptchaUid travel together,
                                        // pairing the typed text with the image fetched for that
                                        // id.
                                        AppUtils.subscribe(userApi.sendSmsCode(phone, "REST_PASSWORD", imgCode, uid),
                                                new CaptchaStateCallback(captchaPresenter, phone, imgCode, uid));
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                            message = "图形验证码有误";
                        }
                    }
                }
                AppUtils.showToast(message);
                return Unit.INSTANCE;
            }, 1);
        }
        LinearLayout okButton = (LinearLayout) findCachedView(ResourceIds.ok_button);
        if (okButton != null) {
            // Validates the form, then resets the password with the MD5 of the new one
            AppUtils.setSingleClickListener(okButton, 0L, it -> {
                EditText phoneEditText = (EditText) findCachedView(ResourceIds.phone_et);
                String message;
                // Same first-failure-wins ordering as the send-code click: phone empty, phone
                // format, SMS code empty, SMS code length other than 6, new password empty, repeat
                // empty, mismatch, then the strength check.
                if (TextUtils.isEmpty(phoneEditText.getText())) {
                    message = "请输入手机号";
                } else {
                    String phone = ((EditText) findCachedView(ResourceIds.phone_et)).getText().toString();
                    if (!StringUtils.isPhoneNumber(phone)) {
                        message = "请输入正确的手机号";
                    } else {
                        EditText smsCodeEditText = (EditText) findCachedView(ResourceIds.sms_code_et);
                        if (TextUtils.isEmpty(smsCodeEditText.getText())) {
                            message = "请输入短信验证码";
                        } else {
                            String smsCode = ((EditText) findCachedView(ResourceIds.sms_code_et)).getText().toString();
                            if (smsCode.length() != 6) {
                                message = "短信验证码有误";
                            } else {
                                EditText passwordEditText = (EditText) findCachedView(ResourceIds.input_password_et);
                                // The password views are null-checked. A missing view gives a null
                                // Editable, which TextUtils.isEmpty treats as empty, so the
                                // matching prompt is shown.
                                Editable password = passwordEditText != null ? passwordEditText.getText() : null;
                                EditText repeatEditText = (EditText) findCachedView(ResourceIds.repeat_password_et);
                                Editable repeatPassword = repeatEditText != null ? repeatEditText.getText() : null;
                                if (TextUtils.isEmpty(password)) {
                                    message = "请输入新密码";
                                } else if (TextUtils.isEmpty(repeatPassword)) {
                                    message = "请输入重复新密码";
                                } else {
                                    String newPassword = String.valueOf(password);
                                    // Both values are compared as plain strings, so "abc1" against
                                    // "abc1 " with a trailing space counts as different and shows
                                    // the mismatch message.
                                    if (newPassword.equals(String.valueOf(repeatPassword))) {
                                        // checkPasswordStrength returns null for an accepted
                                        // password. Any other value is shown as the message, and
                                        // no request is sent.
                                        String passwordError = AppHelper.checkPasswordStrength(newPassword);
                                        if (passwordError != null) {
                                            AppUtils.showToast(passwordError);
                                            return Unit.INSTANCE;
                                        }
                                        ProgressDialog progressDialog = this.progressDialog;
                                        if (progressDialog != null) {
                                            progressDialog.setLoadingText("正在重置密码...");
                                        }
                                        ProgressDialog progressDialog2 = this.progressDialog;
                                        if (progressDialog2 != null) {
                                            progressDialog2.show();
                                        }
                                        CaptchaPresenter captchaPresenter = (CaptchaPresenter) this.presenter;
                                        if (captchaPresenter != null) {
                                            UserApi userApi = captchaPresenter.api;
                                            if (userApi != null) {
                                                // Only the uppercase MD5 string of the password goes
                                                // to resetPassword. CaptchaSendCallback also
                                                // receives the plain newPassword along with the
                                                // phone and SMS code.
                                                String md5 = Md5Util.md5(newPassword).toUpperCase();
                                                String encryptedPassword = md5.toUpperCase(Locale.getDefault());
                                                AppUtils.subscribe(userApi.resetPassword(phone, smsCode, encryptedPassword),
                                                        new CaptchaSendCallback(captchaPresenter, newPassword, phone, smsCode));
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    message = "两次输入的密码不相同";
                                }
                            }
                        }
                    }
                }
                AppUtils.showToast(message);
                return Unit.INSTANCE;
            }, 1);
        }
    }

    /**
     * Returns the cached View for resId, otherwise calls findViewById and stores the result. A
     * null result is stored too, but a null from the map counts as a miss, so an absent view is
     * looked up again on every call.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View found = findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), found);
        return found;
    }
}
