/*
 * Connects ShopStoreDetailActivity to its layout: the constructor looks up each annotated field's
 * view by id and attaches click listeners that forward to onViewClicked, and unbind undoes both.
 * Lookups go through ButterKnife's findRequiredView helpers, which throw when a view is missing or
 * has the wrong type, so a layout without one of these ids fails at bind time. The three clickable
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.symerex.bayin.module.shop.view.activity;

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

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.MyScrollView;

public class ShopStoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks these bindings as cleared.
     */
    private ShopStoreDetailActivity target;

    /**
     * Held only so that unbind can remove the click listeners set in the constructor.
     */
    private View viewPhone;
    private View viewBack;
    private View viewMore;

    public ShopStoreDetailActivity_ViewBinding(final ShopStoreDetailActivity target, View source) {
        this.target = target;

        // Reused for each of the three clickable views in turn.
        View view;
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.ivLg = Utils.findRequiredViewAsType(source, R.id.iv_lg, "field 'ivLg'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        target.tvSchoolContent = Utils.findRequiredViewAsType(source, R.id.webview, "field 'tvSchoolContent'", WebView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
        // clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopStoreDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_content = null;
        target.scrollView = null;
        target.ivLg = null;
        target.tvStoreName = null;
        target.tvNum = null;
        target.imageView = null;
        target.tvSchoolContent = null;
        target.recyclerView = null;
        target.rl_title = null;
        target.rlLoading = null;

        // Removing the listeners lets these views stop referencing the activity through the
        // anonymous listener classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
