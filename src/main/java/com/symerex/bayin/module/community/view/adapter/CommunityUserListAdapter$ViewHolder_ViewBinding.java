/*
 * Connects the five view fields of CommunityUserListAdapter.ViewHolder to views found by resource
 * id under a source view, and clears them again on unbind. The constructor fills every field at
 * once through Utils.findRequiredViewAsType. The string passed with each lookup names the field in
 * the error Butter Knife raises when that view is missing.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommunityUserListAdapter.ViewHolder target;

    public CommunityUserListAdapter$ViewHolder_ViewBinding ( CommunityUserListAdapter.ViewHolder target,
                                                             View source ) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType( source, R.id.iv_head, "field 'ivHead'", CircleImageView.class );
        target.tvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'tvName'", TextView.class );
        target.ivAttention = Utils.findRequiredViewAsType( source, R.id.iv_attention, "field 'ivAttention'", ImageView.class );
        target.tvAttention = Utils.findRequiredViewAsType( source, R.id.tv_attention, "field 'tvAttention'", TextView.class );
        target.llAttention = Utils.findRequiredViewAsType( source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class );
    }

    @Override
    public void unbind() {
        // Each binding can be unbound only once. It nulls its own target before clearing the
        // fields, so a second call finds null and throws instead of running again.
        CommunityUserListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.ivHead = null;
        target.tvName = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.llAttention = null;
    }
}
