/*
 * Loads pages of fund records from TaskApi's pay bill history and hands them to RecordListView.
 * The response arrives as a raw JsonObject. Its "records" member is parsed with Gson into
 * FundRecord objects. Page 1 goes to refreshRecords, and later pages go to showRecords.
 */
package app.records.list;

import app.model.FundRecord;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class RecordListPresenter extends ApiPresenter<RecordListView> {
    public RecordListPresenter(RecordListView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    public void loadRecords(int type, int pageIndex) {
        AppUtils.subscribe(
                ((TaskApi) api).getPayBillHistory(type, pageIndex),
                new ApiObserver<JsonObject>() {
                    @Override
                    public void onSuccess2(JsonObject data) {
                        if (null != handler) {
                            // A new Gson is built for each response, and date fields inside
                            // records are parsed with this pattern.
                            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                            JsonElement json = data.get("records");
                            // RecordListType supplies the full List<FundRecord> type, so Gson
                            // builds FundRecord elements rather than generic maps.
                            List<FundRecord> records = gson.fromJson(json, new RecordListType(this).getType());
                            if (pageIndex == 1) {
                                handler.refreshRecords(records);
                            } else {
                                handler.showRecords(records);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, String errMsg) {
                        if (null != handler) {
                            handler.onError2(requestCode, errMsg);
                        }
                    }
                }
        );
    }
}
