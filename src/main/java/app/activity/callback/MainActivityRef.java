/*
 * Subclass of c.y.b.a that holds a final MainActivity reference and adds no behavior.
 */
package app.activity.callback;

import com.zx.core.code.activity.MainActivity;

public final class MainActivityRef extends c.y.b.a {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
