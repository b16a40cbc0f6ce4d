/*
 * Connects TeacherTimeConfirmActivity's annotated fields to views in its layout, and sends clicks
 * on the refund row to onClicks. The constructor looks up each view by id and checks its type. It
 * keeps refundView in its own field so its listener can be removed later. unbind clears every
 * field on the target and then that listener, and it may run only once, because a second call
 * throws.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class TeacherTimeConfirmActivity_ViewBinding implements Unbinder {
    private TeacherTimeConfirmActivity target;

    /**
     * Kept apart from target.llRefund because unbind nulls the target's fields first but still
     * needs this view to detach its click listener.
     */
    private View refundView;

    public TeacherTimeConfirmActivity_ViewBinding(final TeacherTimeConfirmActivity target, View source) {
        this.target = target;

        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // One lookup serves both the llRefund field and the click handler; castView then checks
        // that the view is a LinearLayout.
        refundView = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onClicks'");
        target.llRefund = Utils.castView(refundView, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not open teacher selection twice.
        refundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks();
            }
        });
        // Every view here is required, so a layout missing any of these ids throws during binding.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvFoundation = Utils.findRequiredViewAsType(source, R.id.tv_foundation, "field 'tvFoundation'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherTimeConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.tvSchoolName = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvOrderTime = null;
        target.tvTeacher = null;
        target.tvTime = null;
        target.llRefund = null;
        target.llContent = null;
        target.tvName = null;
        target.tvGrade = null;
        target.tvAge = null;
        target.tvFoundation = null;
        target.tvPhone = null;
        target.tvOther = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        refundView.setOnClickListener(null);
        refundView = null;
    }
}
