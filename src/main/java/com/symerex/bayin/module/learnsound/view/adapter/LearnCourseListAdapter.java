/*
 * Lists courses on the project's RecyclerAdapter, with two placeholder row types. One is an empty
 * view shown once setEmpty(true) is called; the other is a loading view shown while the adapter
 * holds no data. Real rows show the cover, title, teacher or institution name, learner count and
 * lesson count, and a tap opens the course's video detail screen by item id. Row views are bound
 * with ButterKnife when the base holder initializes the row.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.course.model.CourserListModel;

import java.util.List;

public class LearnCourseListAdapter extends RecyclerAdapter<CourserListModel.Model> {
    /**
     * While true, every position gets the empty type even if data is loaded. It stays set until
     * setEmpty(false) is called.
     */
    private boolean empty;

    public LearnCourseListAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // 1008: empty placeholder, 1009: loading placeholder while no data is present
        if (empty) {
            return 1008;
        }
        List<CourserListModel.Model> data = getDatas();
        if (data != null && data.size() != 0) {
            // Real rows use the base class's type. 1008 and 1009 must stay distinct from any type
            // it returns, or real rows would be built as placeholders.
            return super.getItemViewType(position);
        } else {
            // With no data, for example before the first load, the loading view is used. Showing
            // the empty view instead needs an explicit setEmpty(true).
            return 1009;
        }
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public BaseViewHolder<CourserListModel.Model> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Lesson");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<CourserListModel.Model> {

        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.rl_cover_big)
        RelativeLayout rlCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.course_list_item);
        }


        @Override
        public void setData(CourserListModel.Model item) {
            super.setData(item);
            try {
                ImageLoader.loadImage(item.image, ivCoverBig);
                tvTitle.setText(item.title);
                // The teacher title wins when it is non-empty. Otherwise the institution title is
                // shown as it is.
                if (StringUtils.isNotEmpty(item.t_title)) {
                    tvName.setText(item.t_title);
                } else {
                    tvName.setText(item.ins_title);
                }

                // Counts arrive as strings: a page_view of "25" shows "25人 学习", and an empty value
                // shows "0人 学习".
                if (StringUtils.isNotEmpty(item.page_view)) {
                    tvTip.setText(item.page_view + "人 学习");
                } else {
                    tvTip.setText("0人 学习");

                }


                // Same rule for the lesson count: a total_num of "12" shows "共12课", and an empty
                // value shows "共0课".
                if (StringUtils.isNotEmpty(item.total_num)) {
                    tvNumber.setText("共" + item.total_num + "课");
                } else {
                    tvNumber.setText("共0课");

                }


            } catch (Exception e) {
                // A failure while filling is printed, and the row keeps whatever the earlier steps
                // had already set.
                e.printStackTrace();
            }

        }

        @Override
        public void onItemViewClick(CourserListModel.Model item) {
            super.onItemViewClick(item);
            // Navigates with the outer adapter's mContext from the base class, using the tapped
            // item's id.
            ActivityNavigator.openVideoDetail(LearnCourseListAdapter.this.mContext, item.id);

        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. setData reads
            // those fields, so this must have run first.
            ButterKnife.bind(this, itemView);

        }
    }
}
