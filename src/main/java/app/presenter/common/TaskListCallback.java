/*
 * Hands a list of JSONObject entries to the HomePresenter's AgentListView through onAgentList, and
 * failures to onError2.
 */
package app.presenter.common;

import app.net.request.ApiObserver;
import app.ranking.view.AgentListView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public final class TaskListCallback extends ApiObserver<ArrayList<JSONObject>> {
    public final HomePresenter presenter;

    @Override
    public void onFailure(int code, String errMsg) {
        AgentListView agentListView = this.presenter.handler;
        if (agentListView != null) {
            agentListView.onError2(code, errMsg);
        }
    }

    public TaskListCallback(HomePresenter presenter, String tag) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ArrayList<JSONObject> it) {
        // Unlike TaskHomeListCallback, there is no null check on the list, so a null body reaches
        // onAgentList as null.
        AgentListView agentListView = this.presenter.handler;
        if (agentListView != null) {
            agentListView.onAgentList(it);
        }
    }
}
