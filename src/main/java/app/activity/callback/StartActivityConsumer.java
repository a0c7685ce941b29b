/*
 * Ignores the emitted value and calls StartActivity.afterPermissionsGranted for the held activity,
 * so any emission triggers it.
 */
package app.activity.callback;

import com.zx.core.code.activity.StartActivity;

import io.reactivex.functions.Consumer;

public final class StartActivityConsumer<T> implements Consumer {
    public final StartActivity activity;

    public StartActivityConsumer(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void accept(Object o) {
        StartActivity.afterPermissionsGranted(this.activity);
    }
}
