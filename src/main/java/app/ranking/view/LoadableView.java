/*
 * Receives a load-start signal and a RankPeriodData holding items of type D.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import app.rank.model.RankPeriodData;

public interface LoadableView<D> extends ErrorHandler {
    void onDataLoaded(RankPeriodData<D> rankPeriodData);

    void onLoadStart();
}
