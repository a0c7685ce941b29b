/*
 * Receives item lists with a refresh flag, and errors through ErrorHandler.
 */
package app.item.page;

import app.model.ListItem;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface PageView extends ErrorHandler {
    void showItems(List<ListItem> list, boolean refresh);
}
