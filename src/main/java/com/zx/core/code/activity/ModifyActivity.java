/*
 * Shows one text field for editing a single value, labelled by the "target" intent extra. The hint
 * and title are built from that label. The companion binding class handles confirm and back and
 * returns the entered text to the caller.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.net.proxy.ApiProxy;
import app.text.MsgUtils;

public class ModifyActivity extends BaseActivity {
    @BindView(R.id.ed_modify)
    public EditText ed_modify;
    @BindView(R.id.title_tv)
    public TextView title_tv;

    public String target;

    @Override
    public void initView() {
        // With no "target" extra, or an empty one, the hint and title keep whatever the layout
        // supplies; the empty check covers both null and "".
        target = getIntent().getStringExtra("target");
        if (!TextUtils.isEmpty(target)) {
            ed_modify.setHint(MsgUtils.newBuilder("请输入").append(target).toString());
            title_tv.setText(MsgUtils.newBuilder("修改").append(target).toString());
        }
        ed_modify.requestFocus();
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify;
    }
}
