/*
 * Loads pages of task timers from TaskApi and updates a single timer, reporting through
 * SearchView. loadTimerList filters each page before showing it and flags page 1 as a refresh.
 * updateTimerState shows a loading message, sends the update, then confirms with the caller's
 * state and extra time. Both read the inherited handler only when a response arrives and skip
 * delivery if it is null.
 */
package app.order.search;

import app.model.TaskSchedule;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends ApiPresenter<SearchView> {
    public SearchPresenter(SearchView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    /**
     * Only pageNum 1 passes refresh=true to showResults.
     */
    public void loadTimerList(Integer paypalHistoryId, Integer state, int pageSize, int pageNum) {
        AppUtils.subscribe(
                ((TaskApi) api).listTimers(paypalHistoryId, state, pageSize, pageNum),
                new ApiObserver<List<TaskSchedule>>() {
                    @Override
                    public void onSuccess2(List<TaskSchedule> data) {
                        if (null != handler) {
                            // Timers in state 2 are left out of the results
                            List<TaskSchedule> realData = new ArrayList<>();
                            for (TaskSchedule timer : data) {
                                if (timer.getState() != 2) {
                                    realData.add(timer);
                                }
                            }
                            // Filtering happens after paging, so a page can show fewer than
                            // pageSize entries: pageSize 10 with three state-2 timers shows 7.
                            handler.showResults(realData, pageNum == 1);
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, String errMsg) {
                        if (null != handler) {
                            // Failures here are reported with code -2, whatever requestCode the
                            // observer received.
                            handler.onError2(-2, errMsg);
                        }
                    }
                }
        );
    }

    /**
     * Only timerId and extraTime are sent; state stays local and is handed back to onConfirmed.
     */
    public void updateTimerState(int state, Integer timerId, Integer extraTime) {
        if (null != handler) {
            handler.showLoading("处理中...");
        }
        AppUtils.subscribe(
                ((TaskApi) api).updateTimer(timerId, extraTime),
                new ApiObserver() {
                    @Override
                    public void onSuccess2(Object data) {
                        if (null != handler) {
                            handler.onConfirmed(state, extraTime);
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
