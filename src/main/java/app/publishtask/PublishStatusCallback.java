/*
 * Applies a person limit chosen in a picker: the picked label is shown unchanged on the publish
 * screen, and its value is stored as the activity's fetchNum.
 */
package app.publishtask;

import android.widget.TextView;

import app.tag.ui.PickerDialog;
import com.zx.core.R;
import com.zx.core.code.activity.publishtask.PublishActivity;

public class PublishStatusCallback implements PickerDialog.PickerListener {

    public final PublishActivity activity;

    public PublishStatusCallback(PublishActivity publishActivity) {
        this.activity = publishActivity;
    }

    @Override
    public void onPicked(PickerDialog.PickerItem pickerItem) {
        ((TextView) activity.findViewById(R.id.taskPersonLimitTextView)).setText(pickerItem.label);
        PublishActivity publishActivity = activity;
        // The value is cast to Integer, so the picker items must carry Integer values.
        publishActivity.fetchNum = (Integer) pickerItem.value;
    }
}
