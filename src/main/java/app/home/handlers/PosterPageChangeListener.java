/*
 * Keeps the posters fragment's currentIndex equal to the page the pager has just moved to.
 */
package app.home.handlers;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zx.core.code.fragment.AA_PostersFragment;

public final class PosterPageChangeListener implements RecyclerViewPager.c_2 {
    
    public final AA_PostersFragment posterFragment;

    @Override
    public final void a(int oldPosition, int newPosition) {
        // Only the new position is kept; oldPosition is ignored.
        posterFragment.currentIndex = newPosition;
    }

    public PosterPageChangeListener(AA_PostersFragment posterFragment) {
        super();
        this.posterFragment = posterFragment;
    }
}
