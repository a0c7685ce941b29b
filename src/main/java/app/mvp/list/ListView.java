package app.mvp.list;

import app.net.proxy.ErrorHandler;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * List screen contract; showList receives the raw JSON objects from the customer-services request.
 */
public interface ListView extends ErrorHandler {
    void showLoading();
    void showList(ArrayList<JSONObject> list);

    void showMessage(String message);
}
