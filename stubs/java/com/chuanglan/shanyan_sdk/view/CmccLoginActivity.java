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
public class CmccLoginActivity extends Activity {

    /** privacy agreement checkbox */
    public CheckBox Z;
    /** hint shown while the agreement is not accepted */
    public View i0;
    /** privacy bar */
    public View c0;
    /** views added through the UI config, with their click settings */
    public List<ItemAction> W = new ArrayList<>();
    /** context handed to the added views' listeners */
    public Context N;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N = this;
        View[] views = buildPage(this);
        Z = (CheckBox) views[0];
        i0 = views[1];
        c0 = views[2];
    }

    /** Builds the authorization page on activity; returns its checkbox, hint and privacy bar. */
    static View[] buildPage(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(activity);
        status.setText("一键登录不可用，请使用短信验证码登录");
        root.addView(status);
        LinearLayout bar = new LinearLayout(activity);
        CheckBox checkBox = new CheckBox(activity);
        bar.addView(checkBox);
        TextView privacy = new TextView(activity);
        privacy.setText("同意服务条款并授权获取本机号码");
        bar.addView(privacy);
        root.addView(bar);
        TextView hint = new TextView(activity);
        hint.setText("请勾选同意服务条款");
        hint.setVisibility(View.GONE);
        root.addView(hint);
        activity.setContentView(root);
        return new View[]{checkBox, hint, bar};
    }
}
