/*
 * Binds the comment field, title and counter by view id into the activity's fields. Construction
 * fails if any of these views is missing or has another type. unbind clears the three fields and
 * may run only once; a second call throws because target is already null.
 */
package com.symerex.bayin.module.index.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CmsPutCommentActivity_ViewBinding implements Unbinder {
    private CmsPutCommentActivity target;

    public CmsPutCommentActivity_ViewBinding(CmsPutCommentActivity target, View source) {
        this.target = target;

        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CmsPutCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.tv_title = null;
        target.tvNum = null;
    }
}
