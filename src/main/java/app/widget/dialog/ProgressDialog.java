/*
 * Builds a loading dialog entirely in code: a vertical, centered layout holding a 48dp spinner and
 * a 14sp text line that starts hidden, set as the content of a title-less Dialog whose window
 * background is transparent. The three text setters all route through setMessage, which sets the
 * text and toggles the line's visibility together. show only opens the dialog when it is not
 * already showing, so repeated calls do not stack, and cancel closes it.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysaro.android.zxlib.view.spinkit.SpinKitView;

/**
 * A small loading dialog: a spinning indicator with an optional line of text under it. The
 * views are built in code; callers style them through the public fields.
 */
public class ProgressDialog {

    public final Dialog dialog;
    public final SpinKitView spinKitView;
    /** The text under the indicator; {@link #messageTv} is the same view. */
    public final TextView messageView;
    public final TextView messageTv;

    public ProgressDialog(Context context) {
        // The same 20dp on every side, converted with the display density, so at density 2.0 it is
        // 40 pixels.
        int padding = dp(context, 20);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setPadding(padding, padding, padding, padding);

        spinKitView = new SpinKitView(context);
        int size = dp(context, 48);
        contentLayout.addView(spinKitView, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        // Starting GONE means a dialog with no message shows only the spinner; a GONE view takes
        // no space, its 10dp top margin included.
        messageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 10);
        contentLayout.addView(messageView, textParams);
        messageTv = messageView;

        dialog = new Dialog(context);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentLayout);
        // Only outside touches are blocked; setCancelable keeps its default, so the back key can
        // still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the default dialog frame invisible so only the padded content layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public ProgressDialog(Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // constructor needs an attached fragment.
        this(fragment.requireContext());
    }

    /** Shows the text under the indicator; empty text hides the line. */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setLoadingText(String text) {
        setMessage(text);
    }

    public ProgressDialog withMessage(String message) {
        setMessage(message);
        return this;
    }

    public void show() {
        // Guards against calling Dialog.show a second time while it is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void cancel() {
        dialog.cancel();
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float and the cast truncates it; for example 10dp at density
        // 1.75 gives 17.5, which becomes 17.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
