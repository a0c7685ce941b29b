package app.share;

import android.text.Editable;
import android.text.TextWatcher;

import app.tag.ui.InputDialog;

/**
 * Keeps the count typed into the dialog a whole number: any '.' entered is taken out again.
 */
public final class NoDotTextWatcher implements TextWatcher {

    public final InputDialog dialog;

    public NoDotTextWatcher(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int index = s.toString().indexOf('.');
        if (index != -1) {
            s.delete(index, index + 1);
        }
    }
}
