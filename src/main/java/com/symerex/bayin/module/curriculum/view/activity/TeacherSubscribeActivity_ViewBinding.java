/*
 * Binds TeacherSubscribeActivity's recyclerView from the inflated layout, and clears it again on
 * unbind.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class TeacherSubscribeActivity_ViewBinding implements Unbinder {
    private TeacherSubscribeActivity target;

    public TeacherSubscribeActivity_ViewBinding(TeacherSubscribeActivity target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherSubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a second unbind fails the null check above.
        this.target = null;

        target.recyclerView = null;
    }
}
