package app.activity.callback;

import app.post.submit.DoneCallback;
import app.post.submit.SubmitPresenter;
import app.net.api.TaskApi;
import app.tag.ui.OptionDialog;
import app.util2.AppUtils;

import com.zx.core.code.activity.TaskCheckActivity;

/**
 * For option 2, shows the progress dialog and subscribes to acceptProsecution for the activity's
 * prosecutionId, with a DoneCallback on the presenter. The dialog is dismissed after any option.
 */
public class TaskCheckNextCallback implements OptionDialog.OptionListener {
    public final TaskCheckActivity activity;
    public final OptionDialog dialog;

    public TaskCheckNextCallback(TaskCheckActivity activity2, OptionDialog optionDialog) {
        this.activity = activity2;
        this.dialog = optionDialog;
    }

    @Override // app.tag.ui.OptionDialog.OptionListener
    public void onOptionClick(int option) {
        if (option == 2) {
            this.activity.progressDialog.show();
            SubmitPresenter presenter = (SubmitPresenter) this.activity.presenter;
            String prosecutionId = this.activity.prosecutionId;
            Object model = presenter.model;
            // The request is sent only when the presenter has a model.
            if (model != null) {
                AppUtils.subscribe(((TaskApi) model).acceptProsecution(prosecutionId), new DoneCallback(presenter));
            }
        }
        this.dialog.dismiss();
    }
}
