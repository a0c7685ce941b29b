/*
 * Renders three share posters into the fragment's bitmaps array for an RxJava Observable, then
 * completes without emitting any item. Each slot 0 to 2 gets a poster built from the same URL from
 * buildShareUrl(2), with the slot number as the third argument.
 */
package app.home.handlers;

import app.share.PosterFactory;
import app.share.ShareManager;

import com.zx.core.code.fragment.AA_PostersFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PosterLoader implements ObservableOnSubscribe<Object> {
    
    public final AA_PostersFragment posterFragment;

    @Override
    public final void subscribe(ObservableEmitter<Object> e) throws Exception {        
        // bitmaps needs at least three slots. An exception from any render skips onComplete and
        // leaves the later slots as they were.
        posterFragment.bitmaps[0] = PosterFactory.renderPoster(posterFragment.getActivity(), 
            ShareManager.getInstance().buildShareUrl(2), 0);
            
        posterFragment.bitmaps[1] = PosterFactory.renderPoster(posterFragment.getActivity(), 
            ShareManager.getInstance().buildShareUrl(2), 1);
            
        posterFragment.bitmaps[2] = PosterFactory.renderPoster(posterFragment.getActivity(),
            ShareManager.getInstance().buildShareUrl(2), 2);
            
        e.onComplete();
    }

    public PosterLoader(AA_PostersFragment posterFragment) {
        super();
        this.posterFragment = posterFragment;
    }
}
