/*
 * Connects SchoolSearchActivity's layout to its fields and its click handler. The constructor
 * looks up every required view in source and stores it in the matching activity field. For eight
 * of those views it also attaches a debouncing listener that passes the clicked view to
 * onViewClicked, and keeps a private reference to it. unbind runs once: it nulls the activity's
 * fields, removes those eight listeners and drops the references, and a second call throws.
 */
package com.symerex.bayin.module.school.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;

public class SchoolSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private SchoolSearchActivity target;

    /**
     * One reference per view that was given a click listener, held only so unbind can detach it.
     */
    private View viewClear;
    private View viewDelete;
    private View viewSchoolAddress;
    private View viewLessonAddress;
    private View viewLessonNew;
    private View viewSchoolAll;
    private View viewBack;
    private View viewClose;

    public SchoolSearchActivity_ViewBinding(final SchoolSearchActivity target, View source) {
        this.target = target;

        View view;
        // The clear icon is both a field and a click source. findRequiredView throws if the id is
        // absent, and castView checks that the view is an ImageView, naming the field in its
        // error.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewClear = view;
        // The debouncing listener ignores a click arriving right after another and passes the
        // clicked view on, so onViewClicked can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handling: findRequiredViewAsType looks up and casts in one call,
        // and its error names the field if the id is missing or the type differs.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tagHot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tagHot'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        // The field keeps its underscore name iv_delete, and the error text uses the same name, so
        // a layout mismatch points at this field.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", ScrollView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // The field tab_layout is bound to the view whose id is tab.
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_layout'", TabLayout.class);
        target.nsvScrollOneVp = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_one_vp, "field 'nsvScrollOneVp'", NoScrollViewPager.class);
        target.ll_community = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'll_community'", LinearLayout.class);
        target.tagRecord = Utils.findRequiredViewAsType(source, R.id.tag_record, "field 'tagRecord'", TagFlowLayout.class);
        target.recyclerViewLearn = Utils.findRequiredViewAsType(source, R.id.recyclerView_learn, "field 'recyclerViewLearn'", RefreshRecyclerView.class);
        target.llLearn = Utils.findRequiredViewAsType(source, R.id.ll_learn, "field 'llLearn'", LinearLayout.class);
        // tvLessonNew and tvLessonAddress both forward clicks, while tvLessonPrice below is bound
        // as a field with no listener from this class.
        view = Utils.findRequiredView(source, R.id.tv_lesson_new, "field 'tvLessonNew' and method 'onViewClicked'");
        target.tvLessonNew = Utils.castView(view, R.id.tv_lesson_new, "field 'tvLessonNew'", TextView.class);
        viewLessonNew = view;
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
        // No listener is attached here, so taps on this view do not reach onViewClicked through
        // this class.
        target.tvLessonPrice = Utils.findRequiredViewAsType(source, R.id.tv_lesson_price, "field 'tvLessonPrice'", TextView.class);
        target.recyclerViewLesson = Utils.findRequiredViewAsType(source, R.id.recyclerView_lesson, "field 'recyclerViewLesson'", RefreshRecyclerView.class);
        target.llLesson = Utils.findRequiredViewAsType(source, R.id.ll_lesson, "field 'llLesson'", LinearLayout.class);
        // Both school filters forward clicks to the same onViewClicked, which tells them apart by
        // id.
        view = Utils.findRequiredView(source, R.id.tv_school_all, "field 'tvSchoolAll' and method 'onViewClicked'");
        target.tvSchoolAll = Utils.castView(view, R.id.tv_school_all, "field 'tvSchoolAll'", TextView.class);
        viewSchoolAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_address, "field 'tvSchoolAddress' and method 'onViewClicked'");
        target.tvSchoolAddress = Utils.castView(view, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
        viewSchoolAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Result lists and section layouts for schools, sheets and videos, bound as fields only.
        target.recyclerViewSchool = Utils.findRequiredViewAsType(source, R.id.recyclerView_school, "field 'recyclerViewSchool'", RefreshRecyclerView.class);
        target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
        target.recyclerViewSheet = Utils.findRequiredViewAsType(source, R.id.recyclerView_sheet, "field 'recyclerViewSheet'", RefreshRecyclerView.class);
        target.llSheet = Utils.findRequiredViewAsType(source, R.id.ll_sheet, "field 'llSheet'", LinearLayout.class);
        target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'recyclerViewVideo'", RefreshRecyclerView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        // Back and close have no activity field; only the listener and the private reference
        // exist.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of unbind can still
        // reach the activity while a repeated call fails the null check.
        SchoolSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor set is nulled so the activity no longer holds these views.
        target.ivClear = null;
        target.etSearch = null;
        target.tagHot = null;
        target.recyclerView = null;
        target.iv_delete = null;
        target.ivSearchIcon = null;
        target.svSearch = null;
        target.flContent = null;
        target.tab_layout = null;
        target.nsvScrollOneVp = null;
        target.ll_community = null;
        target.tagRecord = null;
        target.recyclerViewLearn = null;
        target.llLearn = null;
        target.tvLessonNew = null;
        target.tvLessonAddress = null;
        target.tvLessonPrice = null;
        target.recyclerViewLesson = null;
        target.llLesson = null;
        target.tvSchoolAll = null;
        target.tvSchoolAddress = null;
        target.recyclerViewSchool = null;
        target.llSchool = null;
        target.recyclerViewSheet = null;
        target.llSheet = null;
        target.recyclerViewVideo = null;
        target.llVideo = null;

        // Each listener is removed from its saved view so that view stops calling into the
        // activity, and the reference is then dropped.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewLessonNew.setOnClickListener(null);
        viewLessonNew = null;
        viewLessonAddress.setOnClickListener(null);
        viewLessonAddress = null;
        viewSchoolAll.setOnClickListener(null);
        viewSchoolAll = null;
        viewSchoolAddress.setOnClickListener(null);
        viewSchoolAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
