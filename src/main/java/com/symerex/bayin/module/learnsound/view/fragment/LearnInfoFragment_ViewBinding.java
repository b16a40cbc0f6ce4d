/*
 * Binds the four view fields of LearnInfoFragment. The constructor looks up each id in the given
 * root view and casts the view to the declared type. unbind later nulls the same fields so the
 * fragment stops holding the views.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class LearnInfoFragment_ViewBinding implements Unbinder {
    private LearnInfoFragment target;

    public LearnInfoFragment_ViewBinding(LearnInfoFragment target, View source) {
        this.target = target;

        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LearnInfoFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContainer = null;
        target.llContent = null;
        target.empty = null;
        target.llCommentMore = null;
    }
}
