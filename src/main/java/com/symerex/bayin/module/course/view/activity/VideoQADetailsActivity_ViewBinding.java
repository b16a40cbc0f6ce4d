/*
 * Assigns the question and time text views of VideoQADetailsActivity from the layout root, and
 * nulls them again on unbind. findRequiredViewAsType throws if either view is absent or of the
 * wrong type.
 */
package com.symerex.bayin.module.course.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class VideoQADetailsActivity_ViewBinding implements Unbinder {
    private VideoQADetailsActivity target;

    public VideoQADetailsActivity_ViewBinding(VideoQADetailsActivity target, View source) {
        this.target = target;

        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoQADetailsActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestion = null;
        target.tvTime = null;
    }
}
