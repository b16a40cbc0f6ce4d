/*
 * Binds a list of comment entries into rows that show an avatar, a name, a date, the review text
 * and a like indicator. The constructor keeps the caller's list, and getItemCount and
 * onBindViewHolder read it on every call, so changes to that list appear once the caller notifies
 * the adapter. onCreateViewHolder inflates one row layout and CommentViewHolder looks up its views
 * once. onBindViewHolder then fills those views for a position. Tapping the like area only acts
 * when no login token is stored, and then it opens the login screen.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.BaseRatingBar;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.CommentListModel;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, to resolve the like colors and to start the login screen.
     */
    Context context;
    private List<CommentListModel.Comment> comments;

    public CommentAdapter(Context context, List<CommentListModel.Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a CommentViewHolder for every
        // viewType.
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentListModel.Comment comment = comments.get(position);
        ImageLoader.loadAvatar(comment.avatar_img, viewHolder.avatarView);
        viewHolder.nameView.setText(comment.name);
        // An empty review_date clears timeView, so a reused row never keeps the previous date.
        if (StringUtils.isNotEmpty(comment.review_date))
            viewHolder.timeView.setText(comment.review_date);
        else
            viewHolder.timeView.setText("");
        viewHolder.contentView.setText(comment.review_content);
        // The rating bar is hidden on every bind, so no row ever shows a rating.
        viewHolder.ratingBar.setVisibility(View.GONE);
        // is_like is dereferenced here, so it must be non-null. "1" picks the c_F77E1C text color
        // and the liked icon, and any other value, such as "0", picks c_CACACA and the plain icon.
        // Both branches set both the color and the icon, so a recycled row never keeps the
        // previous comment's state.
        if (comment.is_like.equals("1")) {
            viewHolder.likeCountView.setTextColor(context.getResources().getColor(R.color.c_F77E1C));
            viewHolder.likeIcon.setImageResource(R.mipmap.icon_liked);
        } else {
            viewHolder.likeCountView.setTextColor(context.getResources().getColor(R.color.c_CACACA));
            viewHolder.likeIcon.setImageResource(R.mipmap.icon_like);
        }
        viewHolder.likeCountView.setText(comment.like_count);
        // Each bind replaces the row's previous listener. With a stored token the tap does nothing
        // here.
        viewHolder.likeLayout.setOnClickListener(v -> {
            if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                ActivityNavigator.openLogin(context);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.musical_comment_list_item, parent, false);
        return new CommentViewHolder(view);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        BaseRatingBar ratingBar;
        TextView contentView;
        ImageView likeIcon;
        TextView likeCountView;
        LinearLayout likeLayout;
        public CommentViewHolder(@NonNull View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_head);
            nameView = view.findViewById(R.id.tv_name);
            timeView = view.findViewById(R.id.tv_time);
            ratingBar = view.findViewById(R.id.ratingBar);
            contentView = view.findViewById(R.id.tv_content);
            likeIcon = view.findViewById(R.id.iv_like);
            likeCountView = view.findViewById(R.id.tv_like);
            likeLayout = view.findViewById(R.id.ll_like);
        }
    }
}
