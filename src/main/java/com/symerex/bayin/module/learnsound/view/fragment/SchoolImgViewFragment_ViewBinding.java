/*
 * Binds the web view, content layout and empty layout of SchoolImgViewFragment from the root view
 * by id and type. unbind sets all three fields back to null and drops its own reference to the
 * fragment.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class SchoolImgViewFragment_ViewBinding implements Unbinder {
    private SchoolImgViewFragment target;

    public SchoolImgViewFragment_ViewBinding(SchoolImgViewFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SchoolImgViewFragment target = this.target;
        // Only the first unbind succeeds; a later call sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.llContent = null;
        target.empty = null;
    }
}
