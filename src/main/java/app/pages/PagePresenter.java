/*
 * Loads one page of score changes through TaskApi and routes its records to the PageView, either
 * appending to or replacing the shown list depending on the mode argument. The mode goes both to
 * the API and into the observer, which is why the parameter is final.
 */
package app.pages;

import app.model.PageResult;
import app.model.ScoreChange;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.List;

public class PagePresenter extends ApiPresenter<PageView> {

    public PagePresenter(PageView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    public void loadPage(int page, final int mode) {
        AppUtils.subscribe(((TaskApi) api).getScoreChanges(page, mode), new ApiObserver() {
            @Override
            public void onSuccess2(Object data) {
                PageResult result = (PageResult) data;
                if (handler != null) {
                    List<ScoreChange> records = result.getRecords();
                    // Mode 1 appends, so loadPage(3, 1) adds records. Any other mode, such as 0,
                    // replaces the list.
                    if (mode == 1) {
                        handler.appendPage(records);
                    } else {
                        handler.showPage(records);
                    }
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
