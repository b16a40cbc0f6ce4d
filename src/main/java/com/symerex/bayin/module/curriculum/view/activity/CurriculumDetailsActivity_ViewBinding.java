/*
 * Wires the course-details layout into a CurriculumDetailsActivity. The constructor finds each
 * required view in the given source view and assigns it to the matching activity field. Clicks on
 * nine views go to the activity's single onClicks handler through debouncing listeners. Those nine
 * clickable views are also kept here so unbind can detach their listeners later. unbind nulls
 * every activity field it set, clears the listeners and drops the target, so it may run only once
 * after construction; a second call throws IllegalStateException.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

/**
 * 课程详情
 */
public class CurriculumDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is set in the constructor and cleared by unbind,
     * which uses a null value here to detect a repeated unbind.
     */
    private CurriculumDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. The last three (purchase,
     * lesson list, phone) have no matching activity field, so this class is their only holder.
     */
    private View llCollectionView;
    private View tvAddressView;
    private View ivScrollOneBack1View;
    private View ivScrollOneShare1View;
    private View ivScrollOneBack2View;
    private View ivScrollOneShare2View;
    private View tvPurchaseView;
    private View llLessonLestView;
    private View llPhoneView;

    /**
     * Every lookup here is required. If an id is missing from source or has the wrong view type,
     * Utils throws at once and uses the quoted description to name the field or method, so binding
     * fails as a whole rather than leaving some fields null.
     */
    public CurriculumDetailsActivity_ViewBinding(CurriculumDetailsActivity target, View source) {
        this.target = target;

        target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", ImageView.class);
        // One lookup serves both a field and a click handler. The found view is cast to the field
        // type, stored for unbind, and given a listener.
        View view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClicks'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        llCollectionView = view;
        // DebouncingOnClickListener ignores taps that arrive before it has re-enabled itself after
        // the previous one. doClick passes the tapped view so onClicks can tell the sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
        target.llMoeny = Utils.findRequiredViewAsType(source, R.id.ll_moeny, "field 'llMoeny'", RelativeLayout.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
        // Same pattern as the collection view: the address text is both a field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClicks'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
        target.llAllnum = Utils.findRequiredViewAsType(source, R.id.ll_allnum, "field 'llAllnum'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
        target.webviewTeachingContent = Utils.findRequiredViewAsType(source, R.id.webview_teaching_content, "field 'webviewTeachingContent'", WebView.class);
        target.webviewMechanismiNtroduce = Utils.findRequiredViewAsType(source, R.id.webview_mechanism_introduce, "field 'webviewMechanismiNtroduce'", WebView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        // The two back/share pairs (suffixes 1 and 2) each get a listener. All four call the same
        // onClicks, which has to distinguish them by view id.
        view = Utils.findRequiredView(source, R.id.iv_scroll_one_back1, "field 'ivScrollOneBack1' and method 'onClicks'");
        target.ivScrollOneBack1 = Utils.castView(view, R.id.iv_scroll_one_back1, "field 'ivScrollOneBack1'", ImageView.class);
        ivScrollOneBack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scroll_one_share1, "field 'ivScrollOneShare1' and method 'onClicks'");
        target.ivScrollOneShare1 = Utils.castView(view, R.id.iv_scroll_one_share1, "field 'ivScrollOneShare1'", ImageView.class);
        ivScrollOneShare1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // Bound as a field only; this title bar takes no clicks.
        target.rlScrollOneTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_scroll_one_title1, "field 'rlScrollOneTitle1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_scroll_one_back2, "field 'ivScrollOneBack2' and method 'onClicks'");
        target.ivScrollOneBack2 = Utils.castView(view, R.id.iv_scroll_one_back2, "field 'ivScrollOneBack2'", ImageView.class);
        ivScrollOneBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scroll_one_share2, "field 'ivScrollOneShare2' and method 'onClicks'");
        target.ivScrollOneShare2 = Utils.castView(view, R.id.iv_scroll_one_share2, "field 'ivScrollOneShare2'", ImageView.class);
        ivScrollOneShare2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // Tab layout, container and section views from here on are plain fields with no listeners,
        // apart from the click-only views bound after them.
        target.tlScrollOneTab = Utils.findRequiredViewAsType(source, R.id.tl_scroll_one_tab, "field 'tlScrollOneTab'", TabLayout.class);
        target.rlScrollOneTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_scroll_one_title2, "field 'rlScrollOneTitle2'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.llLessonInfo = Utils.findRequiredViewAsType(source, R.id.ll_lesson_info, "field 'llLessonInfo'", LinearLayout.class);
        target.llTeachingContent = Utils.findRequiredViewAsType(source, R.id.ll_teaching_content, "field 'llTeachingContent'", LinearLayout.class);
        target.llMechanismiNtroduce = Utils.findRequiredViewAsType(source, R.id.ll_mechanism_introduce, "field 'llMechanismiNtroduce'", LinearLayout.class);
        target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
        // From here the views are bound only for clicks. The description names just the method,
        // and the view is never cast or assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.tv_purchase, "method 'onClicks'");
        tvPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lesson_lest, "method 'onClicks'");
        llLessonLestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClicks'");
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. The activity must not use any bound field after
     * this call.
     */
    @Override
    public void unbind() {
        // The target is read and then nulled before any clearing, so a second unbind hits the null
        // check and throws instead of clearing again.
        CurriculumDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the activity no longer holds the layout's views, and any later
        // use of them fails fast with a NullPointerException.
        target.ivFavorites = null;
        target.llCollection = null;
        target.banner = null;
        target.bannerDots = null;
        target.tvName = null;
        target.tv1 = null;
        target.tvMoney = null;
        target.tvPriceType = null;
        target.llMoeny = null;
        target.tagFlow = null;
        target.llSchool = null;
        target.tvAddress = null;
        target.tvMi = null;
        target.webview = null;
        target.tvSchoolTime = null;
        target.tvAllNum = null;
        target.llAllnum = null;
        target.tvTime = null;
        target.rvTeacher = null;
        target.webviewTeachingContent = null;
        target.webviewMechanismiNtroduce = null;
        target.llContent = null;
        target.scrollView = null;
        target.ivScrollOneBack1 = null;
        target.ivScrollOneShare1 = null;
        target.rlScrollOneTitle1 = null;
        target.ivScrollOneBack2 = null;
        target.ivScrollOneShare2 = null;
        target.tlScrollOneTab = null;
        target.rlScrollOneTitle2 = null;
        target.rlContent = null;
        target.llLessonInfo = null;
        target.llTeachingContent = null;
        target.llMechanismiNtroduce = null;
        target.llHeight = null;
        target.tvSchoolName = null;
        target.tvTeachers = null;

        // Listeners are detached before the references are dropped. Each anonymous listener
        // captures the target activity, so leaving it attached would keep the activity reachable
        // from its view.
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        ivScrollOneBack1View.setOnClickListener(null);
        ivScrollOneBack1View = null;
        ivScrollOneShare1View.setOnClickListener(null);
        ivScrollOneShare1View = null;
        ivScrollOneBack2View.setOnClickListener(null);
        ivScrollOneBack2View = null;
        ivScrollOneShare2View.setOnClickListener(null);
        ivScrollOneShare2View = null;
        tvPurchaseView.setOnClickListener(null);
        tvPurchaseView = null;
        llLessonLestView.setOnClickListener(null);
        llLessonLestView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
    }
}
