/*
 * Receives orders as a JSON list or as a single Task, or an empty signal, plus errors.
 */
package app.ranking.view;

import app.model.Task;
import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface OrderListView extends ErrorHandler {
    void onEmpty();

    void onItemLoaded(Task task);

    void onJsonList(List<? extends JSONObject> list);
}
