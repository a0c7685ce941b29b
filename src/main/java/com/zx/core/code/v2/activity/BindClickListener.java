/*
 * Validates and submits the payment-account binding form, or closes the screen, depending on a
 * type code fixed when the listener is built. On confirm, the payee name and ID number come from
 * the signed-in profile when it already holds them; otherwise they are read from the form fields
 * and checked. The account field is always read and checked. Checks run in order (name, ID,
 * account), and the first failure shows a toast and ends the click. When all pass, the presenter
 * shows a loading message and subscribes the update request with a callback that receives the same
 * values.
 */
package com.zx.core.code.v2.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.net.api.TaskApi;
import app.presenter.common.PasswordUpdateCallback;
import app.presenter.common.PasswordPresenter;
import app.ranking.view.CountView;
import app.model.UserAccount;
import app.share.AppHelper;
import app.util2.AppUtils;
import app.util2.StringUtils;
import app.ui.ids.ResourceIds;
import lib.idcard.IdCardValidator;

import com.fenberel.android.kuaibang.App;

import kotlin.text.StringsKt;

public final class BindClickListener implements View.OnClickListener {
   /**
    * Selects the action in onClick: 0 finishes the activity, 1 submits the form; any other value
    * makes onClick throw a NullPointerException.
    */
   public final int type;
   /**
    * Both branches cast this to V2BindAliPayActivity, so any other object fails with a
    * ClassCastException on the first click.
    */
   public final Object target;

   @Override
   public final void onClick(View v) {
      switch(this.type) {
      case 0:
         ((V2BindAliPayActivity)this.target).finish();
         return;
      case 1:
         UserAccount u = App.userInfo;
         String identityNum = "";
         String realName;
         // A stored real name skips the name field entirely; for example, a profile name of "张三"
         // is sent even if the field shows something else.
         if (TextUtils.isEmpty(u != null ? u.getRealName() : null)) {
            V2BindAliPayActivity activity = (V2BindAliPayActivity)this.target;
            if (AppHelper.isEmptyText((EditText)activity.findViewCached(ResourceIds.et_name))) {
               AppUtils.showToast("请输入收款人姓名！");
               return;
            }

            EditText nameInput = (EditText)((V2BindAliPayActivity)this.target).findViewCached(ResourceIds.et_name);
            realName = nameInput.getText().toString();
         } else if (u != null) {
            realName = u.getRealName();
            if (realName == null) {
               realName = "";
            }
         } else {
            realName = "";
         }

         // Same pattern as the name: the field is used only when the profile has no ID number, and
         // it must be non-empty and then pass validation.
         if (TextUtils.isEmpty(u != null ? u.getIdentityNum() : null)) {
            V2BindAliPayActivity activity = (V2BindAliPayActivity)this.target;
            if (AppHelper.isEmptyText((EditText)activity.findViewCached(ResourceIds.et_idCard))) {
               AppUtils.showToast("请输入身份证号！");
               return;
            }

            // Below API 24 the ID is checked with StringUtils.isIdCard, from 24 up with
            // IdCardValidator; both failures show the same toast.
            if (Build.VERSION.SDK_INT < 24) {
               EditText idCardInput = (EditText)((V2BindAliPayActivity)this.target).findViewCached(ResourceIds.et_idCard);
               if (!StringUtils.isIdCard(idCardInput.getText().toString())) {
                  AppUtils.showToast("身份证号有误，请查正后再输入！");
                  return;
               }
            } else {
               EditText idCardInput = (EditText)((V2BindAliPayActivity)this.target).findViewCached(ResourceIds.et_idCard);
               if (!IdCardValidator.isValid(idCardInput.getText().toString())) {
                  AppUtils.showToast("身份证号有误，请查正后再输入！");
                  return;
               }
            }

            EditText idCardInput = (EditText)((V2BindAliPayActivity)this.target).findViewCached(ResourceIds.et_idCard);
            identityNum = idCardInput.getText().toString();
         } else if (u != null) {
            String storedIdentityNum = u.getIdentityNum();
            if (storedIdentityNum != null) {
               identityNum = storedIdentityNum;
            }
         }

         V2BindAliPayActivity activity = (V2BindAliPayActivity)this.target;
         if (AppHelper.isEmptyText((EditText)activity.findViewCached(ResourceIds.et_zfb))) {
            AppUtils.showToast("请输入支付宝账号！");
            return;
         }

         EditText zfbInput = (EditText)((V2BindAliPayActivity)this.target).findViewCached(ResourceIds.et_zfb);
         String accountName = zfbInput.getText().toString();
         // Accept a phone number or anything containing '@'
         boolean valid = StringUtils.isPhoneNumber(accountName) || StringsKt.indexOf(accountName, "@", 0, false) >= 0;
         if (!valid) {
            AppUtils.showToast("请输入正确的支付宝账号！");
            return;
         }

         // Read again from the field; the activity's watcher has already stripped whitespace, so
         // this matches the value that was validated.
         EditText accountInput = (EditText)((V2BindAliPayActivity)this.target).findViewCached(ResourceIds.et_zfb);
         String account = accountInput.getText().toString();
         PasswordPresenter presenter = (PasswordPresenter)((V2BindAliPayActivity)this.target).presenter;
         UserAccount current = App.userInfo;
         // The request goes out only when the presenter is attached and has an api, and the
         // profile is set. Otherwise the click does nothing further.
         if (presenter != null && !presenter.isDetached() && current != null) {
            // The loading text is shown before the request is subscribed.
            CountView handler = presenter.handler;
            if (handler != null) {
               handler.onName("努力加载中...");
            }

            TaskApi api = presenter.api;
            if (api != null) {
               // Sends the current user's id with the account, name and ID number; the callback
               // gets the same three strings.
               AppUtils.subscribe(api.updateZfbAccount(current.getId(), account, realName, identityNum), new PasswordUpdateCallback(presenter, account, realName, identityNum));
               return;
            }
         }

         return;
      default:
         throw null;
      }
   }

   public BindClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
