package app.ui.base;

import android.view.View;

/**
 * Told when a list row, or a view inside a row, is tapped.
 *
 * @param <D> the data bound to a row
 */
public interface OnItemClickListener<D> {

    /** The row at this position was tapped. */
    void onItemClick(int position, D item);

    /**
     * A view inside the row was tapped; {@code type} names which one.
     */
    void onItemChildClick(View view, String type, int position, D item);
}
