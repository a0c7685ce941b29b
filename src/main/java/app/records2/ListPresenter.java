/*
 * Requests red packet records for a mode and offset through TaskApi and shows the resulting list
 * on the ListView, or forwards the error code and message.
 */
package app.records2;

import app.model.RedPackDetail;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class ListPresenter extends ApiPresenter<ListView>{

    public ListPresenter(ListView handler) {
        super(handler);
    }

    @Override
    public void onInit() {
    }

    public void loadRecords(int mode, final int offset) {

        AppUtils.subscribe(((TaskApi) api).listRedPackets(mode, offset), new ApiObserver() {
            @Override
            public void onSuccess2(Object data) {
                List<RedPackDetail> records = (List<RedPackDetail>) data;
                if (handler != null) {
                    // The flag is true only when offset is 1: offset 1 passes true and offset 2
                    // passes false. The offset parameter must be final to be read inside the
                    // observer.
                    handler.showRecords(records, offset == 1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }
}
