/*
 * The requestType in onRankFailed is 1 for period rank loads, 2 for detail loads and 3 from
 * RankListCallback.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;

import java.util.List;

public interface RankView<D, U> extends ErrorHandler {
    void onDetailLoaded(U detail);

    void onDetailLoading();

    void onPeriodRank(String period, List<? extends D> list);

    void onRankEmpty();

    void onRankFailed(int requestType, int code, String msg);

    void onRankLoading();

    void onRankSuccess();
}
