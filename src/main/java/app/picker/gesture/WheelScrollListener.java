/*
 * Callback that takes an int; WheelSelectRunnable passes it the wheel's current item.
 */
package app.picker.gesture;

public interface WheelScrollListener {
    void onItemChanged(int i);
}
