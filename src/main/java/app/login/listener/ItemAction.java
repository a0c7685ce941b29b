package app.login.listener;

import android.view.View;

import app.login.callback.ClickHandler;

/**
 * Settings for an added view: its click handler, whether the page closes on click, and its
 * visibility.
 */
public class ItemAction {
    /** Whether the hosting activity is finished when the item is clicked. */
    public boolean finishOnClick;
    public ClickHandler listener;
    public View view;
    public boolean visible;
}
