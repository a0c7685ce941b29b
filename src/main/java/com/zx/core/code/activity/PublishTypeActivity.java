/*
 * Lets the user pick a task type to publish, shows the publishing rules, and may prompt for
 * advanced real-name verification. initView creates both presenters, and onInitData uses them to
 * request the "PublicRule" config and the "AuthRealNameSwitch" value; initView must run first or
 * those presenters are still null. onInfo renders the "rule" HTML into ruleTv, and onPair decides
 * from the switch and App.userInfo whether to show RealNameDialog. Tapping any task tile opens
 * PublishActivity with the tile's title as the task type.
 */
package com.zx.core.code.activity;

import android.app.Dialog;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.RealNameDialog;
import app.net.proxy.ApiProxy;
import app.presenter.common.CodePresenter;
import app.presenter.common.ConfigPresenter;
import app.ranking.view.DetailView;
import app.ranking.view.PairView;
import app.ui.base.BaseDialog.OnDialogClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.activity.publishtask.PublishActivity;
import com.zx.core.code.v2.activity.V2SeniorRealNameActivity;
import com.zx.core.code.view.VerticalView;

import k.d.a.e_2;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 我要发布
 *
 */
public class PublishTypeActivity extends BaseActivity implements DetailView, PairView {
    /**
     * Sent as the "editMode" extra on every launch of PublishActivity from this screen.
     */
    public static final int DEFAULT_ID = 0;

    @BindView(R.id.ruleTv)
    public HtmlTextView ruleTv;

    public CodePresenter authPresenter;

    public ConfigPresenter rulePresenter;

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_type;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initView() {
        // Both presenters get this activity as their view: ConfigPresenter through DetailView and
        // CodePresenter through PairView.
        rulePresenter = new ConfigPresenter(this);
        authPresenter = new CodePresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onInitData() {
        // The rule text is expected back through onInfo; the switch is checked in onPair by its
        // key.
        rulePresenter.loadConfig("PublicRule");

        authPresenter.verifyCode("AuthRealNameSwitch");
    }

    @Override
    public void onInfo(JSONObject info) {
        // Prints the raw object to standard output, including null.
        System.out.println(info);
        if (info != null) {
            String rule = info.getString("rule");
            // A null info leaves ruleTv unchanged; otherwise its "rule" string is rendered as
            // HTML.
            ruleTv.setHtml(rule, new e_2(ruleTv));
        }
    }

    @Override
    @Deprecated
    public void onList(JSONArray list) {

    }

    @Override
    public void onError2(int code, String message) {

    }

    @Override
    public void onPair(String first, String second) {
        // second identifies which value arrived; only "AuthRealNameSwitch" is handled here.
        if ("AuthRealNameSwitch".equals(second)) {
            if (first != null) {
                JSONObject object = JSON.parseObject(first);
                // getIntValue yields 0 when the key is absent, so a missing switch counts as off.
                int state = object.getIntValue("advancedAuthSwitch");

                // The prompt needs the switch set to 1 and a loaded App.userInfo; users who
                // already have advanced authentication see nothing.
                if (state==1 && App.userInfo!=null) {
                    if (App.userInfo.isAdvancedAuthRealName()) {

                    } else {
                        RealNameDialog dialog = new RealNameDialog(this);

                        dialog.setOnClickListener(new OnDialogClickListener() {

                            @Override
                            public void onClick(Dialog dialog1, int which) {

                                // Only button 2 leads to verification, and every button closes the
                                // dialog.
                                if (which == 2) {
                                    toAdvancedAuthRealName();
                                }
                                dialog1.dismiss();
                            }

                        });
                        dialog.show();
                    }
                }
            }
        }
    }

    private void toAdvancedAuthRealName() {
        Intent intent = new Intent(this, V2SeniorRealNameActivity.class);
        startActivity(intent);
    }

    @OnClick({ R.id.zhrw, R.id.dxhfrw, R.id.jzrw, R.id.dsazsrw, R.id.zdhjyrw, R.id.vr, R.id.dxrw, R.id.hhrw, R.id.wlbyrw })
    public void onClick(VerticalView view) {

        // The task type sent on is the tile's visible title text, so changing a tile's label
        // changes the value PublishActivity receives.
        String taskType = view.getTitleView().getText().toString();
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("editMode", DEFAULT_ID);
        intent.putExtra("taskType", taskType);
        startActivity(intent);

    }
}
