/*
 * Captures List<FundRecord> as a generic supertype, so getType() gives Gson the parameterized list
 * type.
 */
package app.records.list;

import app.model.FundRecord;
import app.net.request.ApiObserver;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecordListType extends TypeToken<List<FundRecord>> {
    public RecordListType(ApiObserver observer) {

    }
}
