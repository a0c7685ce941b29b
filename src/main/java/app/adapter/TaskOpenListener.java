/*
 * Opens ManageTaskActivity for a StateAdapter row, putting the row position in the "index" extra
 * and starting it with the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zx.core.code.activity.ManageTaskActivity;

public class TaskOpenListener implements View.OnClickListener {
    public final int position;
    public final StateAdapter adapter;
    public TaskOpenListener(StateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.context, ManageTaskActivity.class);
        intent.putExtra("index",position);
        adapter.context.startActivity(intent);
    }
}
