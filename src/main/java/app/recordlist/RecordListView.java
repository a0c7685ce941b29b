/*
 * Receives the first page through onSuccess and every later page through showRecordList.
 */
package app.recordlist;

import app.model.Order;
import app.net.proxy.ApiCallback;

import java.util.List;

public interface RecordListView extends ApiCallback<List<Order>> {
    void showRecordList(List<Order> records);
}
