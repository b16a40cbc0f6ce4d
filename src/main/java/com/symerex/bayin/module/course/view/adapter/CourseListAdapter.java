/*
 * Adapts course models to a RecyclerView that can show a full empty view, a loading view or course
 * rows. getItemViewType picks the row type: the showEmpty flag wins, then missing data means
 * loading, and only then is the base adapter's type used. onCreateBaseViewHolder maps those types
 * to holders. Each course row shows the cover, title, t_title and ins_title, learner count and
 * lesson count, and a tap opens the video detail screen for the model's id.
 */
package com.symerex.bayin.module.course.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class CourseListAdapter extends RecyclerAdapter<CourserListModel.Model> {

    /**
     * Set through setShowEmpty. While true, every position reports the empty type, whatever data
     * is held.
     */
    private boolean showEmpty;

    public CourseListAdapter(Context context) {
        super(context);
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
    public BaseViewHolder<CourserListModel.Model> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Lesson");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }

    /**
     * Only sets the flag. Nothing here asks the list to redraw, so the new type shows once rows
     * are next rebound.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public class ViewHolder extends BaseViewHolder<CourserListModel.Model> {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.course_list_item);
        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemViewClick(CourserListModel.Model model) {
            super.onItemViewClick(model);
            ActivityNavigator.openVideoDetail(CourseListAdapter.this.mContext,model.id);
        }

        @Override
        public void setData(CourserListModel.Model model) {
            super.setData(model);
            try {
                ImageLoader.loadCover(model.image, ivCoverBig);
                tvTitle.setText(model.title);
                // The badge shows only when is_recomment is exactly "1". A null value hides it.
                if("1".equals(model.is_recomment)){
                    ivIcon.setVisibility(View.VISIBLE);
                }else {
                    ivIcon.setVisibility(View.GONE);
                }
                // With t_title present, the line reads t_title, two spaces, then ins_title.
                // Otherwise it shows ins_title alone.
                if(StringUtils.isNotEmpty(model.t_title)){
                    tvName.setText(model.t_title+"  "+model.ins_title);
                }else{
                    tvName.setText(model.ins_title);
                }
                // Missing counts fall back to zero. For example, page_view "120" gives "120人 学习",
                // and an empty value gives "0人 学习".
                if(StringUtils.isNotEmpty(model.page_view)){
                    tvTip.setText(model.page_view+"人 学习");
                }else{
                    tvTip.setText("0人 学习");
                }
                if(StringUtils.isNotEmpty(model.total_num)){
                    tvNumber.setText("共"+model.total_num+"课");
                }else{
                    tvNumber.setText("共0课");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
