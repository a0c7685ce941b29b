/*
 * Closes the given OptionDialog when any option is clicked, whatever its id; the HomeFragment
 * argument is not kept.
 */
package app.home.handlers;

import app.tag.ui.OptionDialog;

import com.zx.core.code.fragment.HomeFragment;

public class DismissDialogListener implements OptionDialog.OptionListener {
    public final OptionDialog dialog;

    public DismissDialogListener(HomeFragment homeFragment, OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOptionClick(int id) {
        this.dialog.dismiss();
    }
}
