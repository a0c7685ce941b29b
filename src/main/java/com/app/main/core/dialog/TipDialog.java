package com.app.main.core.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenberel.android.kuaibang.R;

/**
 * Explanation dialog with a title, a text and one confirm button. The button reports to listener
 * and does not dismiss by itself; with no listener it just closes the dialog.
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    public TextView titleTv;
    public TextView contentTv;
    public TextView confirmTv;
    public ConfirmListener listener;

    public TipDialog(Context context) {
        super(context, R.style.mDialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_tip_explain, null, false);
        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.content_tv);
        confirmTv = view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * How the text is laid out: align 0 centres it, 1 aligns it to the start (for texts of
     * several headed paragraphs); lineSpacingDp is the extra space between lines, in dp.
     */
    public void setContentStyle(int align, int lineSpacingDp) {
        contentTv.setGravity(align == 1 ? Gravity.START : Gravity.CENTER);
        float extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacingDp,
                getContext().getResources().getDisplayMetrics());
        contentTv.setLineSpacing(extra, 1f);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onConfirm();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
