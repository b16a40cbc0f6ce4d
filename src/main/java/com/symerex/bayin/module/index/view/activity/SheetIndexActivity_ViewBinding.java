/*
 * Binds SheetIndexActivity's banner, list and index label to their views and clears them again.
 * The constructor looks up each id in source and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws if a view is missing. unbind nulls the stored target first and
 * then each field.
 */
package com.symerex.bayin.module.index.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhpan.bannerview.BannerViewPager;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class SheetIndexActivity_ViewBinding implements Unbinder {
    private SheetIndexActivity target;

    public SheetIndexActivity_ViewBinding(SheetIndexActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        SheetIndexActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.recyclerView = null;
        target.tvIndex = null;
    }
}
