/*
 * Receives a list of raw JSONObject entries, or an error through ErrorHandler.
 */
package app.ranking.view;

import app.net.proxy.ErrorHandler;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public interface AgentListView extends ErrorHandler {

    void onAgentList(ArrayList<JSONObject> arrayList);
}
