// Stand-in for com.zhpan.bannerview 2.x (not served): gives a fresh holder for each page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
