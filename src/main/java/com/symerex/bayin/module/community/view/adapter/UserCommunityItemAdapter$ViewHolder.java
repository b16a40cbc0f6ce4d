/*
 * Holds the views of one post row for UserCommunityItemAdapter: emoji text, a video player with
 * its play row, a nested list, like and comment rows with counts, delete and share buttons, a
 * divider view and a row named llYourself. The fields are filled by
 * UserCommunityItemAdapter$ViewHolder_ViewBinding and cleared by its unbind.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayin.module.community.model.CommunityModel;

import io.github.rockerhieu.emojicon.EmojiconTextView;

class UserCommunityItemAdapter$ViewHolder extends BaseViewHolder<CommunityModel> {
    @BindView(R.id.tv_emj)
    EmojiconTextView tvEmj;
    @BindView(R.id.video_play)
    MyVideoPlayerStandardImpl videoPlay;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Both ivDelete and ivShare are typed as TextView, and the binding casts them to that type.
     */
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    @BindView(R.id.iv_share)
    TextView ivShare;
    /**
     * Bound as a plain View, so any view type with this id is accepted.
     */
    @BindView(R.id.view)
    View view;

    @BindView(R.id.ll_yourself)
    LinearLayout llYourself;

    /**
     * Takes no parent and passes null to BaseViewHolder.
     */
    protected UserCommunityItemAdapter$ViewHolder() {
        super(null);
    }
}
