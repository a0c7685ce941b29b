/*
 * Screen operations for items: a single item, an overview list, a message, plus inherited error
 * reporting.
 */
package app.items;

import app.model.TaskOverview;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface ItemView extends ErrorHandler {

    void showMessage(String message);

    void showItem(Object data);

    void showItems(List<TaskOverview> items);
}
