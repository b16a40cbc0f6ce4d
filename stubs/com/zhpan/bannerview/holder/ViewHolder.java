// Stand-in for com.zhpan.bannerview 2.x (not served): makes one banner page from a layout and binds its item.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
