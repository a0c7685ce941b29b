/*
 * Applies a review time limit chosen in a picker. The label is shown on the publish screen as
 * 限制…内审核, and the picked value is stored as the activity's auditTime.
 */
package app.publishtask;

import android.widget.TextView;

import app.tag.ui.PickerDialog;
import app.text.MsgUtils;
import com.zx.core.R;
import com.zx.core.code.activity.publishtask.PublishActivity;

public class PublishReviewCallback implements PickerDialog.PickerListener {

    public final PublishActivity activity;

    public PublishReviewCallback(PublishActivity publishActivity) {
        this.activity = publishActivity;
    }

    @Override
    public void onPicked(PickerDialog.PickerItem pickerItem) {
        ((TextView) activity.findViewById(R.id.taskReviewLimitTextView)).setText(
                MsgUtils.newBuilder("限制").append(pickerItem.label).append("内审核").toString()
        );
        PublishActivity publishActivity = activity;
        // The picker items must carry Integer values, since any other type makes this cast throw.
        publishActivity.auditTime = (Integer) pickerItem.value;
    }
}
