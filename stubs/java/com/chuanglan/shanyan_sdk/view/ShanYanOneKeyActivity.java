// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk), not served.
// One-click login needs the carriers' networks, so the SDK reports "unavailable" and the app uses SMS login;
// this authorization page is only reached once a phone number was pre-fetched, which never happens here.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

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
        View[] views = CmccLoginActivity.buildPage(this);
        t = (CheckBox) views[0];
        w_2 = views[1];
        x = views[2];
    }
}
