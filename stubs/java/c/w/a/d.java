// Stand-in for LoopView's OnItemScrollListener (com.weigan.loopview, obfuscated c.w.a.d, not served):
// a(..) is onItemScrollStateChanged, b(..) is onItemScrolling.
package c.w.a;

import com.weigan.loopview.LoopView;

public interface d {

    /** The scroll state changed (LoopView.SCROLL_STATE_IDLE / _SETTING / _DRAGGING / _SCROLLING). */
    void a(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY);

    /** The wheel moved; currentPassItem is the item now under the centre line. */
    void b(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY);
}
