/*
 * Adapts video question models to a RecyclerView with three kinds of rows: a full empty view, a
 * loading view and question rows. The showEmpty flag and the data decide the type, and
 * onCreateBaseViewHolder builds the matching holder. The empty holder is kept so setEmptyHint can
 * update its text later. Question rows show the asker's nickname and avatar, the question and its
 * time, plus the reply block when review_status is "1". Tapping a row only runs the base
 * behaviour.
 */
package com.symerex.bayin.module.course.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ExpandableTextView;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.course.model.VideoQuestionModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoQAListAdapter extends RecyclerAdapter<VideoQuestionModel>{

    /**
     * While true, every position reports type 1008, the empty holder, regardless of the data.
     */
    private boolean showEmpty;

    /**
     * Read when the empty holder is created, and pushed to an existing one by setEmptyHint. It may
     * therefore be set before or after that holder exists.
     */
    private String emptyHint;
    /**
     * Only the most recently created empty holder is kept, so an earlier one no longer receives
     * hint updates.
     */
    private EmptyViewHolder emptyViewHolder;

    public VideoQAListAdapter(Context context) {
        super(context);
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    @Override
    public int getItemViewType(int viewType) {
        if (showEmpty) {
            return 1008;
        } else if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        } else {
            return super.getItemViewType(viewType);
        }
    }

    @Override
    public BaseViewHolder<VideoQuestionModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            emptyViewHolder = new EmptyViewHolder(parent, getContext(), "VideoQuestion" ,emptyHint);
            return emptyViewHolder;
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }

    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        // This is null until the empty row has been created at least once, and before that only
        // the field is stored.
        if (emptyViewHolder != null) {
            emptyViewHolder.setTarget(emptyHint);
        }
    }

    public class ViewHolder extends BaseViewHolder<VideoQuestionModel>{
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_question)
        ExpandableTextView tvQuestion;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_answer)
        ExpandableTextView tvAnswer;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.video_qa_item);
        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemViewClick(VideoQuestionModel model) {
            super.onItemViewClick(model);
        }

        @Override
        public void setData(VideoQuestionModel model) {
            super.setData(model);
            // Any exception is logged, leaving later views with their previous contents. A null
            // user_info or teacher_info clears the matching views.
            try {
                tvQuestion.setText(model.question);
                if (model.user_info != null) {
                    tvName.setText(model.user_info.nickname);
                    ImageLoader.loadAvatar(model.user_info.avatar_img,ivAvatar);
                } else {
                    tvName.setText("");
                    ImageLoader.loadAvatar(null, ivAvatar);
                }

                // The answer block shows only when review_status is exactly "1". A null status
                // hides it.
                if("1".equals(model.review_status)){//已回答
                    llAnswer.setVisibility(View.VISIBLE);
                    // With a null teacher_info, the name line is cleared rather than left showing
                    // a recycled row's text.
                    tvTeacherName.setText(model.teacher_info != null ? model.teacher_info.title+"老师 回复" : "");
                    tvAnswer.setText(model.review);
                }else {
                    llAnswer.setVisibility(View.GONE);
                }

                tvTime.setText(model.create_time);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
