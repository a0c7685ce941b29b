/*
 * Receives a list of Task objects, or an error through ErrorHandler.
 */
package app.ranking.view;

import app.model.Task;
import app.net.proxy.ErrorHandler;

import java.util.ArrayList;

public interface CategoryView extends ErrorHandler {
    void onCategories(ArrayList<Task> arrayList);
}
