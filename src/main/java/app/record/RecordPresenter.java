/*
 * Fetches a page of fund records through the task API, parses the records array from the JSON
 * response with Gson, and either appends them to the view or replaces its list. The type argument
 * is sent with the request and also picks the view method.
 */
package app.record;

import app.model.FundRecord;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.List;

public class RecordPresenter extends ApiPresenter<RecordView> {

    public RecordPresenter(RecordView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * @param type 1表示加载更多
     */
    public void loadRecords(int page, final int type) {
        AppUtils.subscribe(((TaskApi) api).getTaskBillHistory(page, type), new ApiObserver() {
            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }

            @Override
            public void onSuccess2(Object o) {
                final JsonObject object = (JsonObject) o;
                if (handler != null) {
                    // Date fields are parsed from text in the year-month-day hour:minute:second
                    // pattern; a new Gson is built for each response, and only when a view exists.
                    final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    // The ListTypeToken subclass keeps the element type, so Gson yields FundRecord
                    // objects rather than generic maps.
                    final List<FundRecord> records = gson.fromJson(object.get("records"), new ListTypeToken().getType());
                    if (type == 1) {
                        ((RecordView) handler).appendRecords(records);
                    } else {
                        ((RecordView) handler).showRecords(records);
                    }
                }
            }
        });
    }
}
