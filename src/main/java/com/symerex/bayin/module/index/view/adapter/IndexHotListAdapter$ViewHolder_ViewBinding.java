/*
 * Looks up the image, title, comment and like views of a hot-list row by id, checks each one's
 * class, and stores it in the IndexHotListAdapter.ViewHolder fields. unbind clears them again and
 * can run only once.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class IndexHotListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IndexHotListAdapter.ViewHolder target;

    public IndexHotListAdapter$ViewHolder_ViewBinding(IndexHotListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexHotListAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing; target is nulled before the views so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.ivTitle = null;
        target.tv_comment = null;
        target.tv_like = null;
    }
}
