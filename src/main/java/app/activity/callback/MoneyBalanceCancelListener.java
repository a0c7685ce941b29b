/*
 * Confirm handler on the money balance screen: every option cancels the dialog. Option 2 shows
 * loading through the presenter's view when one is attached. It then subscribes the exchange
 * request, whose result goes to a RecordCallback on the same presenter.
 */
package app.activity.callback;

import app.record.RecordCallback;
import app.record.RecordPresenter;
import app.record.RecordView;
import app.net.api.TaskApi;
import app.tag.ui.OptionDialog;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.zx.core.code.activity.MoneyBalanceActivity;

public class MoneyBalanceCancelListener implements OptionDialog.OptionListener {
    public final MoneyBalanceActivity activity;
    public final OptionDialog dialog;

    public MoneyBalanceCancelListener(MoneyBalanceActivity activity, OptionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int which) {
        dialog.cancel();
        if (which == 2) {
            RecordPresenter presenter = (RecordPresenter) activity.presenter;
            ErrorHandler view = presenter.view;
            // A detached view only skips the loading indicator; the exchange request is still
            // sent.
            if (view != null) {
                ((RecordView) view).showLoading();
            }
            AppUtils.subscribe(((TaskApi) presenter.model).exchange(), new RecordCallback(presenter));
        }
    }
}
