/*
 * Binds the detail screen's views by id into the activity's fields and connects clicks on the like
 * row to onViewClicked. Each lookup fails during construction if the view is missing or has
 * another type. The like row is kept in likeView so unbind can remove its listener. unbind clears
 * every bound field and throws if the bindings were already cleared.
 */
package com.symerex.bayin.module.index.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CmsDetailActivity_ViewBinding implements Unbinder {
    private CmsDetailActivity target;

    /**
     * The like row, held only so unbind can detach its click listener.
     */
    private View likeView;

    public CmsDetailActivity_ViewBinding(final CmsDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
        target.ivParise = Utils.findRequiredViewAsType(source, R.id.iv_parise, "field 'ivParise'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_parise, "field 'll_parise' and method 'onViewClicked'");
        target.ll_parise = Utils.castView(view, R.id.ll_parise, "field 'll_parise'", LinearLayout.class);
        likeView = view;
        // Clicks pass through a debouncing listener, which filters repeated taps, before reaching
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tv_parise = Utils.findRequiredViewAsType(source, R.id.tv_parise, "field 'tv_parise'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CmsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvVisible = null;
        target.ivParise = null;
        target.ll_parise = null;
        target.tv_parise = null;
        target.tv_time = null;
        target.webview = null;
        target.llContent = null;

        // Detaching the listener stops a late tap from calling into the unbound activity.
        likeView.setOnClickListener(null);
        likeView = null;
    }
}
