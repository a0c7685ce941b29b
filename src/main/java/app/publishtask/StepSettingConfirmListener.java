/*
 * Submits the step settings once the user confirms. On option 2 it checks that the task exists,
 * tells the upload view that work has started and makes sure the fetch type is 1 or 2. It then
 * runs the image upload on an IO thread and hands the result to a submit observer on the main
 * thread.
 */
package app.publishtask;

import app.tag.ui.OptionDialog;
import app.model.Task;
import app.model.TaskWithSteps;
import app.presenter.task.ImageUploader;
import app.presenter.task.SubmitObserver;
import app.presenter.task.UploadPresenter;
import app.presenter.task.UploadView;
import app.net.proxy.ErrorHandler;
import app.util2.AppUtils;

import com.zx.core.code.activity.publishtask.StepSettingActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StepSettingConfirmListener implements OptionDialog.OptionListener {

    public final StepSettingActivity activity;

    public StepSettingConfirmListener(StepSettingActivity stepSettingActivity) {
        this.activity = stepSettingActivity;
    }

    @Override
    public void onOptionClick(int option) {
        // The picker helper is dismissed before the option is checked, so it closes whatever is
        // picked, including when the task turns out to be missing.
        activity.pickerHelper.dismiss();
        if (option == 2) {
            StepSettingActivity stepSettingActivity = activity;
            if (stepSettingActivity.task == null) {
                AppUtils.showToast("任务不存在，退出后重试。");
                return;
            }
            UploadPresenter uploadPresenter = (UploadPresenter) stepSettingActivity.presenter;
            TaskWithSteps taskWithSteps = stepSettingActivity.task;
            // editMode 1 is passed to the submit observer as true; any other mode passes false.
            boolean z = stepSettingActivity.editMode == 1;
            ErrorHandler errorHandler = uploadPresenter.handler;
            if (errorHandler != null) {
                ((UploadView) errorHandler).onStart2();
            }
            Task task = taskWithSteps.getTask();
            // Any fetch type other than 1 or 2, e.g. 0, is set to 1 before the upload starts.
            if (!(task.getFetchType() == 1 || task.getFetchType() == 2)) {
                task.setFetchType(1);
            }
            // Nothing runs until subscribe. ImageUploader's work happens on the IO scheduler, and
            // SubmitObserver receives its results on the Android main thread.
            Observable.create(new ImageUploader(uploadPresenter, taskWithSteps)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubmitObserver(uploadPresenter, z, taskWithSteps));
        }
    }
}
