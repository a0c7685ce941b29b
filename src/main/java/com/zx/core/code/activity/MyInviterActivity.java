/*
 * Screen for binding an inviter code once. onAfterInit reads the parent id from App.userInfo and
 * picks an editable or locked state. The StatusPresenter callbacks show progress, toast success
 * and broadcast REQUEST_USER_UPDATE. When a USER_UPDATE_OK message arrives, onAfterInit runs again
 * and the form reflects the updated user.
 */
package com.zx.core.code.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.text.MsgUtils;
import app.net.proxy.ApiCallback;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import app.share.KeyValue;
import app.status.load.StatusPresenter;

import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

/**
 * 我的邀请人
 */
public class MyInviterActivity extends BaseActivity implements ApiCallback<Object> {
  @BindView(R.id.save_btn)
  public TextView save_btn;
  @BindView(R.id.ed_modify)
  public EditText edModify;
  public static final int defaultState = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_inviter;
  }

  @Override
  public void initView() {
    // The hint has 9 characters, so the span from defaultState (0) to 9 shrinks the whole hint to
    // 0.7 of its size.
    edModify.setHint(AppUtils.setRelativeSizeSpan("请输入邀请人邀请码", defaultState, 9, 0.7f));
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onInitData() {

  }

  @Override
  public void onAfterInit() {
    // A null or 0 parent id means no inviter is bound yet: the field stays editable and empty. Any
    // other value, say 1024, is written into the field, and both the field and the button are
    // disabled.
    if (App.userInfo.getParentId() == null || App.userInfo.getParentId().intValue() == 0) {
      edModify.setEnabled(true);
      edModify.setText("");
      save_btn.setEnabled(true);
      save_btn.setText("保存");
    } else {
      edModify.setText(MsgUtils.toBuilder("").append(App.userInfo.getParentId()).toString());
      edModify.setEnabled(false);
      save_btn.setEnabled(false);
      save_btn.setText("已绑定");
    }
  }

  @Override
  public void onMsg(KeyValue message) {
    super.onMsg(message);
    // Re-running onAfterInit after a user update switches the form to its locked state once a
    // parent id is present.
    if (message.key == "USER_UPDATE_OK") {
      onAfterInit();
    }
  }

  @Override
  public ApiProxy createPresenter() {
    return new StatusPresenter(this);
  }

  @Override
  public void onStart2() {
    progressDialog.show();
  }

  @Override
  public void onSuccess(Object obj) {
    progressDialog.cancel();
    AppUtils.showSuccessToast("绑定成功！");
    // The update request is broadcast on the default EventBus rather than handled here; the reply
    // comes back through onMsg.
    MsgUtils.sendMsg("REQUEST_USER_UPDATE", null, org.greenrobot.eventbus.EventBus.getDefault());
  }

  @Override
  public void onError2(int code, String error) {
    progressDialog.cancel();
    // A lost connection gets its own warning and returns early. Otherwise, code -1 shows no toast
    // and any other code shows the error text.
    if (!AppUtils.isNetworkConnected(MyInviterActivity.this)) {
      AppUtils.showWarningToast("网络连接异常~~");
      return;
    }
    if (code != -1)
      AppUtils.showToast(error);
  }
}
