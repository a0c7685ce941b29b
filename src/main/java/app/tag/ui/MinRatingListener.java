/*
 * Stateless shared listener that resets a SimpleRatingBar to one star whenever its rating becomes
 * exactly zero, whether the user or code changed it.
 */
package app.tag.ui;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class MinRatingListener implements SimpleRatingBar.OnRatingBarChangeListener {
    public static final MinRatingListener INSTANCE = new MinRatingListener();

    // A rating never drops below one star.
    @Override
    public final void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 0.0F) {
            ratingBar.setRating(1.0F);
        }

    }
}
