/*
 * Receives the project list loaded for the add-task-name screen and refreshes that screen. A null
 * or empty result clears the list, writes a hint into the tips view and shows it. A non-empty
 * result replaces the list contents and hides the tips view, and errors are ignored.
 */
package app.publishtask;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;

import java.util.ArrayList;

import app.ranking.view.AgentListView;
import app.ui.ids.ResourceIds;
import k.d.a.e_2;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class TaskNameLoadCallback implements AgentListView {

    public final AddTaskNameActivity activity;

    public TaskNameLoadCallback(AddTaskNameActivity addTaskNameActivity) {
        this.activity = addTaskNameActivity;
    }

    @Override
    public void onError2(int code, String msg) {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onAgentList(ArrayList<JSONObject> projects) {
        HtmlTextView tipsView;
        int visibility = View.VISIBLE;
        // A null list and an empty list are handled the same way.
        if (projects == null || projects.size() < 1) {
            activity.projectList.clear();
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            HtmlTextView tipsTv = (HtmlTextView) activity.getCachedView(ResourceIds.tips_tv);
            if (tipsTv != null) {
                // The hint markup mixes grey and red font tags, and the tips view itself is also
                // passed in the second argument.
                tipsTv.b("<span>" +
                        "<font color='#999999'>没有找到到您要的项目，请点击右上角</font>" +
                        "<font color='#FF0000'>新增</font>" +
                        "<font color='#999999'>按钮新增此项目。</font>" +
                        "</span>", new e_2(tipsTv));
            }
            // The tips view is fetched again after the hint is written; if it is absent the method
            // returns before any visibility change.
            tipsView = (HtmlTextView) activity.getCachedView(ResourceIds.tips_tv);
            if (tipsView == null) {
                return;
            }
        } else {
            // The list is cleared and refilled in place, so the adapter keeps the same list object
            // and a full data-set change notice refreshes it.
            activity.projectList.clear();
            activity.projectList.addAll(projects);
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            tipsView = (HtmlTextView) activity.getCachedView(ResourceIds.tips_tv);
            if (tipsView == null) {
                return;
            }
            // A non-empty result hides the tips view.
            visibility = View.GONE;
        }
        // Reached only when the tips view exists; it becomes visible for an empty result and gone
        // otherwise.
        tipsView.setVisibility(visibility);
    }
}
