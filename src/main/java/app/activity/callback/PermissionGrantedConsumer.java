/*
 * Runs when a Boolean arrives, whatever its value. It opens the picture selector from the task
 * details screen with argument 1 and starts it for a result under request code 188, which the
 * activity must handle.
 */
package app.activity.callback;

import app.share.AppHelper;
import com.zx.core.code.activity.TaskDetailsActivity;

import io.reactivex.functions.Consumer;

public class PermissionGrantedConsumer implements Consumer<Boolean> {
    public final TaskDetailsActivity activity;

    public PermissionGrantedConsumer(TaskDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        AppHelper.openPictureSelector(activity, 1).forResult(188);
    }
}
