/*
 * Claims a red packet on click. It puts the list view into a loading state and subscribes to
 * pullRedPacket for the detail's task id. The response goes to a DetailCallback that holds both
 * the presenter and the detail, and then the dialog closes.
 */
package app.activity.callback;

import android.app.Dialog;
import android.view.View;

import app.model.RedPackDetail;
import app.net.api.TaskApi;
import app.records2.DetailCallback;
import app.records2.ListPresenter;
import app.records2.ListView;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.base.BaseActivity;
import com.zx.core.code.activity.EverydayMoneyActivity;

public final class EverydayMoneyTaskClickListener implements View.OnClickListener {
    public final EverydayMoneyActivity activity;
    public final RedPackDetail redPackDetail;
    public final Dialog dialog;

    public EverydayMoneyTaskClickListener(EverydayMoneyActivity everydayMoneyActivity, RedPackDetail redPackDetail, Dialog dialog) {
        this.activity = everydayMoneyActivity;
        this.redPackDetail = redPackDetail;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        ListPresenter presenter = (ListPresenter) baseActivity.presenter;
        ErrorHandler listView = presenter.view;
        // showLoading is skipped when the presenter has no view, but the request is still
        // subscribed.
        if (listView != null) {
            ((ListView) listView).showLoading();
        }
        AppUtils.subscribe(((TaskApi) presenter.model).pullRedPacket(this.redPackDetail.getTaskId()), new DetailCallback(presenter, this.redPackDetail));
        // The dialog closes in the same click, right after the request is subscribed.
        this.dialog.dismiss();
    }
}
