/*
 * Collects an account appeal, made of free-text material and a phone number, validates it on
 * submit and sends it through the user API. The submit click wraps an ApiCallback in a
 * SubmitCallbackHolder, calls its onStart2 to show the shared loadingDialog, and subscribes the
 * submitAccountAppeal request with a SubmitCallback that routes the outcome back to that same
 * callback. On success the spinner is cancelled, this dialog is dismissed and a notice InfoDialog
 * opens on the stored activity. On error only a toast with the returned message appears, and this
 * dialog stays open. A text watcher keeps a character counter in step with the material field.
 */
package app.tag.ui;

import com.fenberel.android.kuaibang.R;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.AppealRequest;
import app.net.proxy.ApiCallback;
import app.share.AppHelper;
import app.text.SimpleTextWatcher;
import app.ui.base.BaseDialog;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.util2.StringUtils;
import app.widget.dialog.ProgressDialog;

import com.zx.core.code.dialog.InfoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class AppealDialog extends BaseDialog {
    /**
     * Shown by onStart2 and cancelled by both onSuccess and onError2, so the spinner closes on
     * either outcome of a request.
     */
    public ProgressDialog loadingDialog;
    /**
     * Kept so the follow-up InfoDialog can still be built after this dialog has been dismissed.
     */
    public final Activity activity;

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_appeal;
    }

    @Override
    public void init() {
    }

    /**
     * Ties the ApiCallback to a BasePresenter so the submit code can read its api and handler
     * fields; SubmitCallback later reads handler from the same holder.
     */
    public static final class SubmitCallbackHolder extends BasePresenter<ApiCallback<Object>> {
        public SubmitCallbackHolder(ApiCallback<Object> callback) {
            super(callback);
        }
    }

    public AppealDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.loadingDialog = new ProgressDialog(activity);

        // setHighlightSpans colours the asterisk red, marking the account as a required field.
        TextView accountTv = (TextView) this.findViewById(R.id.account_tv);
        if (accountTv != null) {
            String content = "申述账号*:";
            CharSequence charSequence = AppUtils.setHighlightSpans(content, Color.parseColor("#FF4040"), "*");
            accountTv.setText(charSequence);
        }

        LinearLayout cancelLayout = (LinearLayout) this.findViewById(R.id.cancel);
        if (cancelLayout != null) {
            AppUtils.setSingleClickListener(cancelLayout, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    AppealDialog.this.dismiss();
                    return Unit.INSTANCE;
                }
            }, 1);
        }

        EditText textEt = (EditText) this.findViewById(R.id.text_et);
        if (textEt != null) {
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter shows the field's current length over 200, so 37 typed
                    // characters display as "37/200".
                    EditText editText = (EditText) findViewById(R.id.text_et);
                    if (editText != null) {
                        TextView numTv = (TextView) findViewById(R.id.font_num_tv);
                        if (numTv != null) {
                            Object[] objArr = new Object[1];
                            objArr[0] = editText.length();

                            String format = String.format("%d/200", Arrays.copyOf(objArr, objArr.length));
                            numTv.setText(format);
                        }
                    }
                }
            };
            textEt.addTextChangedListener(watcher);
        }

        LinearLayout submitLayout = (LinearLayout) this.findViewById(R.id.submit);
        if (submitLayout != null) {
            AppUtils.setSingleClickListener(submitLayout, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    // Checks run in order: empty material, then empty phone, then phone format.
                    // Only the first failing check shows a toast, and nothing is sent in that
                    // case.
                    String text = AppHelper.getTextOrEmpty((EditText) findViewById(R.id.text_et));
                    String phone = AppHelper.getTextOrEmpty((EditText) findViewById(R.id.phone_et));
                    String message;
                    if (TextUtils.isEmpty(text)) {
                        message = "请填写申述材料";
                        AppUtils.showToast(message);
                    } else if (TextUtils.isEmpty(phone)) {
                        message = "请填写申述账号（手机号）";
                        AppUtils.showToast(message);
                    } else if (!StringUtils.isPhoneNumber(phone)) {
                        message = "请输入正确的手机号";
                        AppUtils.showToast(message);
                    } else {
                        SubmitCallbackHolder holder = new SubmitCallbackHolder(new ApiCallback<Object>() {
                            @Override
                            public void onStart2() {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            }

                            @Override
                            public void onSuccess(Object data) {
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                                // This dialog closes first, so the notice is shown on the activity
                                // rather than on top of a dialog that is going away.
                                AppealDialog.this.dismiss();
                                InfoDialog infoDialog = new InfoDialog(AppealDialog.this.activity);
                                TextView titleTv = infoDialog.title_tv;
                                if (titleTv != null) {
                                    titleTv.setText("提示");
                                }

                                TextView contentTv = infoDialog.content_tv;
                                if (contentTv != null) {
                                    contentTv.setText("账号已提交申诉，若提交材料后超过72小时未解封，说明您违规行为确凿，需继续执行封禁处罚，不予解封！");
                                }

                                infoDialog.show();
                            }

                            @Override
                            public void onError2(int code, String msg) {
                                // The dialog is left open here, so the entered text and phone
                                // remain for another try.
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                                AppUtils.showToast(msg);
                            }
                        });
                        // The request goes out only when the presenter supplied an api. onStart2
                        // is called by hand before subscribing so the spinner is visible before
                        // the request starts.
                        UserApi api = holder.api;
                        if (api != null) {
                            ApiCallback<Object> callback = holder.handler;
                            if (callback != null) {
                                callback.onStart2();
                            }

                            AppUtils.subscribe(api.submitAccountAppeal(new AppealRequest(text, phone)),
                                    new SubmitCallback(holder, text, phone));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 1);
        }
    }
}
