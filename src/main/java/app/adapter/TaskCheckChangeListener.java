/*
 * Keeps a TaskCheckListAdapter's checkedItems in step with one row's checkbox. Checking stores the
 * row's ReviewItem under its item id, unchecking removes it, and then the row is rebound.
 */
package app.adapter;

import app.util2.Logger;
import com.sysaro.android.zxlib.view.checkbox.SmoothCheckBox;

public class TaskCheckChangeListener implements SmoothCheckBox.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean b) {
        try{
            long id=owner.getItemId(position);
            if(b){
                owner.checkedItems.put(id,owner.data.get(position));
            }else{
                owner.checkedItems.remove(id);
            }
            // Rebinding lets the adapter redraw the row from checkedItems. Any failure, such as a
            // position past the end of data, goes to Logger.reportError.
            owner.notifyItemChanged(position);
        }catch (Exception e){
            Logger.reportError(e);
        }
    }
    public final TaskCheckListAdapter owner;

    public final int position;

    public TaskCheckChangeListener(TaskCheckListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
