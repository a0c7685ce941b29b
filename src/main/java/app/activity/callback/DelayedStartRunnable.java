package app.activity.callback;

import android.content.Intent;

import com.zx.core.code.activity.MainActivity;
import com.zx.core.code.activity.StartActivity;

/**
 * Posted by StartActivity once its start-up work is done: opens the main screen and closes the
 * launch screen.
 */
public final class DelayedStartRunnable implements Runnable {
    public final StartActivity activity;

    public DelayedStartRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
