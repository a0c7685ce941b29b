/*
 * Opens the detail screen for the red packet given at construction, through
 * AppHelper.openRedPackDetail with the owning activity. It sends no request of its own.
 */
package app.activity.callback;

import android.view.View;

import app.model.RedPackDetail;
import app.share.AppHelper;

import com.zx.core.code.activity.EverydayMoneyActivity;

public final class EverydayMoneyTaskClickListener2 implements View.OnClickListener {
    public final EverydayMoneyActivity activity;
    public final RedPackDetail redPackDetail;

    public EverydayMoneyTaskClickListener2(EverydayMoneyActivity everydayMoneyActivity, RedPackDetail redPackDetail) {
        this.activity = everydayMoneyActivity;
        this.redPackDetail = redPackDetail;
    }

    @Override
    public final void onClick(View view) {
        AppHelper.openRedPackDetail(this.activity, this.redPackDetail);
    }
}
