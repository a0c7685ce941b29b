/*
 * Routes clicks on the three home cards to HomeFragment2.onCardClicked, keeping the card's id and
 * the fragment that created it.
 */
package app.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public HomeClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        // only the ids 0, 1 and 2 are handed out by HomeFragment2
        if (id != 0 && id != 1 && id != 2) {
            // throw null raises a NullPointerException for any other id.
            throw null;
        }
        HomeFragment2.onCardClicked((HomeFragment2) this.target, view);
    }
}
