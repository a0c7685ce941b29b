/*
 * A two-button dialog with a title, a message, four rows and an agreement checkbox, reporting
 * button clicks to an optional OptionListener as 1 for the left text and 2 for the right text.
 * Clicks do not dismiss the dialog, so the listener must close it if needed. Callers can show or
 * hide the second to fourth rows through setRowVisibility.
 */
package app.tag.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;
import com.tencent.qcloud.tim.uikit.R;

public class OptionDialog extends Dialog implements View.OnClickListener, SmoothCheckBox.OnCheckedChangeListener {

    public OptionListener listener;
    public TextView titleTv;
    public TextView messageTv;
    public LinearLayout row1;
    public LinearLayout row2;
    public LinearLayout row3;
    public TextView confirmTv;
    public TextView cancelTv;
    public LinearLayout row4;
    public SmoothCheckBox agreeCheckBox;

    public OptionDialog(Context context) {
        super(context, R.style.mDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.dialog_option, null, false);
        titleTv = v.findViewById(R.id.title_tv);
        messageTv = v.findViewById(R.id.message_tv);
        row1 = v.findViewById(R.id.row1);
        row2 = v.findViewById(R.id.row2);
        row3 = v.findViewById(R.id.row3);
        // Confirm is bound to left_tv and cancel to right_tv, the opposite sides from
        // PickerDialog.
        confirmTv = v.findViewById(R.id.left_tv);
        cancelTv = v.findViewById(R.id.right_tv);
        row4 = v.findViewById(R.id.row4);
        // The id comes from com.king.zxing.R, and the listener call below dereferences the result,
        // so dialog_option must contain a view with this id.
        agreeCheckBox = v.findViewById(com.king.zxing.R.id.checkbox);
        setContentView(v);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Row numbers are shifted: 1 selects row2, 2 selects row3 and 3 selects row4. row1 cannot be
     * reached here, and any other number returns without change. visibility takes a View constant
     * such as View.GONE.
     */
    public void setRowVisibility(int row, int visibility) {
        LinearLayout layout;
        if (1 == row) layout = row2;
        else if (2 == row) layout = row3;
        else if (3 == row) layout = row4;
        else return;
        layout.setVisibility(visibility);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        if (v == confirmTv) {
            if (listener == null) return;
            listener.onOptionClick(1);
        } else if (v == cancelTv) {
            if (listener == null) return;
            listener.onOptionClick(2);
        }
    }

    public interface OptionListener {
        void onOptionClick(int option);
    }
}
