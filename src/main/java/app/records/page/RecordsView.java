/*
 * Receives records as fastjson JSONObject entries, and errors through ErrorHandler.
 */
package app.records.page;

import app.net.proxy.ErrorHandler;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface RecordsView extends ErrorHandler {
    void showRecords(List<JSONObject> list);
}
