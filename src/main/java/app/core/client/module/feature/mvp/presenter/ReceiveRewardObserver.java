package app.core.client.module.feature.mvp.presenter;

import app.net.request.ApiObserver;
import app.presenter.common.RankPresenter2;
import app.ranking.view.RankView;

/**
 * Result of claiming one stage reward. Success reaches onRankSuccess (which closes the progress
 * and reloads the detail); a failure reaches onRankFailed with request type 3, kept apart from
 * list (1) and detail (2) failures.
 */
public final class ReceiveRewardObserver extends ApiObserver<Object> {

    public final RankPresenter2<?, ?> presenter;

    /** Stage whose reward was claimed. */
    public final int stageNum;

    public ReceiveRewardObserver(RankPresenter2<?, ?> presenter, int stageNum) {
        this.presenter = presenter;
        this.stageNum = stageNum;
    }

    @Override
    protected void onSuccess2(Object data) {
        RankView<?, ?> view = presenter.handler;
        if (view != null) {
            view.onRankSuccess();
        }
    }

    @Override
    protected void onFailure(int code, String message) {
        RankView<?, ?> view = presenter.handler;
        if (view != null) {
            view.onRankFailed(3, code, message);
        }
    }
}
