/*
 * Receives each tick from the interval started in HomeFragment2.bindViews and starts a fresh
 * animation on the xw and dy card labels; the xgw card has no label blink.
 */
package app.home;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import app.animation.AnimationHelper;
import app.ui.ids.ResourceIds;

import io.reactivex.functions.Consumer;

public final class LabelBlinkConsumer<T> implements Consumer<Long> {
    public final HomeFragment2 fragment;

    public LabelBlinkConsumer(HomeFragment2 homeFragment2) {
        this.fragment = homeFragment2;
    }

    /**
     * The tick value is ignored. When the fragment has no view, the lookups return null and the
     * tick does nothing, so ticks after onDestroyView have no effect.
     */
    @Override
    public void accept(Long tick) {
        TextView textView = (TextView) this.fragment._$_findCachedViewById(ResourceIds.xw_label_tv);
        if (textView != null) {
            // A new animator is made on every tick, and a null result is skipped.
            ObjectAnimator animator = AnimationHelper.createAnimator(textView);
            if (animator != null) {
                animator.start();
            }
        }
        TextView textView2 = (TextView) this.fragment._$_findCachedViewById(ResourceIds.dy_label_tv);
        if (textView2 != null) {
            ObjectAnimator animator2 = AnimationHelper.createAnimator(textView2);
            if (animator2 != null) {
                animator2.start();
            }
        }
    }
}
