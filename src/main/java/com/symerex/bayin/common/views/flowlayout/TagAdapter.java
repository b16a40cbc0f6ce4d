/*
 * Supplies the data list and the tag views to TagFlowLayout and receives its selection callbacks;
 * both selection hooks do nothing unless overridden.
 */
package com.symerex.bayin.common.views.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据源：每个数据一个标签View；选中状态变化时回调onSelected/unSelected
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so TagFlowLayout adds no tags.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** 标签被选中 */
    public void onSelected(int position, View view) {
    }

    /** 标签取消选中 */
    public void unSelected(int position, View view) {
    }
}
