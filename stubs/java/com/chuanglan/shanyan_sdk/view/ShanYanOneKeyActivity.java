// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk), not served.
// One-click login needs the carriers' networks, so the SDK reports "unavailable" and the app uses SMS login;
// this authorization page is only reached once a phone number was pre-fetched, which never happens here.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.login.listener.ItemAction;

import java.util.ArrayList;
import java.util.List;

/** One-click authorization page: privacy checkbox, its hint and the privacy bar, plus added views. */
public class ShanYanOneKeyActivity extends Activity {

    /** privacy agreement checkbox */
    public CheckBox t;
    /** hint shown while the agreement is not accepted */
    public View w_2;
    /** privacy bar */
    public View x;
    /** views added through the UI config, with their click settings */
    public List<ItemAction> q = new ArrayList<>();
    /** context handed to the added views' listeners */
    public Context h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setText("一键登录不可用，请使用短信验证码登录");
        root.addView(status);
        LinearLayout bar = new LinearLayout(this);
        t = new CheckBox(this);
        bar.addView(t);
        TextView privacy = new TextView(this);
        privacy.setText("同意服务条款并授权获取本机号码");
        bar.addView(privacy);
        x = bar;
        root.addView(bar);
        TextView hint = new TextView(this);
        hint.setText("请勾选同意服务条款");
        hint.setVisibility(View.GONE);
        w_2 = hint;
        root.addView(hint);
        setContentView(root);
    }
}
