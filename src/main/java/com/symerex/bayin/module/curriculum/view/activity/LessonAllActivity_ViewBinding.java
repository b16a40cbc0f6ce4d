/*
 * Binds the all-courses layout into a LessonAllActivity. The constructor finds eight required
 * views and stores them in the activity's fields. Clicks on the category header and the three sort
 * tabs go to onClicks through debouncing listeners. Those four clickable views are also kept here
 * so unbind can clear their listeners. unbind nulls the fields and listeners and may run only
 * once; repeating it throws IllegalStateException.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

/**
 * 全部课程
 * LessonAllActivity_ViewBinding
 */
public class LessonAllActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is cleared by unbind, and its null value marks the bindings as already
     * released.
     */
    private LessonAllActivity target;

    /**
     * Held only so unbind can remove the listeners from these views.
     */
    private View llLessonTypeView;
    private View tvLessonNewView;
    private View tvLessonAddressView;
    private View tvLessonPriceView;

    /**
     * Any id missing from source, or of the wrong type, makes Utils throw with the quoted
     * description. A layout lacking one of these views therefore cannot be bound at all.
     */
    public LessonAllActivity_ViewBinding(LessonAllActivity target, View source) {
        this.target = target;

        target.ivLessonType = Utils.findRequiredViewAsType(source, R.id.iv_lesson_type, "field 'ivLessonType'", ImageView.class);
        // These four lookups serve both a field and onClicks. Each view is cast, remembered for
        // unbind and given a listener that forwards the tapped view, so onClicks can branch on its
        // id.
        View view = Utils.findRequiredView(source, R.id.ll_lesson_type, "field 'llLessonType' and method 'onClicks'");
        target.llLessonType = Utils.castView(view, R.id.ll_lesson_type, "field 'llLessonType'", LinearLayout.class);
        llLessonTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_new, "field 'tvLessonNew' and method 'onClicks'");
        target.tvLessonNew = Utils.castView(view, R.id.tv_lesson_new, "field 'tvLessonNew'", TextView.class);
        tvLessonNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_address, "field 'tvLessonAddress' and method 'onClicks'");
        target.tvLessonAddress = Utils.castView(view, R.id.tv_lesson_address, "field 'tvLessonAddress'", TextView.class);
        tvLessonAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_price, "field 'tvLessonPrice' and method 'onClicks'");
        target.tvLessonPrice = Utils.castView(view, R.id.tv_lesson_price, "field 'tvLessonPrice'", TextView.class);
        tvLessonPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The remaining three views are fields only and get no click handling.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.rlLessonType = Utils.findRequiredViewAsType(source, R.id.rl_lesson_type, "field 'rlLessonType'", RelativeLayout.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    }

    @Override
    public void unbind() {
        LessonAllActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLessonType = null;
        target.llLessonType = null;
        target.tvLessonNew = null;
        target.tvLessonAddress = null;
        target.tvLessonPrice = null;
        target.recyclerView = null;
        target.rlLessonType = null;
        target.tvMajor = null;

        // Each listener captures the activity, so detaching it stops these views from keeping the
        // activity reachable after unbind.
        llLessonTypeView.setOnClickListener(null);
        llLessonTypeView = null;
        tvLessonNewView.setOnClickListener(null);
        tvLessonNewView = null;
        tvLessonAddressView.setOnClickListener(null);
        tvLessonAddressView = null;
        tvLessonPriceView.setOnClickListener(null);
        tvLessonPriceView = null;
    }
}
