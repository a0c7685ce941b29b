/*
 * Shows the instant-messaging SDK's blacklist and lets the user remove entries. It can also show a
 * header for one user, passed in as the userId extra, with an add or remove toggle. onInitData
 * shows loading in the EmptyView and asks the SDK's friendship manager for the blacklist through a
 * callback wrapping the presenter. showFriends refills the shared list and, when userId is set,
 * requests that user's profile, which showUserProfile draws. After any add or remove,
 * onBlacklistChanged reloads everything through onInitData. Views are looked up through
 * findCachedView, which remembers each findViewById result.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adapter.FriendListAdapter;
import app.presenter.friend.BlacklistPresenter;
import app.presenter.friend.FriendListCallback;
import app.presenter.friend.FriendView;
import app.presenter.friend.UserProfileCallback;
import app.ui.base.BaseViewHolderAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.res.generated.view.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.sysaro.android.zxlib.view.EmptyView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

// 黑名单
public final class BlacklistActivity extends BaseActivity implements FriendView {
   public static final int defaultState;
   /**
    * Built with this activity when the instance is constructed; initView then points its data at
    * blacklist.
    */
   public final FriendListAdapter adapter = new FriendListAdapter(this);
   /**
    * Shared by reference with the adapter and also scanned by showUserProfile to decide the
    * header's state.
    */
   public final List<V2TIMUserFullInfo> blacklist = new ArrayList<>();
   /**
    * Null when the intent has no userId extra. In that case no profile is requested and the header
    * toggle does nothing.
    */
   public String userId;
   /**
    * Maps view IDs to their views. It is created on first use.
    */
   public HashMap viewCache;

   @Override
   public int getLayoutId() {
      return R.layout.activity_blacklist;
   }

   /**
    * Returns the cached view, or calls findViewById and stores the result. A null result is stored
    * too, but because get then returns null, the next call looks it up again.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null)
         this.viewCache = new HashMap();

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public ApiProxy createPresenter() {
      return new BlacklistPresenter(this);
   }

   @Override
   public void initView() {
      Intent intent = this.getIntent();
      // Read once here and used later by showFriends and BlacklistToggleListener.
      this.userId = intent.getStringExtra("userId");
      EmptyRecyclerView recyclerView = (EmptyRecyclerView) this.findCachedView(ViewIds.emptyRecyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "emptyRecyclerView");
      recyclerView.setEmptyView((EmptyView) this.findCachedView(ViewIds.emptyView));
      // The second lookup comes from the cache and returns the same view.
      recyclerView = (EmptyRecyclerView) this.findCachedView(ViewIds.emptyRecyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "emptyRecyclerView");
      recyclerView.setAdapter(this.adapter);
      // Shares the list with the adapter, so later clear and addAll calls change the rows.
      this.adapter.data = this.blacklist;
   }

   @Override
   public void initListener() {
      this.adapter.listener = new BaseViewHolderAdapter.OnItemActionListener() {
         @Override
         public void onChildClick(View view, String tag, int position, Object data) {
            V2TIMUserFullInfo info = (V2TIMUserFullInfo) data;
            // Only child views tagged state trigger removal. Other child taps and whole-row taps
            // do nothing.
            if (Intrinsics.areEqual(tag, "state") && info != null) {
               String userID = info.getUserID();
               // Entries without a user ID are skipped.
               if (userID != null)
                  ((BlacklistPresenter) BlacklistActivity.this.presenter).removeFromBlacklist(userID);
            }

         }

         @Override
         public void onItemClick(int position, Object data) {
            V2TIMUserFullInfo info = (V2TIMUserFullInfo) data;
         }
      };
      ((EmptyView) this.findCachedView(ViewIds.emptyView)).setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
         @Override
         public final void onReloadClick(EmptyView view) {
            // Reload reruns the whole load, including the loading state.
            BlacklistActivity.this.onInitData();
         }
      });
      FrameLayout backLayout = (FrameLayout) this.findCachedView(ViewIds.back);
      // The back layout may be missing, so the listener is attached only when it exists.
      if (backLayout != null)
         backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               BlacklistActivity.this.finish();
            }
         });

   }

   @Override
   public void onInitData() {
      ((EmptyView) this.findCachedView(ViewIds.emptyView)).showLoading();
      BlacklistPresenter presenter = (BlacklistPresenter) this.presenter;
      // Throws if no presenter was created.
      Objects.requireNonNull(presenter);
      // The SDK call is made here directly, and the presenter receives the outcome through
      // FriendListCallback.
      V2TIMManager.getFriendshipManager().getBlackList((V2TIMValueCallback) new FriendListCallback(presenter));
   }

   @Override
   public void showLoadError(int code, String message) {
      // Clears the stale rows so that only the error message is shown.
      this.blacklist.clear();
      this.adapter.notifyDataSetChanged();
      ((EmptyView) this.findCachedView(ViewIds.emptyView)).showError(message, true);
   }

   @Override
   public void showLoading() {
      this.progressDialog.show();
   }

   @Override
   public void onError2(int code, String message) {
      // Shows a toast for every error code.
      AppUtils.showToast(message);
      this.progressDialog.cancel();
   }

   /**
    * Refills the list and notifies the adapter, then fetches the profile for userId when it is set.
    * showUserProfile notifies the adapter again.
    */
   @Override
   public void showFriends(List<? extends V2TIMUserFullInfo> friends) {
      this.blacklist.clear();
      this.blacklist.addAll(friends);
      this.adapter.notifyDataSetChanged();
      String currentUserId = this.userId;
      if (currentUserId != null) {
         BlacklistPresenter presenter = (BlacklistPresenter) this.presenter;
         Objects.requireNonNull(presenter);
         // getUsersInfo takes a list, so the single ID is wrapped in a one-element list.
         List userIds = CollectionsKt.listOf(new String[]{currentUserId});
         V2TIMManager.getInstance().getUsersInfo(userIds, new UserProfileCallback(presenter));
      }
   }

   @Override
   public void showUserProfile(V2TIMUserFullInfo info) {
      if (info == null) {
         // A null info throws here before any header view is touched.
         Intrinsics.checkNotNullParameter(info, "info");
         throw null;
      }

      View itemView = this.findCachedView(ViewIds.item_blacklist);
      Intrinsics.checkNotNullExpressionValue(itemView, "item_blacklist");
      // The header stays hidden until a profile arrives.
      itemView.setVisibility(View.VISIBLE);
      ((RequestBuilder) Glide.with(this).load(info.getFaceUrl()).error(R.mipmap.ic_default_avatar)).into((CircleImageView) this.findCachedView(ViewIds.head_iv));
      TextView textView = (TextView) this.findCachedView(ViewIds.name_tv);
      Intrinsics.checkNotNullExpressionValue(textView, "name_tv");
      String name;
      // Example: a nickname of null or an empty string shows the user ID instead, while a nickname
      // such as Amy shows Amy.
      if (info.getNickName() != null && !Intrinsics.areEqual(info.getNickName(), ""))
         name = info.getNickName();
      else
         name = info.getUserID();

      textView.setText(name);
      boolean blocked = false;

      // Scans every entry. Once any ID matches, blocked stays true.
      for (V2TIMUserFullInfo blockedInfo : this.blacklist) {
         if (Intrinsics.areEqual(blockedInfo.getUserID(), info.getUserID()))
            blocked = true;
      }

      // A blocked user gets the remove label and mode 0. Anyone else gets the add label and mode
      // 1. Both modes act on userId, not on info.
      if (blocked) {
         textView = (TextView) this.findCachedView(ViewIds.state_tv);
         Intrinsics.checkNotNullExpressionValue(textView, "state_tv");
         textView.setText((CharSequence) "移除");
         ((TextView) this.findCachedView(ViewIds.state_tv)).setOnClickListener(new BlacklistToggleListener(0, this));
      } else {
         textView = (TextView) this.findCachedView(ViewIds.state_tv);
         Intrinsics.checkNotNullExpressionValue(textView, "state_tv");
         textView.setText((CharSequence) "加入");
         ((TextView) this.findCachedView(ViewIds.state_tv)).setOnClickListener(new BlacklistToggleListener(1, this));
      }

      // The empty-state colour and tips are set only here, so they change only after a profile has
      // loaded.
      EmptyView emptyView = (EmptyView) this.findCachedView(ViewIds.emptyView);
      Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
      emptyView.getEmptyTipsTv().setTextColor(Color.parseColor("#AAAAAA"));
      ((EmptyView) this.findCachedView(ViewIds.emptyView)).setEmptyTips("黑名单空空如也哦~~");
      // Refreshes the list again after the header update.
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void onBlacklistChanged(int result) {
      this.progressDialog.cancel();
      // Result 1 shows the blocked toast and 2 shows the removed toast. Any other value shows no
      // toast, but the reload still runs.
      if (result != 1) {
         if (result == 2)
            AppUtils.showToast("已移除");
      } else {
         AppUtils.showToast("已拉黑");
      }

      // Reloading refreshes both the list and, through showFriends, the header state.
      this.onInitData();
   }

   static {
      defaultState = 0;
   }
}
