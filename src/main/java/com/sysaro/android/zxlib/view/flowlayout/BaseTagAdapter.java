/*
 * Supplies TagFlowLayout with a list of items and turns each item into its tag view through the
 * abstract getView.
 */
package com.sysaro.android.zxlib.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：每条数据生成一个标签 View。
 */
public abstract class BaseTagAdapter<T> {

    public List<T> tagDatas;

    public BaseTagAdapter(List<T> datas) {
        // A null list becomes an empty ArrayList. A given list is stored as it is, so later
        // changes to it show up on the next changeAdapter.
        this.tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /** 生成第 position 条数据的标签 View */
    public abstract View getView(FlowLayout parent, int position, T t);
}
