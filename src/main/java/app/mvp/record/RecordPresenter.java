/*
 * Fetches pages of flush history for the record view and routes them by type: type 1 goes to the
 * completed list, any other type to the general list, and errors go to the error handler.
 */
package app.mvp.record;

import app.model.FlushRecord;
import app.model.PageResult;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

public class RecordPresenter extends ApiPresenter<RecordView>
{
    public RecordPresenter(RecordView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * startIndex and type go unchanged to getFlushHistory, and the observer captures type to pick
     * the view method, so loadRecords(0, 1) ends in showCompletedRecords while loadRecords(0, 2)
     * ends in showRecords.
     */
    public void loadRecords(int startIndex, int type){
        // The base api field is cast to TaskApi here, so it must hold one when this runs.
        AppUtils.subscribe(((TaskApi)api).getFlushHistory(startIndex, type), new ApiObserver<PageResult<FlushRecord>>() {
            @Override
            public void onSuccess2(PageResult<FlushRecord> data) {
                if(handler != null){
                    if(type == 1)
                    {
                        handler.showCompletedRecords(data.getRecords());
                    } else {
                        handler.showRecords(data.getRecords());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if(handler != null){
                    handler.onError2(errorCode, errorMsg);
                }
            }
        });
    }
}
