/*
 * Subclass of Gson's TypeToken that captures List<Order> so RecordListPresenter can deserialize
 * the records array.
 */
package app.recordlist;

import app.model.Order;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecordListTypeToken extends TypeToken<List<Order>> {
}
