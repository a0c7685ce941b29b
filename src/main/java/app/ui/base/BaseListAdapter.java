/*
 * Base ListView adapter holding a context and a list assigned directly to data; it counts zero
 * rows while data is null and reports 0 as every row's id, leaving getView to subclasses.
 */
package app.ui.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 描述 (ListView 基类适配器)
 */
public abstract class BaseListAdapter<D> extends BaseAdapter {
    public Context context;
    public List<D> data;


    public BaseListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



}
