/*
 * Handles its own touch stream. ACTION_DOWN records raw screen coordinates. ACTION_MOVE switches
 * into dragging once the finger has moved down past the touch slop and more vertically than
 * sideways; from then on the view follows the finger and shrinks. ACTION_UP hands off to
 * OnExitListener past the threshold, otherwise animates back through restore, and treats a release
 * without any drag as a tap. Both listeners stay null until set, and the interfaces' default
 * methods run only when the caller passes an implementation that does not override them.
 */
package com.sysaro.android.zxlib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可下拉关闭的大图：按住图片向下拖动时图片跟随并缩小，松手时拖动距离超过高度的 1/6 即退出，
 * 否则回弹；轻触（未拖动）时回调 OnTapListener 并触发点击。
 */
@SuppressLint("AppCompatCustomView")
public class DragClosePhotoView extends ImageView {

    /**
     * A fraction of the view's height; for a view 1200 pixels tall, the exit threshold is 200
     * pixels of downward translation.
     */
    public static final float EXIT_RATIO = 1f / 6f;
    /**
     * The floor for the drag shrink, so the image never gets smaller than half its size.
     */
    public static final float MIN_SCALE = 0.5f;

    public float downX;
    public float downY;
    public boolean dragging;
    public final int touchSlop;
    public OnExitListener onExitListener;
    public OnTapListener onTapListener;

    public DragClosePhotoView(Context context) {
        this(context, null);
    }

    public DragClosePhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragClosePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnExitListener(OnExitListener listener) {
        this.onExitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.onTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // so view-local coordinates would shift along with the translation.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Returning true on DOWN claims the gesture, so the MOVE and UP events that follow
                // are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // A drag can only start downward. Once it has started it lasts until UP or CANCEL,
                // even if the finger moves back up.
                if (!dragging && dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving above the start point clamps the vertical offset to 0, while the
                    // horizontal offset still follows the finger.
                    float offset = Math.max(0, dy);
                    setTranslationX(dx);
                    setTranslationY(offset);
                    // For a height of 1000, an offset of 300 gives 0.7, and an offset of 600 gives
                    // 0.4, which is raised to 0.5. Math.max(1, ...) prevents dividing by zero
                    // before the view has been laid out.
                    float scale = 1f - offset / Math.max(1, getHeight());
                    scale = Math.max(MIN_SCALE, scale);
                    setScaleX(scale);
                    setScaleY(scale);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // The check uses the applied translation, which is the clamped offset, not the
                    // raw finger distance.
                    if (getTranslationY() > getHeight() * EXIT_RATIO) {
                        if (onExitListener != null) {
                            onExitListener.onExit(this);
                        }
                    } else {
                        restore();
                    }
                } else {
                    if (onTapListener != null) {
                        onTapListener.onTap(this);
                    }
                    // Called after the tap listener, so a registered OnClickListener and
                    // accessibility services still see the tap.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled gesture always springs back and never exits.
                restore();
                return true;
            default:
                // Any other action, such as extra pointers, gets the ImageView's default handling.
                return super.onTouchEvent(event);
        }
    }

    /** 回弹到原位 */
    public void restore() {
        // All four properties animate back together over 200 ms.
        animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    /** 找到承载此 View 的 Activity */
    public static Activity findActivity(Context context) {
        // Unwraps the ContextWrapper chain until it reaches an Activity; it returns null when the
        // chain ends at a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** 下拉超过阈值后松手时回调；默认按返回键关闭承载它的 Activity */
    public interface OnExitListener {
        default void onExit(DragClosePhotoView view) {
            Activity activity = findActivity(view.getContext());
            if (activity != null) {
                // Closes the activity the same way the back key does, so its normal back handling
                // runs.
                activity.onBackPressed();
            }
        }
    }

    /** 轻触图片时回调；默认无操作（点击事件照常分发给 OnClickListener） */
    public interface OnTapListener {
        default void onTap(DragClosePhotoView view) {
        }
    }
}
