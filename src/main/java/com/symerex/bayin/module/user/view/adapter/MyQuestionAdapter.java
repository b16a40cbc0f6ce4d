/*
 * Lists the user's submitted questions, one row per MyQuestionModel. It uses the same three-way
 * view-type scheme as the course list: an empty-state row while showEmpty is set, a loading row
 * while the data list is null or empty, and the base adapter's type otherwise. Each question row
 * shows the question text, its creation time, a two-state review badge, and the related lesson and
 * video titles. Tapping a row opens the question detail screen for that lesson and question id.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.user.model.MyQuestionModel;

public class MyQuestionAdapter extends RecyclerAdapter<MyQuestionModel> {
    private boolean showEmpty;

    @Override
    public int getItemViewType(int position) {
        // Checked before the data, so showEmpty true hides loaded questions too.
        if (showEmpty) {
            return 1008;
        }
        if (getDatas() == null || getDatas().size() == 0) {
            // list not loaded yet: show the loading footer
            return 1009;
        } else {
            return super.getItemViewType(position);
        }
    }

    public MyQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MyQuestionModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Money");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MyQuestionModel> {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_question_item);
        }

        /**
         * Label, text color and background are all chosen from the one flag, so the badge's three
         * parts always switch together: true gives "已回答" on R.drawable.elipse_eef8f5_r12, and
         * false gives "待回答" on R.drawable.elipse_fff6f6_r12.
         */
        public void showReviewStatus(boolean state) {
            tvType.setText(state ? "已回答" : "待回答");
            tvType.setTextColor(state ? mContext.getResources().getColor(R.color.c_21d398) : mContext.getResources().getColor(R.color.c_ff5c4d));
            tvType.setBackground(state ? mContext.getResources().getDrawable(R.drawable.elipse_eef8f5_r12) : mContext.getResources().getDrawable(R.drawable.elipse_fff6f6_r12));
        }

        @Override
        public void setData(MyQuestionModel data) {
            super.setData(data);
            tvQuestion.setText(data.question);
            tvTime.setText(data.create_time);
            // Only the exact string "1" counts as reviewed; "0", "2" or any other value shows the
            // false badge, and a null review_status throws here.
            if (data.review_status.equals("1")) {
                showReviewStatus(true);
            } else {
                showReviewStatus(false);
            }
            tvVideoName.setText(data.lesson_title);
            // The answer line is the video title after a "——" prefix, so video_title "Lesson 3"
            // shows "——Lesson 3".
            tvAnswer.setText("——" + data.video_title);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Populates the six @BindView fields that setData and showReviewStatus write to.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemViewClick(MyQuestionModel data) {
            super.onItemViewClick(data);
            ActivityNavigator.openMyQuestionDetails(mContext, data.lesson_online_id,data.id);
        }
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
