/*
 * Binds VideoTagActivity's recycler view to R.id.recyclerView under the layout root, and clears it
 * on unbind. findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.symerex.bayin.module.course.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class VideoTagActivity_ViewBinding implements Unbinder {
    private VideoTagActivity target;

    public VideoTagActivity_ViewBinding(VideoTagActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoTagActivity target = this.target;
        // A repeated unbind throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
