/*
 * Connects SchoolMainActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, stores it in the matching field, and sends clicks
 * on the back and more icons to onViewClicked. unbind reverses this once: it clears the fields and
 * the two click listeners, and a second call throws.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.viewpager.AutofitViewPager;

public class SchoolMainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards is what marks the bindings as cleared.
     */
    private SchoolMainActivity target;

    /**
     * Kept so unbind can remove the listeners, since iv_back has no field on the activity.
     */
    private View viewIvBack;
    private View viewIvMore;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here rather than later
     * with a null field.
     */
    public SchoolMainActivity_ViewBinding(final SchoolMainActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The more icon is both stored as a field and wired for clicks, hence one lookup reused
        // for both.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        // Clicks go through a debouncing listener, so rapid repeated taps are filtered before
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
        target.tvLbs = Utils.findRequiredViewAsType(source, R.id.tv_lbs, "field 'tvLbs'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutofitViewPager.class);
        target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
        target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
        // The back icon is looked up only to attach its click handler; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolMainActivity target = this.target;
        // unbind is allowed once; calling it again after the target is cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ivMore = null;
        target.tvName = null;
        target.tvMi = null;
        target.tvLbs = null;
        target.tvTel = null;
        target.ivWord = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvMenu1 = null;
        target.tvMenu2 = null;

        // Removing the listeners drops the views' references to the activity through the click
        // callbacks.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
