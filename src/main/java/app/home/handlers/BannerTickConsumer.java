/*
 * Rotates the home screen's notice text on each tick of an RxJava stream; the tick value itself is
 * not used. On each tick it advances the fragment's shared unusedCount index through noticeList,
 * wrapping to the start, and shows that notice's message in textSwitcher.
 */
package app.home.handlers;

import com.zx.core.code.fragment.HomeFragment;

import io.reactivex.functions.Consumer;

public class BannerTickConsumer implements Consumer {

    public final HomeFragment homeFragment;

    public BannerTickConsumer(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Long tick = (Long) obj;
        if (this.homeFragment.textSwitcher != null) {
            if (this.homeFragment.noticeList != null && homeFragment.noticeList.size() > 0) {
                // advance to the next notice, wrapping around at the end
                if (homeFragment.unusedCount < homeFragment.noticeList.size() - 1) {
                    homeFragment.unusedCount++;
                } else {
                    homeFragment.unusedCount = 0;
                }
                homeFragment.textSwitcher.setText(homeFragment.noticeList.get(homeFragment.unusedCount).getMessage());
                return;
            }
            // A null or empty notice list clears the displayed text.
            homeFragment.textSwitcher.setText("");
        }
    }
}
