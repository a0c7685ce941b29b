/*
 * Runs the account-cancellation entry screen, where the user must tick an agreement checkbox
 * before the confirm button turns on. initView loads the "AccountCancel" config through a lazily
 * built ConfigPresenter and shows progressDialog; onInfo closes it, fills the HTML tips and stores
 * the agreement URL that the clickable link opens. Confirm asks the DetailPresenter's api to check
 * the cancel condition and shows a separate loadingDialog. onItem closes that dialog and shows
 * either a numbered list of blocking reasons or a warning whose positive button opens
 * LogoutCodeActivity, while onError2 only closes it.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.BaseActivity;

import app.share.AppHelper;
import app.user.api.UserApi;
import app.presenter.common.DetailCallback;
import app.presenter.common.ConfigPresenter;
import app.presenter.common.DetailPresenter;
import app.ranking.view.DetailView;
import app.ranking.view.ItemView;
import app.user.api.BasePresenter;
import app.util2.AppUtils;
import app.util2.ItemClickCallback;
import app.widget.dialog.ProgressDialog;
import app.ui.ids.ResourceIds;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class LogoutActivity extends BaseActivity implements ItemView, DetailView {

    public static final int FLAG_NONE = 0;
    /**
     * Maps view ids to views for _$_findCachedViewById; created on first lookup, so it starts
     * null.
     */
    public HashMap _$_findViewCache;
    /**
     * Set only by onInfo; until the config arrives, tapping the agreement link passes null as the
     * URL.
     */
    public String agreementUrl;
    /**
     * Replaced by a new dialog on each confirm tap; onItem and onError2 cancel whichever one is
     * current.
     */
    public ProgressDialog loadingDialog;
    /**
     * Lazy, so the ConfigPresenter is built on the first getValue call in initView rather than
     * during construction.
     */
    public final Lazy<ConfigPresenter> configPresenter;

    @Override
    public BasePresenter createPresenter() {
        // ConfirmClickListener casts this.presenter to DetailPresenter, so that cast holds only
        // while this returns a DetailPresenter.
        return new DetailPresenter(this);
    }

    public LogoutActivity() {

        this.configPresenter = AppUtils.lazy(new PresenterProvider());
    }

    /**
     * Factory handed to AppUtils.lazy; super(0) gives the lambda an arity of zero, matching
     * Function0.
     */
    public final class PresenterProvider extends Lambda<ConfigPresenter> implements Function0<ConfigPresenter> {
        public PresenterProvider() {
            super(0);
        }

        @Override
        public final ConfigPresenter invoke() {
            return new ConfigPresenter(LogoutActivity.this);
        }
    }

    @Override
    public void onItem(JSONObject json) {
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener negativeListener;
        String negativeText;
        TextView textView = new TextView(this);
        // One dp in pixels, scaled below to 5 dp extra line spacing and 15 dp padding; for
        // example, if dpToPx(1) gives 3, padding is 45 px on every side.
        int dp = AppUtils.dpToPx(1);
        textView.setTextSize(16.0f);
        textView.setLineSpacing(((float) dp) * 5.0f, 1.0f);
        int padding = dp * 15;
        textView.setPadding(padding, padding, padding, padding);
        // Closes the loading dialog before the null check, so it closes even when the result is
        // null.
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (json != null) {
            String reasonsKey = "reasons";
            String permitKey = "permit";
            // A false permit takes the refusal branch; any other value shows the
            // irreversible-cancellation warning.
            if (!json.getBoolean(permitKey)) {
                List reasons = json.getObject(reasonsKey, List.class);
                int size = reasons.size();
                int index = 0;
                StringBuilder sb = new StringBuilder();
                sb.append("您暂时无法注销账号：\n");
                String message = sb.toString();
                // Numbered list of the reasons the account can't be cancelled
                while (index < size) {
                    // Each pass copies the text so far and appends one numbered line; reasons
                    // ["A","B"] give the header followed by "1、A\n2、B\n".
                    StringBuilder line = new StringBuilder(message);
                    int number = index + 1;
                    line.append(number);
                    line.append('、');
                    line.append(reasons.get(index));
                    line.append('\n');
                    message = line.toString();
                    // Advancing to number keeps the displayed numbering one-based while the list
                    // index stays zero-based.
                    index = number;
                }
                textView.setText(message);
                // The refusal dialog has only a negative button, so the user cannot proceed from
                // it.
                builder = new AlertDialog.Builder(this).setTitle("提示").setView(textView);
                negativeListener = (dialogInterface, which) -> dialogInterface.cancel();
                negativeText = "已知晓";
            } else {
                textView.setText("您的账号满足注销条件，账号注销后不可恢复，您确定要永久注销帐号吗？");
                // Only the permitted branch gets a positive button, which leads on to code
                // verification.
                builder = new AlertDialog.Builder(this).setTitle("警告").setView(textView).setPositiveButton("确认申请注销", new OkClickListener());
                negativeListener = (dialogInterface, which) -> dialogInterface.cancel();
                negativeText = "取消";
            }
            // Both branches share one negative button that just dismisses the dialog.
            builder.setNegativeButton(negativeText, negativeListener).show();
        }
    }

    public final class OkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Dismisses the warning before navigating to the code screen.
            dialogInterface.cancel();
            AppUtils.startActivity(LogoutActivity.this, LogoutCodeActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView() {
        try {
            // Makes the bracketed agreement title inside the sentence tappable; the tap opens a
            // web view on agreementUrl, read at tap time so a later onInfo value is used.
            CharSequence clickable = AppUtils.setClickSpans("我已阅读并同意《乐享任务账号注销协议》", new ItemClickCallback() {
                @Override
                public final void onItemClick(String text, int position) {
                    AppHelper.openWebView(LogoutActivity.this, LogoutActivity.this.agreementUrl, "《乐享任务账号注销协议》");
                }
            }, "《乐享任务账号注销协议》");
            // With a null result the styling is skipped and the text view keeps its layout text.
            if (clickable != null) {
                CharSequence colored = AppUtils.setHighlightSpans(clickable, Color.parseColor("#48B1F1"), "《乐享任务账号注销协议》");
                TextView textView = (TextView) _$_findCachedViewById(
                        ResourceIds.protocol_tv);
                // LinkMovementMethod is needed for the click span to receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                TextView textView2 = (TextView) _$_findCachedViewById(
                        ResourceIds.protocol_tv);
                textView2.setText(colored);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start unchecked with confirm disabled; agreeOrNot keeps the icon, selection and button
        // state in step from here.
        ImageView imageView = (ImageView) _$_findCachedViewById(
                ResourceIds.check_iv);
        if (imageView != null) {
            imageView.setSelected(false);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(
                ResourceIds.check_iv);
        if (imageView2 != null) {
            imageView2.setImageResource(R.mipmap.ic_agree_unchecked);
        }
        TextView textView3 = (TextView) _$_findCachedViewById(
                ResourceIds.confirm_tv);
        if (textView3 != null) {
            textView3.setEnabled(false);
        }
        // Requests the config named "AccountCancel"; onInfo consumes the reply and closes the
        // progress dialog shown next.
        configPresenter.getValue().loadConfig("AccountCancel");
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void initListener() {
        ImageView imageView = (ImageView) _$_findCachedViewById(
                ResourceIds.check_iv);
        if (imageView != null) {
            // Both the icon and the whole protocol row toggle agreement through agreeOrNot.
            AppUtils.setSingleClickListener(imageView, 0L, new CheckIconClickListener(), 1);
        }
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(
                ResourceIds.protocol);
        if (linearLayout != null) {
            AppUtils.setSingleClickListener(linearLayout, 0L, new ProtocolClickListener(), 1);
        }
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(
                ResourceIds.back);
        if (frameLayout != null) {
            AppUtils.setSingleClickListener(frameLayout, 0L, new BackClickListener(), 1);
        }
        TextView textView = (TextView) _$_findCachedViewById(
                ResourceIds.confirm_tv);
        if (textView != null) {
            AppUtils.setSingleClickListener(textView, 0L, new ConfirmClickListener(), 1);
        }
    }

    public final class CheckIconClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public CheckIconClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            LogoutActivity.agreeOrNot(LogoutActivity.this);
            return Unit.INSTANCE;
        }
    }

    public final class ProtocolClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public ProtocolClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            LogoutActivity.agreeOrNot(LogoutActivity.this);
            return Unit.INSTANCE;
        }
    }

    public final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public BackClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            LogoutActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    public final class ConfirmClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public ConfirmClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            DetailPresenter detailPresenter = (DetailPresenter) LogoutActivity.this.presenter;
            if (detailPresenter != null) {
                UserApi api = detailPresenter.api;
                if (api != null) {
                    // Subscribes the cancel-condition check with a DetailCallback on the same
                    // presenter; the request is skipped when api is null.
                    AppUtils.subscribe(api.checkCancelCondition(), new DetailCallback(detailPresenter));
                }
            }
            // The dialog is shown after the request is subscribed.
            LogoutActivity.this.loadingDialog = new ProgressDialog(LogoutActivity.this);
            ProgressDialog progressDialog = LogoutActivity.this.loadingDialog;
            if (progressDialog != null) {
                ProgressDialog messageDialog = progressDialog.withMessage("正在验证账户安全...");
                if (messageDialog != null) {
                    messageDialog.show();
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onList(JSONArray jsonArray) {
    }

    @Override
    public void onInfo(JSONObject json) {
        // Closes the dialog opened in initView for the config load.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (json != null) {
            HtmlTextView htmlTextView = (HtmlTextView) _$_findCachedViewById(
                    ResourceIds.tips_tv);
            if (htmlTextView != null) {
                // The tips arrive as HTML and are rendered by HtmlTextView.
                htmlTextView.setHtml(json.getString("tips"));
            }
            this.agreementUrl = json.getString("agreementUrl");
        }
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onError2(int code, String message) {
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Returns the cached view for an id, calling findViewById on a miss; a null result is stored
     * but, since get then returns null, it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    // Toggles the agreement checkbox and enables the confirm button to match
    public static final void agreeOrNot(LogoutActivity logoutActivity) {
        ImageView imageView = (ImageView) logoutActivity._$_findCachedViewById(
                ResourceIds.check_iv);
        if (imageView != null) {
            imageView.setSelected(!imageView.isSelected());
            // The selection is flipped first, so the icon and the button below both read the new
            // state.
            imageView.setImageResource(imageView.isSelected() ? R.mipmap.ic_agree_checked : R.mipmap.ic_agree_unchecked);
            TextView textView = (TextView) logoutActivity._$_findCachedViewById(
                    ResourceIds.confirm_tv);
            if (textView != null) {
                textView.setEnabled(imageView.isSelected());
            }
        }
    }
}
