/*
 * Binds UserApi requests to an AgentListView, which TaskListCallback reports into.
 */
package app.presenter.common;

import app.user.api.BasePresenter;
import app.ranking.view.AgentListView;

public final class HomePresenter extends BasePresenter<AgentListView> {
    public HomePresenter(AgentListView agentListView) {
        super(agentListView);
    }
}
