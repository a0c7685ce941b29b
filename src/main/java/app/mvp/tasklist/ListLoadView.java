/*
 * View contract for receiving pages of review items; refresh is true only for page one.
 */
package app.mvp.tasklist;

import app.model.ReviewItem;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface ListLoadView extends ErrorHandler {
    <T extends ReviewItem> void showList(List<T> t, boolean refresh);
}
