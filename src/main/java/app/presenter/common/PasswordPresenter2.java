/*
 * Sends a password change through UserApi and refreshes a RefreshView when it succeeds. Both
 * passwords are hashed with Md5Util and upper-cased before the request, and failures go to
 * onError2. Hashing happens even when the api field is null, but then no request is made.
 */
package app.presenter.common;

import app.net.proxy.ErrorHandler;
import app.net.request.ApiObserver;
import app.ranking.view.RefreshView;
import app.user.api.BasePresenter;
import app.user.api.UserApi;
import app.util2.AppUtils;
import app.util2.Md5Util;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PasswordPresenter2 extends BasePresenter<RefreshView> {
   // Passwords are sent as upper-case MD5 hex; the old password is optional.
   public final void changePassword(String oldPassword, String password) {
      // Ref.ObjectRef keeps the old-password hash in a holder; it stays null when no old password
      // is given, and null is then what updatePassword receives.
      Ref.ObjectRef encryptPassword = new Ref.ObjectRef();
      encryptPassword.element = (String)null;
      if (oldPassword != null) {
         String oldMd5 = Md5Util.md5(oldPassword);
         Intrinsics.checkExpressionValueIsNotNull(oldMd5, "ZxEncryptTool\n          …tMD5ToString(oldPassword)");
         Locale oldLocale = Locale.getDefault();
         Intrinsics.checkExpressionValueIsNotNull(oldLocale, "Locale.getDefault()");
         // Upper-casing uses the default locale; for the digits and the letters a to f the result
         // is the same in every locale, so "9a0f" becomes "9A0F".
         String oldUpper = oldMd5.toUpperCase(oldLocale);
         Intrinsics.checkExpressionValueIsNotNull(oldUpper, "(this as java.lang.String).toUpperCase(locale)");
         encryptPassword.element = oldUpper;
      }

      String newMd5 = Md5Util.md5(password);
      Intrinsics.checkExpressionValueIsNotNull(newMd5, "ZxEncryptTool\n          …ryptMD5ToString(password)");
      Locale locale = Locale.getDefault();
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
      // The new password is always hashed; only the old one is optional.
      String newUpper = newMd5.toUpperCase(locale);
      Intrinsics.checkExpressionValueIsNotNull(newUpper, "(this as java.lang.String).toUpperCase(locale)");
      UserApi theApi = (UserApi)this.api;
      if (theApi != null) {
         AppUtils.subscribe(theApi.updatePassword((String)encryptPassword.element, newUpper), (ApiObserver)(new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object result) {
               RefreshView view = (RefreshView)PasswordPresenter2.this.handler;
               if (view != null) {
                  // Success carries no data used here; the view is only asked to refresh.
                  view.onRefresh();
               }

            }

            @Override
            public void onFailure(int code, String msg) {
               ErrorHandler handler = (RefreshView)PasswordPresenter2.this.handler;
               if (handler != null) {
                  handler.onError2(code, msg);
               }

            }
         }));
      }
   }

   public PasswordPresenter2(RefreshView view) {
      super(view);
   }
}
