/*
 * Connects SchollListActivity's layout to its fields and its click handler. The constructor looks
 * up each required view in source, stores three of them in the activity, and routes clicks on five
 * views to onViewClicked through debouncing listeners. unbind reverses this once, nulling the
 * activity fields and detaching each listener it set.
 */
package com.symerex.bayin.module.school.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

public class SchollListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which throws if it is already null.
     */
    private SchollListActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached here.
     */
    private View viewBack;
    private View viewLessonAddress;
    private View viewTitle;
    private View viewLessonAll;
    private View viewCity;

    public SchollListActivity_ViewBinding(final SchollListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch shows up at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
        // This view is both a field and a click source, so it is fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_lesson_all, "field 'tvLessonAll' and method 'onViewClicked'");
        target.tvLessonAll = Utils.castView(view, R.id.tv_lesson_all, "field 'tvLessonAll'", TextView.class);
        viewLessonAll = view;
        // DebouncingOnClickListener drops a click arriving right after another, so a quick double
        // tap reaches onViewClicked once, and the activity switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lesson_address, "field 'tvLessonAddress' and method 'onViewClicked'");
        target.tvLessonAddress = Utils.castView(view, R.id.tv_lesson_address, "field 'tvLessonAddress'", TextView.class);
        viewLessonAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and title get click handling only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchollListActivity target = this.target;
        // A second call finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvLessonAll = null;
        target.tvLessonAddress = null;

        // Detaching the listeners stops these views from calling into the activity after
        // unbinding.
        viewLessonAll.setOnClickListener(null);
        viewLessonAll = null;
        viewLessonAddress.setOnClickListener(null);
        viewLessonAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
    }
}
