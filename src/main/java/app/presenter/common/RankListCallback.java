/*
 * Relays a rank-list API result to the RankPresenter2's handler. A failure is reported with
 * request type 3, and a success is reported with no data.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.RankView;

public final class RankListCallback extends ApiObserver<Object> {
    public final RankPresenter2 presenter;

    public RankListCallback(RankPresenter2 rankPresenter2, int period) {
        this.presenter = rankPresenter2;
    }

    @Override
    public void onFailure(int code, String msg) {
        RankView rankView = (RankView) this.presenter.handler;
        if (rankView != null) {
            rankView.onRankFailed(3, code, msg);
        }
    }

    @Override
    public void onSuccess2(Object result) {
        // The result itself is ignored; only the fact that the call succeeded reaches the view.
        RankView rankView = (RankView) this.presenter.handler;
        if (rankView != null) {
            rankView.onRankSuccess();
        }
    }
}
