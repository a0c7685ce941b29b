/*
 * Loads a page of the user's orders through TaskApi and decodes the records array of the JSON
 * response into Order objects. Pages above 1 go to showRecordList, while page 1 or lower goes to
 * onSuccess, so the view receives the first page and later pages through separate methods. Errors
 * go to onError2.
 */
package app.recordlist;

import app.model.Order;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.List;

public class RecordListPresenter extends ApiPresenter<RecordListView> {
    public RecordListPresenter(RecordListView view) {
        super(view);
    }

    @Override
    public void detach() {

    }

    public void loadRecords(int pageSize, int page) {
        AppUtils.subscribe(((TaskApi) api).selectUserOrders(pageSize, page), new ApiObserver<JsonObject>() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.onError2(code, msg);
                }
            }

            @Override
            public void onSuccess2(JsonObject result) {
                if (view != null) {
                    // A new Gson is built for each response with this date pattern, so date
                    // strings in exactly that layout parse into Date fields.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    // RecordListTypeToken carries the full List<Order> type that a class literal
                    // would lose to erasure; a missing records member makes fromJson return null.
                    List<Order> records = gson.fromJson(result.get("records"), new RecordListTypeToken().getType());
                    // For example, page 3 calls showRecordList, while page 1 calls onSuccess.
                    if (page > 1) {
                        view.showRecordList(records);
                    } else {
                        view.onSuccess(records);
                    }
                }
            }
        });
    }
}
