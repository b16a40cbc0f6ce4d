/*
 * Lists the user's collected courses, choosing per position among an empty-state row, a loading
 * row and a course row from the showEmpty flag and whether any data is loaded. A course row shows
 * cover, title, institution name, learner count and lesson count, and a tap opens the video detail
 * for the course id.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

public class MyCollectCourseListAdapter extends RecyclerAdapter<SchoolCourseListModel> {

    public MyCollectCourseListAdapter(Context context) {
        super(context);
    }

    /**
     * When set, every position gets the empty-state type even if items are loaded; setShowEmpty
     * stores it without notifying the adapter.
     */
    private boolean showEmpty;

    // 1008: empty view, 1009: loading view
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) {
            return 1008;
        }

        if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }


    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Collection");
        }
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }

        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_tip)
        TextView tvTip;

        public ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.course_list_item);
        }

        @Override
        public void onItemViewClick(SchoolCourseListModel item) {
            super.onItemViewClick(item);
            ActivityNavigator.openVideoDetail(mContext, item.id);
        }

        @Override
        public void setData(SchoolCourseListModel data) {
            super.setData(data);

            // Any exception while filling the row is printed and swallowed, so binding stops at
            // the failing field and the later views keep what the recycled row showed before.
            try {
                ImageLoader.loadCover(data.image, ivCoverBig);
                tvTitle.setText(data.title);
                tvName.setText(data.ins_title);
                // Learner count falls back to zero: page_view "35" shows "35人 学习", while an empty
                // or null value shows "0人 学习".
                if (StringUtils.isNotEmpty(data.page_view)) {
                    tvTip.setText(data.page_view + "人 学习");
                } else {
                    tvTip.setText("0人 学习");
                }
                // Lesson count works the same way: total_num "12" shows "共12节课", while empty or
                // null shows "共0课".
                if (StringUtils.isNotEmpty(data.total_num)) {
                    tvNumber.setText("共" + data.total_num + "节课");
                } else {
                    tvNumber.setText("共0课");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            // Binds the @BindView fields to this row's view; setData writes to them.
            ButterKnife.bind(this, view);

        }
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
