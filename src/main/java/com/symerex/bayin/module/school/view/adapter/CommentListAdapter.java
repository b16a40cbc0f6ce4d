/*
 * Shows a list of reviews in a RecyclerView, each with avatar, name, date, text, star rating and a
 * like toggle. onCreateViewHolder inflates one row layout, and the holder binds its views through
 * ButterKnife. onBindViewHolder copies one comment's fields into those views. A click on the like
 * area either sends the user to login or sends a like request, and on success it flips the
 * comment's like state and count in the shared list and then redraws the rows.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.willy.ratingbar.BaseRatingBar;
import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.CommentListModel;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Held by reference, not copied: the like handler edits these comment objects in place, so
     * whoever passed the list sees the new counts.
     */
    List<CommentListModel.Comment> comments;

    public CommentListAdapter(Context context, List<CommentListModel.Comment> comments) {
        this.context = context;
        this.comments = comments;
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a rate_star that is not a number, is printed, and
        // the row keeps whatever had been set up to that point.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            final CommentListModel.Comment item = comments.get(position);
            ImageLoader.loadCircleImage(item.avatar_img, viewHolder.ivHead);
            viewHolder.tvName.setText(item.name);
            viewHolder.tvTime.setText(item.review_date);
            viewHolder.tvContent.setText(item.review_content);

            // An empty rate_star leaves the rating bar untouched; a value such as "3.5" becomes
            // setRating(3.5f).
            if (StringUtils.isNotEmpty(item.rate_star)) {
                viewHolder.ratingBar.setRating(Float.parseFloat(item.rate_star));
            }


            // Only the exact string "1" counts as liked; "0", null or any other value gets the
            // other color and icon.
            if ("1".equals(item.is_like)) {
                viewHolder.tv_like.setTextColor(context.getResources().getColor(R.color.c_F77E1C));
                viewHolder.iv_like.setImageResource(R.mipmap.icon_liked);

            } else {
                viewHolder.tv_like.setTextColor(context.getResources().getColor(R.color.c_CACACA));
                viewHolder.iv_like.setImageResource(R.mipmap.icon_like);

            }

            viewHolder.tv_like.setText(item.like_count + "");

            // A new listener is set on every bind, so a recycled row's click acts on the comment
            // it was last bound to.
            viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no stored token the user is sent to login, and no request is made.
                    if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                        ActivityNavigator.openLogin(context);
                    } else {
                        HttpManager.INSTANCE.getService().likeProductReview(item.id).compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object o) {

                                try {


                                    // The reply body is ignored and the state is flipped locally.
                                    // For example, like_count "5" with is_like "1" becomes "4" and
                                    // "0", while "5" with any other is_like becomes "6" and "1".
                                    int like_count = Integer.parseInt(item.like_count);
                                    if ("1".equals(item.is_like)) {
                                        like_count -= 1;
                                        item.like_count = String.valueOf(like_count);
                                        item.is_like = "0";


                                    } else {
                                        like_count += 1;
                                        item.like_count = String.valueOf(like_count);
                                        item.is_like = "1";
                                    }

                                    // Every row is redrawn so that the changed count and icon
                                    // appear.
                                    CommentListAdapter.this.notifyDataSetChanged();


                                } catch (Exception e) {
                                    // A like_count that does not parse leaves the comment and the
                                    // screen unchanged.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.comment_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind in the constructor fills the fields below, so they are set before any bind
     * call uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        @BindView(R.id.ratingBar)
        BaseRatingBar ratingBar;

        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.ll_like)
        LinearLayout ll_like;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
