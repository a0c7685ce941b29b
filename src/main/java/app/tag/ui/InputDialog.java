/*
 * A dialog with a title, a tips text, an input field and two buttons, which reports clicks to an
 * optional ActionListener as 1 for confirm and 2 for cancel. Clicks do not dismiss it, so the
 * listener decides whether to close it and reads inputEt itself.
 */
package app.tag.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    public EditText inputEt;
    public TextView titleTv;
    public TextView tipsTv;
    public TextView confirmTv;
    public View cancelView;
    /**
     * Until a caller sets this, button clicks do nothing.
     */
    public ActionListener listener;

    public InputDialog(Context context) {
        super(context, R.style.mDialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_input, null, false);
        titleTv = view.findViewById(R.id.title_tv);
        tipsTv = view.findViewById(R.id.tips_tv);
        inputEt = view.findViewById(R.id.input_et);
        confirmTv = view.findViewById(R.id.confirm_tv);
        cancelView = view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        setContentView(view);
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (listener == null) return;
            listener.onAction(2);
        } else if (v == confirmTv) {
            if (listener == null) return;
            listener.onAction(1);
        }
    }


    public interface ActionListener {
        void onAction(int option);
    }

}
