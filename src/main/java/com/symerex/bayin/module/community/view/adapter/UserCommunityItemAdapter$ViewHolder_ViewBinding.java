/*
 * Fills the fourteen view fields of a post row holder by id from the source view, and sets each of
 * them to null on unbind. Thirteen lookups also check the view's type against the field's type.
 * The field named view is looked up without a type check. After unbind the target is gone, so a
 * second unbind call throws.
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

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class UserCommunityItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserCommunityItemAdapter$ViewHolder target;

    public UserCommunityItemAdapter$ViewHolder_ViewBinding(UserCommunityItemAdapter$ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is not under source or the found
        // view is not of the given class, so the layout must provide all these ids.
        target.tvEmj = Utils.findRequiredViewAsType(source, R.id.tv_emj, "field 'tvEmj'", EmojiconTextView.class);
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", MyVideoPlayerStandardImpl.class);
        target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        // Delete and share are checked as TextView, matching their field types.
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", TextView.class);
        target.llYourself = Utils.findRequiredViewAsType(source, R.id.ll_yourself, "field 'llYourself'", LinearLayout.class);
        // findRequiredView still throws when the id is missing, but it does not check the type,
        // since the field is a plain View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        UserCommunityItemAdapter$ViewHolder target = this.target;
        // Clearing the target before the fields makes a repeated unbind fail here rather than run
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmj = null;
        target.videoPlay = null;
        target.llPlay = null;
        target.recyclerView = null;
        target.rlContent = null;
        target.ivZan = null;
        target.tvZanNum = null;
        target.llZan = null;
        target.tvCommentNum = null;
        target.llComment = null;
        target.ivDelete = null;
        target.ivShare = null;
        target.llYourself = null;
        target.view = null;
    }
}
