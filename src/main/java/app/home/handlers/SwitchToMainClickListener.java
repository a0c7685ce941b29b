/*
 * Posts an EventBus request to switch the main screen to fragment index 1 when clicked; whichever
 * subscriber handles "REQUEST_MAIN_SWITCH_FRAGMENT" does the switch, and the adapter argument is
 * not used.
 */
package app.home.handlers;

import android.view.View;

import app.share.KeyValue;

import com.zx.core.code.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

public class SwitchToMainClickListener implements View.OnClickListener {

    public SwitchToMainClickListener(HomeFragment.TaskAdapter taskAdapter) {
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", Integer.valueOf(1)));
    }
}
