/*
 * Loads leaderboard data through the task API and reports each stage to the attached RankView.
 * Each load first tells the view it is loading. It then subscribes an observer that, when the
 * response arrives, either reports a failure with a request-type tag or converts the JSON into the
 * caller's class. The weekly and monthly loads parse the same shape, a "period" string plus a
 * "rankAgent" array, and differ only in the endpoint. The detail load converts the whole response
 * into one object.
 */
package app.presenter.common;

import app.net.api.JsonPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.ranking.view.RankView;
import app.util2.AppUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * D is the item type of a period rank list and U is the type of the per-user detail; the caller
 * supplies both as Class tokens.
 */
public final class RankPresenter2<D, U> extends JsonPresenter<RankView<D, U>> {

    public RankPresenter2(RankView<D, U> rankView) {
        super(rankView);
    }

    /**
     * type is passed straight to getNewRank. cls is the class each "rankAgent" entry is converted
     * into, so fastjson fills its fields from keys of the same name.
     */
    public final void loadWeeklyRank(int type, Class<D> cls) {
        RankView<D, U> rankView = this.handler;
        if (rankView != null) {
            rankView.onRankLoading();
        }
        // Without an API instance, no request is made.
        TaskApi taskApi = this.api;
        if (taskApi != null) {
            AppUtils.subscribe(taskApi.getNewRank(type, 1), new ApiObserver<Object>() {
                @Override
                public void onFailure(int code, String msg) {
                    // The handler is read again when the response arrives rather than captured
                    // earlier, so a handler cleared while the request was in flight gets nothing.
                    RankView<D, U> view = RankPresenter2.this.handler;
                    if (view != null) {
                        view.onRankFailed(1, code, msg);
                    }
                }

                @Override
                public void onSuccess2(Object result) {
                    JSONObject data = (JSONObject) result;
                    // Each entry of "rankAgent" is converted to the requested item class
                    JSONArray jsonArray = data.getJSONArray("rankAgent");
                    ArrayList<D> list = new ArrayList<>();
                    // Example: with "rankAgent" holding two objects, the list ends up with two
                    // instances of cls in the same order, and then goes to onPeriodRank along with
                    // the response's "period" string.
                    for (Iterator<JSONObject> iterator = jsonArray.toJavaList(JSONObject.class).iterator(); iterator.hasNext(); ) {
                        JSONObject item = iterator.next();
                        list.add(JSON.toJavaObject(item, cls));
                    }
                    RankView<D, U> view = RankPresenter2.this.handler;
                    if (view != null) {
                        String period = data.getString("period");
                        view.onPeriodRank(period, list);
                    }
                }
            });
        }
    }

    /**
     * Same flow as the weekly load, but the request goes to getNewRankList. A failure is still
     * tagged with request type 1, so the view cannot tell the two loads apart by that tag.
     */
    public final void loadMonthlyRank(int type, Class<D> cls) {
        RankView<D, U> rankView = this.handler;
        if (rankView != null) {
            rankView.onRankLoading();
        }
        TaskApi taskApi = this.api;
        if (taskApi != null) {
            AppUtils.subscribe(taskApi.getNewRankList(type, 1), new ApiObserver<Object>() {
                @Override
                public void onFailure(int code, String msg) {
                    RankView<D, U> view = RankPresenter2.this.handler;
                    if (view != null) {
                        view.onRankFailed(1, code, msg);
                    }
                }

                @Override
                public void onSuccess2(Object result) {
                    JSONObject data = (JSONObject) result;
                    // Each entry of "rankAgent" is converted to the requested item class
                    JSONArray jsonArray = data.getJSONArray("rankAgent");
                    ArrayList<D> list = new ArrayList<>();
                    for (Iterator<JSONObject> iterator = jsonArray.toJavaList(JSONObject.class).iterator(); iterator.hasNext(); ) {
                        JSONObject item = iterator.next();
                        list.add(JSON.toJavaObject(item, cls));
                    }
                    RankView<D, U> view = RankPresenter2.this.handler;
                    if (view != null) {
                        String period = data.getString("period");
                        view.onPeriodRank(period, list);
                    }
                }
            });
        }
    }

    /**
     * Fetches the per-user rank detail for the given type. Failures are tagged with request type
     * 2, and a success maps the whole response object onto cls.
     */
    public final void loadDetail(int type, Class<U> cls) {
        RankView<D, U> rankView = this.handler;
        if (rankView != null) {
            rankView.onDetailLoading();
        }
        TaskApi taskApi = this.api;
        if (taskApi != null) {
            AppUtils.subscribe(taskApi.getUserRankInfoV2(type), new ApiObserver<Object>() {
                @Override
                public void onFailure(int code, String msg) {
                    RankView<D, U> view = RankPresenter2.this.handler;
                    if (view != null) {
                        view.onRankFailed(2, code, msg);
                    }
                }

                @Override
                public void onSuccess2(Object result) {
                    JSONObject data = (JSONObject) result;
                    RankView<D, U> view = RankPresenter2.this.handler;
                    if (view != null) {
                        view.onDetailLoaded(JSON.toJavaObject(data, cls));
                    }
                }
            });
        }
    }
}
