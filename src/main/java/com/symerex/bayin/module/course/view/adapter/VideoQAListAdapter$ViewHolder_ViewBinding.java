/*
 * Attaches the seven view fields of a VideoQAListAdapter question row to views found by id under
 * the row's root. Each lookup throws through findRequiredViewAsType when an id is absent or the
 * view is not of the declared class. The layout must therefore supply a CircleImageView avatar and
 * ExpandableTextView views for the question and answer. unbind nulls every field, clears its
 * target, and throws on a second call.
 */
package com.symerex.bayin.module.course.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoQAListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoQAListAdapter.ViewHolder target;

    public VideoQAListAdapter$ViewHolder_ViewBinding(VideoQAListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", ExpandableTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", ExpandableTextView.class);
        // This is the container that setData shows or hides according to review_status.
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoQAListAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, after which the target reference is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvQuestion = null;
        target.tvTime = null;
        target.tvTeacherName = null;
        target.tvAnswer = null;
        target.llAnswer = null;
    }
}
