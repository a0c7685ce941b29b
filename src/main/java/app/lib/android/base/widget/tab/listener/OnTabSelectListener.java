package app.lib.android.base.widget.tab.listener;

/**
 * Told when a tab of a tab strip is selected, or tapped again while already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
