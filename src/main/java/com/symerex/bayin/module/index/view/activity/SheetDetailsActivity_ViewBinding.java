/*
 * Binds the preview pager by view id into the activity's field, and fails during construction if
 * it is missing or has another type. unbind clears the field and throws if called a second time.
 */
package com.symerex.bayin.module.index.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.lib.widget.PreviewViewPager;

public class SheetDetailsActivity_ViewBinding implements Unbinder {
    private SheetDetailsActivity target;

    public SheetDetailsActivity_ViewBinding(SheetDetailsActivity target, View source) {
        this.target = target;

        target.previewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'previewPager'", PreviewViewPager.class);
    }

    @Override
    public void unbind() {
        SheetDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewPager = null;
    }
}
