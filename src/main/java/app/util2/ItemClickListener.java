/*
 * Click listener that stores an item string and a position when created. On a click it ignores the
 * clicked view and forwards both to an ItemClickCallback; a null callback makes clicks do nothing.
 */
package app.util2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final String            item;
    public final int               position;

    public ItemClickListener(ItemClickCallback callback, String item, int position) {
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onItemClick(item, position);
        }
    }
}
