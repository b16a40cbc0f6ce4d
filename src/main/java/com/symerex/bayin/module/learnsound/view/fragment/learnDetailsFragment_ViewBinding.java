/*
 * Binds the ten view fields of learnDetailsFragment and routes taps on the address and phone views
 * to onClicks. The constructor looks up each view by id in the root view. It keeps the two
 * clickable views in fields so that unbind can remove their listeners after nulling the fragment's
 * fields.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class learnDetailsFragment_ViewBinding implements Unbinder {
    private learnDetailsFragment target;

    /**
     * Held only so the click listener can be detached during unbind.
     */
    private View addressClick;
    private View phoneClick;

    public learnDetailsFragment_ViewBinding(final learnDetailsFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // The view is fetched untyped once, cast for the field, and reused for the listener, so
        // the error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClicks'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        addressClick = view;
        // The debouncing listener suppresses rapid repeated taps before forwarding one to
        // onClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClicks'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
        target.ivSchoolImg = Utils.findRequiredViewAsType(source, R.id.iv_school_img, "field 'ivSchoolImg'", RoundedImageView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        learnDetailsFragment target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.webview = null;
        target.llContent = null;
        target.scrollView = null;
        target.bannerDots = null;
        target.ivSchoolImg = null;
        target.tagFlow = null;

        // The listeners capture target, so removing them stops the views from still referring to
        // the fragment.
        addressClick.setOnClickListener(null);
        addressClick = null;
        phoneClick.setOnClickListener(null);
        phoneClick = null;
    }
}
