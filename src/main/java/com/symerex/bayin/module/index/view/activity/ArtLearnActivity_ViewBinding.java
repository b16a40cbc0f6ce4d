/*
 * Binds the activity's two lists by view id into its fields, and clears them again on unbind. The
 * constructor fails if either view is missing or has another type. unbind may run only once: a
 * second call throws because target is already null.
 */
package com.symerex.bayin.module.index.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class ArtLearnActivity_ViewBinding implements Unbinder {
    private ArtLearnActivity target;

    public ArtLearnActivity_ViewBinding(ArtLearnActivity target, View source) {
        this.target = target;

        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        ArtLearnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTag = null;
        target.recyclerView = null;
    }
}
