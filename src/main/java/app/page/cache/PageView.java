/*
 * View for paged data: the ApiCallback methods plus onPageLoaded for one page's RedPackDetail.
 */
package app.page.cache;

import app.model.RedPackDetail;
import app.net.proxy.ApiCallback;

public interface PageView extends ApiCallback<Object> {

    /**
     * 加载完成
     */

    void onPageLoaded(RedPackDetail data);
}
