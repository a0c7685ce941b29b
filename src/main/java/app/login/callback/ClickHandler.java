package app.login.callback;

import android.content.Context;
import android.view.View;

/**
 * Click callback of a view added to the one-click login page (ShanYan's custom view interface):
 * receives the page's context and the clicked view.
 */
public interface ClickHandler {

    void onLoginClick(Context context, View view);
}
