/*
 * Shows a post's comments in a list: each row has the commenter's avatar, nickname, formatted time
 * and comment text, plus reply and delete actions. getItemViewType picks the kind of row,
 * onCreateBaseViewHolder builds the matching holder, and ViewHolder.setData fills a comment row
 * and wires its clicks. Reply and delete requests come from the row's buttons or from the
 * CommentActionDialog opened by tapping the row. All of them go to the CommentActionListener set
 * through setCommentListener, together with the row's adapter position and model. The dialog
 * offers delete according to the isShowDelete flag that setData last stored on the model.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.CommunityCommentModel;
import com.symerex.bayin.module.community.view.dialog.CommentActionDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommunityCommentAdapter extends RecyclerAdapter<CommunityCommentModel> {

    private boolean showEmptyView;

    /**
     * When true, every row shows the delete button whoever wrote the comment. When false, only
     * comments whose r_userfront_id equals the stored user id show it.
     */
    private boolean canDeleteAny;

    public CommunityCommentAdapter(Context context, boolean canDeleteAny) {
        super(context);
        this.canDeleteAny = canDeleteAny;

    }

    /**
     * Returns 1008 for the empty-state row while showEmptyView is true, 1009 for the loading row
     * when the data list is null or empty, and otherwise the base type. For example, showEmptyView
     * false with an empty list gives 1009, which onCreateBaseViewHolder turns into a
     * LoadingViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (showEmptyView) {
            return 1008;
        } else {
            if (getDatas() == null || getDatas().size() == 0) {
                return 1009;
            } else {
                return super.getItemViewType(position);
            }
        }


    }

    /**
     * The codes must match getItemViewType: 1008 builds the empty view with the "CommunityReplay"
     * key, 1009 the loading view, and any other value a comment row.
     */
    @Override
    public BaseViewHolder<CommunityCommentModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "CommunityReplay");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }


    public class ViewHolder extends BaseViewHolder<CommunityCommentModel> {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.emoji_comment)
        EmojiconTextView emojiComment;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        /**
         * Replaced with a new dialog on every row tap in onItemViewClick.
         */
        private CommentActionDialog menuDialog;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.community_comment_list_item);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Fills the @BindView fields through CommunityCommentAdapter$ViewHolder_ViewBinding.
            // It has to run before setData touches any view.
            ButterKnife.bind(this, itemView);


        }

        @Override
        public void setData(CommunityCommentModel data) {
            super.setData(data);
            // Any exception while filling the row is only printed, so the row stays as far as it
            // got. For example, a null r_userfront_id throws at the ownership check, which leaves
            // the delete visibility and the avatar and header handlers unset for that bind.
            try {
                ImageLoader.loadAvatar(data.i_image, ivHead);
                tvName.setText(data.uf_nickname);
                // r_create_time must parse as a long. Null or non-numeric text leaves the time
                // blank.
                try {
                    tvTime.setText(TimeUtils.formatTime(Long.parseLong(data.r_create_time)));
                } catch (NumberFormatException e) {
                    tvTime.setText("");
                }
                // A non-empty r_reply_id marks an answer to another user. The text is then
                // prefixed, in colour #21D398, with the reply button's word and "@" plus
                // uff_nickname, and parsed as HTML together with StringUtils.formatText of
                // r_title.
                if (StringUtils.isNotEmpty(data.r_reply_id)) {
                    emojiComment.setText(Html.fromHtml("<span style=\"color:#21D398\">回复</span>" + "<span style=\"color:#21D398\">@" + data.uff_nickname + ":</span>" + StringUtils.formatText(data.r_title)));
                } else {
                    emojiComment.setText(StringUtils.formatText(data.r_title));
                }


                tvReply.setText("回复");
                // The lambdas capture this bound model, while the position is read when the click
                // happens, so a row that has moved reports its current position.
                tvReply.setOnClickListener(v -> {

                    commentListener.onReply(getAdapterPosition(), data);

                });

                tvDelete.setText("删除");
                tvDelete.setOnClickListener(v -> {

                    commentListener.onDelete(getAdapterPosition(), data);

                });

                // isShowDelete is stored on the model so that onItemViewClick can tell the dialog
                // whether to offer delete. Both branches set the visibility because recycled rows
                // keep the state of their previous bind.
                if (canDeleteAny) {
                    tvDelete.setVisibility(View.VISIBLE);
                    data.isShowDelete = true;
                } else {
                    if (data.r_userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
                        tvDelete.setVisibility(View.VISIBLE);
                        data.isShowDelete = true;

                    } else {
                        tvDelete.setVisibility(View.GONE);
                        data.isShowDelete = false;
                    }
                }


                // The avatar and the header do the same thing. If the commenter is the stored
                // user, they open the user's own community page; otherwise they open that
                // commenter's page by id. The stored id is read again at click time.
                ivHead.setOnClickListener(v -> {
                    if (data.r_userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
                        ActivityNavigator.openCommunityMyself(mContext);
                    } else {
                        ActivityNavigator.openCommunityUser(mContext, data.r_userfront_id);
                    }
                });

                llHeader.setOnClickListener(v -> {
                    if (data.r_userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
                        ActivityNavigator.openCommunityMyself(mContext);
                    } else {
                        ActivityNavigator.openCommunityUser(mContext, data.r_userfront_id);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Opens a new CommentActionDialog on each row tap and routes both of its actions to the
         * adapter's listener. mContext must be an Activity, because show receives it through a
         * cast.
         */
        @Override
        public void onItemViewClick(CommunityCommentModel data) {
            super.onItemViewClick(data);

            menuDialog = new CommentActionDialog(mContext, data.isShowDelete);
            menuDialog.setListener(new CommentActionDialog.ActionListener() {
                @Override
                public void onDelete() {
                    getOuter().commentListener.onDelete(getAdapterPosition(), data);
                }

                @Override
                public void onReplay() {
                    getOuter().commentListener.onReply(getAdapterPosition(), data);
                }
            });
            menuDialog.show((Activity) mContext);

        }

        /**
         * Lets the dialog's anonymous listener reach the enclosing adapter's commentListener.
         */
        final CommunityCommentAdapter getOuter() {
            return CommunityCommentAdapter.this;
        }


    }

    /**
     * Receives reply and delete requests from the row buttons and the action dialog. Each call
     * carries the position read at click time and the model bound to the row.
     */
    public interface CommentActionListener {
        void onDelete(int position, CommunityCommentModel data);

        void onReply(int position, CommunityCommentModel data);

    }


    /**
     * Every click handler reads this without a check, so it has to be set before any row can be
     * clicked.
     */
    CommentActionListener commentListener;

    public void setCommentListener(CommentActionListener commentListener) {
        this.commentListener = commentListener;
    }


}
