/*
 * Fetches stage information and ranked-agent details through TaskApi and hands each result to the
 * DetailView, or its error code and message on failure. Each load method subscribes an anonymous
 * observer via AppUtils.subscribe. Every callback checks the handler for null, so a result that
 * arrives after the view is gone is dropped.
 */
package app.details;

import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.reward.model.StageProgress;
import app.util2.AppUtils;

import java.util.List;

public class DetailPresenter extends ApiPresenter<DetailView> {

    public DetailPresenter(DetailView handler) {
        super(handler);
    }

    @Override
    public void onInit() {

    }

    public void loadDetail(Integer id) {
        AppUtils.subscribe(((TaskApi) api).getStageInfo(id), new ApiObserver() {
            @Override
            public void onSuccess2(Object data) {
                // Unchecked cast: the stage-info response body is taken to be a list of
                // StageProgress, and anything else throws ClassCastException here.
                List<StageProgress> list = (List<StageProgress>) data;
                if (handler != null) {
                    handler.showList(list);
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

    public void loadItemDetail(Integer id) {
        AppUtils.subscribe(((TaskApi) api).getRankAgentInfo(id), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showDetailItem(data);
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
