package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Small view animations used by the home cards.
 */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    /**
     * One blink of a label: fades to 20% and back to fully opaque in one second. A new animator
     * is made per call; the caller starts it.
     */
    public static ObjectAnimator createAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f);
        animator.setDuration(1000L);
        return animator;
    }
}
