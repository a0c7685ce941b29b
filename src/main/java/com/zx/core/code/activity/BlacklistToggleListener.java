/*
 * Click listener for BlacklistActivity's header state button. Mode 0 removes the activity's userId
 * from the blacklist through the presenter. Mode 1 shows loading and adds that ID to the SDK
 * blacklist, with BlacklistCallback receiving the result. userId is read when the button is
 * tapped, not when the listener is built, and a null userId makes either mode do nothing.
 */
package com.zx.core.code.activity;

import android.view.View;

import app.presenter.friend.BlacklistCallback;
import app.presenter.friend.BlacklistPresenter;
import app.presenter.friend.FriendView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class BlacklistToggleListener implements View.OnClickListener {
   /**
    * Set to 0 or 1 by BlacklistActivity. Any other value makes onClick throw.
    */
   public final int return_mode;
   /**
    * Held as an Object and cast to BlacklistActivity on each click.
    */
   public final Object return_activity;

   @Override
   public final void onClick(View v) {
      switch(this.return_mode) {
      case 0:
         BlacklistActivity removeActivity = (BlacklistActivity)this.return_activity;
         String removeUserId = removeActivity.userId;
         // A null ID skips the removal.
         if (removeUserId != null)
            ((BlacklistPresenter)removeActivity.presenter).removeFromBlacklist(removeUserId);
         return;
      case 1:
         BlacklistActivity addActivity = (BlacklistActivity)this.return_activity;
         String addUserId = addActivity.userId;
         if (addUserId != null) {
            BlacklistPresenter presenter = (BlacklistPresenter)addActivity.presenter;
            FriendView view = presenter.view;
            // Loading is shown only when the presenter has an attached view. The add request is
            // sent either way.
            if (view != null)
               view.showLoading();

            // addToBlackList takes a list, so the single ID is wrapped in a one-element list.
            List userIds = CollectionsKt.listOf(new String[]{addUserId});

            V2TIMManager.getFriendshipManager().addToBlackList(userIds, (V2TIMValueCallback) new BlacklistCallback(presenter));
         }
         return;
      default:
         // An unknown mode throws a NullPointerException.
         throw null;
      }
   }

   public BlacklistToggleListener(int mode, Object activity) {
      this.return_mode = mode;
      this.return_activity = activity;
   }
}
