/*
 * Binds the view fields of a CommunityItemAdapter.ViewHolder to the matching children of one row
 * view, and later clears those references. The constructor looks up each view by id in the source
 * view, casts it to the field's type and stores it, keeping the holder as target. unbind reverses
 * this by nulling the same set of fields. The holder reference is the only state, so unbind works
 * only after construction and only once.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommunityItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in; it is set in the constructor and set to null by unbind,
     * which is how a second unbind is detected.
     */
    private CommunityItemAdapter.ViewHolder target;

    public CommunityItemAdapter$ViewHolder_ViewBinding(CommunityItemAdapter.ViewHolder target,
                                                       View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted string names the field in that error, so a layout without
        // R.id.iv_head fails here rather than later on a null field.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        // iv_share is bound as a TextView to match the holder's field type, so the view with that
        // id in the layout must be a TextView or a subclass of it.
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", TextView.class);
        target.tvEmj = Utils.findRequiredViewAsType(source, R.id.tv_emj, "field 'tvEmj'", EmojiconTextView.class);
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", MyVideoPlayerStandardImpl.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommunityItemAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared just
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here so the holder stops holding the
        // row's views; a field added to the constructor needs a matching line in this list.
        target.ivHead = null;
        target.tvName = null;
        target.tvAttention = null;
        target.ivAttention = null;
        target.llAttention = null;
        target.ivShare = null;
        target.tvEmj = null;
        target.videoPlay = null;
        target.recyclerView = null;
        target.rlContent = null;
        target.tvTime = null;
        target.tvCommentNum = null;
        target.tvZanNum = null;
        target.ivZan = null;
        target.llZan = null;
        target.llComment = null;
        target.llUser = null;
        target.llPlay = null;
    }
}
