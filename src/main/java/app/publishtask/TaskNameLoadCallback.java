package app.publishtask;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zx.core.code.activity.publishtask.AddTaskNameActivity;

import java.util.ArrayList;

import app.ranking.view.AgentListView;
import app.ui.ids.ResourceIds;
import k.d.a.e_2;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Fills the add-task-name screen's project list from a loaded result, and shows or hides the tips
 * view depending on whether anything was found.
 */
public final class TaskNameLoadCallback implements AgentListView {

    public final AddTaskNameActivity activity;

    public TaskNameLoadCallback(AddTaskNameActivity addTaskNameActivity) {
        this.activity = addTaskNameActivity;
    }

    /**
     * Load errors are ignored, so the list and tips keep whatever they showed before.
     */
    @Override
    public void onError2(int i, String str) {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onAgentList(ArrayList<JSONObject> arrayList) {
        HtmlTextView htmlTextView;
        int i = 0;
        // A null or empty result empties the list. The tips view keeps visibility 0 (VISIBLE), so
        // the hint to add the project shows.
        if (arrayList == null || arrayList.size() < 1) {
            activity.projectList.clear();
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            HtmlTextView htmlTextView2 = (HtmlTextView) activity.getCachedView(ResourceIds.tips_tv);
            if (htmlTextView2 != null) {
                htmlTextView2.b("<span>" +
                        "<font color='#999999'>没有找到到您要的项目，请点击右上角</font>" +
                        "<font color='#FF0000'>新增</font>" +
                        "<font color='#999999'>按钮新增此项目。</font>" +
                        "</span>", new e_2(htmlTextView2));
            }
            htmlTextView = (HtmlTextView) activity.getCachedView(ResourceIds.tips_tv);
            if (htmlTextView == null) {
                return;
            }
        } else {
            // Clearing before addAll makes the list hold only this result, with no rows left from
            // an earlier search.
            activity.projectList.clear();
            activity.projectList.addAll(arrayList);
            RecyclerView.Adapter adapter2 = activity.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            htmlTextView = (HtmlTextView) activity.getCachedView(ResourceIds.tips_tv);
            if (htmlTextView == null) {
                return;
            }
            // 8 is View.GONE, so a non-empty result hides the tips view.
            i = 8;
        }
        htmlTextView.setVisibility(i);
    }
}
