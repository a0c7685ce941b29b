/*
 * Forwards a click to the EverydayWelfareAdapter's item listener with a tag chosen by the
 * TaskOverview's isOver flag, plus the captured position and item.
 */
package app.adapter;

import android.view.View;

import app.model.TaskOverview;
import app.ui.base.BaseRecyclerAdapter;
import com.zx.core.code.adapter.EverydayWelfareAdapter;

public final class WelfareClickListener implements View.OnClickListener {
    public final  TaskOverview item;
    public final  int position;
    public final  EverydayWelfareAdapter adapter;

    public WelfareClickListener(EverydayWelfareAdapter adapter, TaskOverview item, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        BaseRecyclerAdapter.OnItemClickListener listener = this.adapter.listener;
        if (listener != null) {
            // isOver 1 gives the tag "领取"; 0 or any other value gives "去完成".
            listener.onChildClick(it, this.item.getIsOver() == 1 ? "领取" : "去完成", this.position, this.item);
        }

    }
}
