/*
 * Shows the new-user guide dialog. Its close icon and two guide links are wired to
 * NewUserClickListener with action codes 0, 1 and 2. A preference is saved when the dialog is
 * dismissed with its checkbox ticked.
 */
package app.dialog;

import com.fenberel.android.kuaibang.R;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialog;
import app.util2.AppUtils;

import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;

public final class NewUserDialog extends BaseDialog {

    public NewUserDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        ImageView closeIv = findViewById(ResourceIds.close_iv);
        if (closeIv != null) {
            closeIv.setOnClickListener(new NewUserClickListener(0, this));
        }
        TextView newUserMustTv = findViewById(ResourceIds.new_user_must_tv);
        if (newUserMustTv != null) {
            newUserMustTv.setOnClickListener(new NewUserClickListener(1, this));
        }
        TextView publishTaskCourseTv = findViewById(ResourceIds.publish_task_course_tv);
        if (publishTaskCourseTv != null) {
            publishTaskCourseTv.setOnClickListener(new NewUserClickListener(2, this));
        }
        // This listener runs on every dismissal, whichever control closed the dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                SmoothCheckBox checkBox = findViewById(ResourceIds.checkbox);
                Boolean isChecked = null;
                if (checkBox != null) {
                    isChecked = checkBox.isChecked();
                }
                // Only a ticked checkbox writes the preference; an unticked one leaves the stored
                // value as it was.
                if (isChecked) {
                    Activity activity = NewUserDialog.this.activity;
                    // The integer 3 is stored under this key, using the application rather than
                    // the activity as the context.
                    AppUtils.putPreference(activity.getApplication(), "SP_NEW_USER_SHOW", 3);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_new_user;
    }
}
