/*
 * Connects the avatar and name fields of CommunityZanAdapter.ViewHolder to views found by id under
 * a source view. unbind clears both fields; a second unbind throws, because the target reference
 * is nulled on the first call.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityZanAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommunityZanAdapter.ViewHolder target;

    public CommunityZanAdapter$ViewHolder_ViewBinding ( CommunityZanAdapter.ViewHolder target, View source ) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType( source, R.id.iv_head, "field 'ivHead'", CircleImageView.class );
        target.tvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'tvName'", TextView.class );
    }

    @Override
    public void unbind() {
        CommunityZanAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Clearing target first is what makes a repeated unbind fail fast.
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
    }
}
