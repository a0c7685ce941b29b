/*
 * Shows a form for binding a payment account to the user's real name and ID number, and receives
 * the result through its CountView methods. initListener connects the back and confirm views to
 * BindClickListener and adds text watchers that filter what can be typed. onAfterInit fills in and
 * locks the name and ID fields from App.userInfo, and the confirm handler later relies on the same
 * profile values. Every view lookup goes through findViewCached. The presenter created here drives
 * the request, and onName, onCount and onError2 show, close or report its progress.
 */
package com.zx.core.code.v2.activity;

import com.fenberel.android.kuaibang.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.presenter.common.PasswordPresenter;
import app.ranking.view.CountView;
import app.model.UserAccount;
import app.text.SimpleTextWatcher;
import app.share.KeyValue;
import app.share.ThrottledClickListener;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.StringUtils;
import app.widget.dialog.ProgressDialog;
import app.ui.ids.ResourceIds;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.activity.BaseActivity;
import com.zx.core.code.dialog.InfoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class V2BindAliPayActivity extends BaseActivity implements CountView {
   /**
    * Maps view ids to views and is filled lazily by findViewCached; a null lookup is stored but
    * still misses, so it is looked up again next time.
    */
   public HashMap viewCache;

   @Override
   public int getLayoutId() {
      return R.layout.activity_v2_bind_ali_pay;
   }

   @Override
   public ApiProxy createPresenter() {
      // The presenter gets this activity; BindClickListener reads it back from the presenter field
      // and casts it to PasswordPresenter.
      return new PasswordPresenter(this);
   }

   @Override
   public void initListener() {
      FrameLayout back = (FrameLayout)this.findViewCached(ResourceIds.back);
      if (back != null) {
         // Type codes must match BindClickListener: 0 finishes, 1 validates and submits.
         back.setOnClickListener(new BindClickListener(0, this));
      }

      TextView confirm_tv = (TextView)this.findViewCached(ResourceIds.confirm_tv);
      if (confirm_tv != null) {
         confirm_tv.setOnClickListener(new BindClickListener(1, this));
      }

      EditText et_name = (EditText)this.findViewCached(ResourceIds.et_name);
      if (et_name != null) {
         // Each watcher removes itself before setText, because setText fires onTextChanged again
         // and would recurse. It re-adds itself afterwards and moves the cursor to the end, since
         // replacing the text resets the selection.
         et_name.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Text is rewritten only when isChineseName rejects it, so an accepted name keeps
               // the user's cursor position.
               if (!StringUtils.isChineseName(String.valueOf(s))) {
                  EditText et_name = (EditText)V2BindAliPayActivity.this.findViewCached(ResourceIds.et_name);
                  if (et_name != null) {
                     et_name.removeTextChangedListener(this);
                     // Strip everything except CJK characters, commas and middle dots
                     et_name.setText(new Regex("[^[\u4e00-\u9fbf],\u00b7]").replace(String.valueOf(s), ""));
                     et_name.setSelection(et_name.getText().length());
                     et_name.addTextChangedListener(this);
                  }

               }
            }
         });
      }

      EditText et_idCard = (EditText)this.findViewCached(ResourceIds.et_idCard);
      if (et_idCard != null) {
         et_idCard.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // This watcher rewrites on every change, even when nothing is removed, so the
               // cursor always jumps to the end.
               EditText et_idCard = (EditText)V2BindAliPayActivity.this.findViewCached(ResourceIds.et_idCard);
               if (et_idCard != null) {
                  et_idCard.removeTextChangedListener(this);
                  // Keeps only digits, 'x', 'X' and '*'; for example "1101x-9" becomes "1101x9".
                  et_idCard.setText(new Regex("[^[0123456789xX*]]").replace(s.toString(), ""));
                  et_idCard.setSelection(((EditText)V2BindAliPayActivity.this.findViewCached(ResourceIds.et_idCard)).getText().length());
                  et_idCard.addTextChangedListener(this);
               }
            }
         });
      }

      EditText et_zfb = (EditText)this.findViewCached(ResourceIds.et_zfb);
      if (et_zfb != null) {
         et_zfb.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               EditText zfbInput = (EditText)V2BindAliPayActivity.this.findViewCached(ResourceIds.et_zfb);
               if (zfbInput != null) {
                  zfbInput.removeTextChangedListener(this);
                  // Removes every whitespace character, so "ab c@d" becomes "abc@d".
                  zfbInput.setText(new Regex("\\s").replace(s.toString(), ""));
                  zfbInput.setSelection(zfbInput.getText().length());
                  zfbInput.addTextChangedListener(this);
               }
            }
         });
      }

      View dialog_tv = (TextView)this.findViewCached(ResourceIds.dialog_tv);
      if (dialog_tv != null) {
         // Taps closer together than 200 ms are throttled so that bursts do not stack dialogs.
         dialog_tv.setOnClickListener(new ThrottledClickListener(200L, new V2BindAliPayActivity.ShowInfoDialogAction()));
      }

   }

   @Override
   public void initView() {
      this.setStatusBarDark(true);
      // A highlighted phrase missing from its text throws; the tips then stay unset and the
      // error is reported.
      try {
         TextView tipsView = (TextView)this.findViewCached(ResourceIds.tips_tv);
         if (tipsView != null) {
            tipsView.setText(AppUtils.setHighlightSpans("根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次；\n1、支付宝和微信的提现收款账户，必须和实名信息一致。(如果实名信息不一致，提现将失败)\n2、请认真填写，实名认证绑定成功后，将不允许修改。", Color.parseColor("#FF584B"), "《网络安全法》", "必须要求用户进行实名认证，仅需认证一次；"));
         }

         TextView bottomTipsView = (TextView)this.findViewCached(ResourceIds.bottom_tips_tv);
         if (bottomTipsView != null) {
            bottomTipsView.setText(AppUtils.setHighlightSpans("必须填写本人真实身份证号，姓名和支付宝正确才能提现成功；\n", Color.parseColor("#F44552"), "姓名和支付宝正确才能提现成功"));
         }
      } catch (Exception e) {
         Logger.reportError(e);
      }

   }

   @Override
   public void onInitData() {
   }

   @Override
   public void onAfterInit() {
      // With no profile, both fields stay as the layout defines them.
      UserAccount u = App.userInfo;
      if (u != null) {
         // A known name is filled in and disabled, so the confirm handler's use of the profile
         // value matches what the user sees.
         if (!TextUtils.isEmpty(u.getRealName())) {
            EditText nameInput = (EditText)this.findViewCached(ResourceIds.et_name);
            if (nameInput != null) {
               nameInput.setText(u.getRealName());
            }

            EditText lockedNameInput = (EditText)this.findViewCached(ResourceIds.et_name);
            if (lockedNameInput != null) {
               lockedNameInput.setEnabled(false);
            }
         } else {
            EditText nameInput = (EditText)this.findViewCached(ResourceIds.et_name);
            if (nameInput != null) {
               nameInput.setEnabled(true);
            }
         }

         // A stored ID number is shown but not editable; with none, the field is enabled for
         // input.
         if (!TextUtils.isEmpty(u.getIdentityNum())) {
            EditText idCardInput = (EditText)this.findViewCached(ResourceIds.et_idCard);
            if (idCardInput != null) {
               idCardInput.setEnabled(false);
            }

            EditText filledIdCardInput = (EditText)this.findViewCached(ResourceIds.et_idCard);
            if (filledIdCardInput != null) {
               filledIdCardInput.setText(u.getIdentityNum());
            }
         } else {
            EditText idCardInput = (EditText)this.findViewCached(ResourceIds.et_idCard);
            if (idCardInput != null) {
               idCardInput.setEnabled(true);
            }
         }
      }

   }

   /**
    * Returns null when the id is not in this activity's layout; callers null-check before use.
    */
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onName(String content) {
      // Sets the message and then shows the dialog inherited from BaseActivity; when that dialog
      // is null, nothing is shown.
      ProgressDialog dialog = this.progressDialog;
      if (dialog != null) {
         dialog.setMessage(content);
      }

      ProgressDialog shownDialog = this.progressDialog;
      if (shownDialog != null) {
         shownDialog.show();
      }

   }

   @Override
   public void onCount(int type) {
      ProgressDialog dialog = this.progressDialog;
      if (dialog != null) {
         dialog.cancel();
      }

      AppUtils.showToast("支付宝账号绑定成功");
      EventBus.getDefault().post(new KeyValue("REQUEST_USER_UPDATE", null));
      this.finish();
   }

   @Override
   public void onError2(int status, String msg) {
      AppUtils.showToast(msg);
      ProgressDialog dialog = this.progressDialog;
      if (dialog != null) {
         dialog.cancel();
      }

   }

   /**
    * Called by ThrottledClickListener with the tapped view, which it ignores; it returns
    * Unit.INSTANCE to satisfy Kotlin's Function1.
    */
   final class ShowInfoDialogAction implements Function1<View, Unit> {
      @Override
      public Unit invoke(View it) {
         InfoDialog dialog = new InfoDialog(V2BindAliPayActivity.this);
         TextView titleView = dialog.title_tv;
         if (titleView != null) {
            titleView.setText("为什么需要实名认证？");
         }

         TextView contentView = dialog.content_tv;
         if (contentView != null) {
            contentView.setText("1.根据《网络安全法》相关规定，涉及到资金提供的相关操作，必须要求用户进行实名认证，仅需认证一次；\n2.为避免提现失败，请提交正确的支付宝实名认证姓名及身份证号码，以便通过验证；\n3.我们承诺：该信息只用作提现时认证使用，并保证不会泄露你的个人信息。");
         }

         dialog.show();
         return Unit.INSTANCE;
      }
   }
}
