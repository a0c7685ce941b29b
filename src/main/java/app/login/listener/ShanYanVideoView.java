/*
 * A VideoView whose measured size comes only from the parent's measure specs, not from the video's
 * dimensions. The other overrides just pass calls through to VideoView.
 */
package app.login.listener;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class ShanYanVideoView extends VideoView{
     protected ShanYanVideoView() {
        super(null);
    }
    public ShanYanVideoView(Context context) {
        super(context);
    }
    public ShanYanVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ShanYanVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize(0, spec) yields the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED. So an AT_MOST width of 1080 measures as 1080, replacing what
        // super.onMeasure set.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }
}
