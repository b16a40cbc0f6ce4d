/*
 * Looks up the six child views of a news row in source by resource id, casts each to its declared
 * type and stores it into the matching field of MineNewsListAdapter.ViewHolder; unbind later sets
 * those same fields to null. The constructor fills the fields first, and unbind works only once:
 * it clears its own target before the fields, so a second call finds null and throws
 * IllegalStateException.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineNewsListAdapter.ViewHolder target;

    public MineNewsListAdapter$ViewHolder_ViewBinding(MineNewsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // type, and the quoted field name goes into that error.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.isRead = Utils.findRequiredViewAsType(source, R.id.is_read, "field 'isRead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        MineNewsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.isRead = null;
        target.rlHead = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvInfo = null;
    }
}
