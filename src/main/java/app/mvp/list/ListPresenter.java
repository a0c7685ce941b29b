/*
 * Loads the customer-service list: loadList shows the loading state, subscribes to the API call
 * through AppUtils.subscribe, and passes either the list of JSON objects or the error code and
 * message back to the view.
 */
package app.mvp.list;

import app.net.api.JsonPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public final class ListPresenter extends JsonPresenter<ListView> {

    public ListPresenter(ListView handler) {
        super(handler);
    }

    public final void loadList(){
        // Read once into a local; with no API the method returns without showing loading or
        // sending any request.
        TaskApi api = this.api;
        if (api != null) {
            if (this.handler != null) {
                this.handler.showLoading();
            }
            AppUtils.subscribe(api.listCustomerServices(), new ApiObserver<ArrayList<JSONObject>>() {
                @Override
                public void onSuccess2(ArrayList<JSONObject> data) {
                    // The view is checked again when the answer arrives, since it may have been
                    // cleared in the meantime.
                    if (handler != null) {
                        handler.showList(data);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (handler != null) {
                        handler.onError2(errorCode, errorMsg);
                    }
                }
            });
        }
    }

}
