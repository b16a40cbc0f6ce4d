/*
 * Connects VideoQAActivity's question field and menu text to their views under the given layout
 * root, and clears both fields again on unbind. findRequiredViewAsType fails if either id is
 * missing or the view is of another type.
 */
package com.symerex.bayin.module.course.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class VideoQAActivity_ViewBinding implements Unbinder {
    private VideoQAActivity target;

    public VideoQAActivity_ViewBinding(VideoQAActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VideoQAActivity target = this.target;
        // A second unbind throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.tvMenu = null;
    }
}
