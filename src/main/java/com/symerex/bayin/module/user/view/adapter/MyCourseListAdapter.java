/*
 * Shows a user's purchased courses as RecyclerView rows, each bound from an
 * OrderListModel.OrderItemModel. getItemViewType picks one of three row kinds: an empty-state row
 * while setShowEmpty(true) is in effect, a loading row while the data list is null or empty, or
 * the base adapter's type otherwise. onCreateBaseViewHolder turns those types into
 * EmptyViewHolder, LoadingViewHolder or the course ViewHolder. Tapping a course row opens the
 * course subscription screen for that item's goods and order id.
 */
package com.symerex.bayin.module.user.view.adapter;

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
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;

public class MyCourseListAdapter extends RecyclerAdapter<OrderListModel.OrderItemModel> {

    /**
     * Set through setShowEmpty; while true it overrides both other cases, so even a loaded list
     * renders only empty-state rows.
     */
    private boolean showEmpty;

    @Override
    public int getItemViewType(int position) {
        // Example: with showEmpty true and 5 items, every position asked gets 1008; with showEmpty
        // false and an empty list, the answer is 1009.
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

    public MyCourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<OrderListModel.OrderItemModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Lesson");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        // Any type other than 1008 and 1009, including whatever the base adapter returns, gets a
        // course row holder.
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<OrderListModel.OrderItemModel> {
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.rl_cover_big)
        RelativeLayout rlCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.my_course_list_item);
        }

        @Override
        public void onItemViewClick(OrderListModel.OrderItemModel data) {
            super.onItemViewClick(data);
            ActivityNavigator.openCourseSubscribe(mContext, data.goods_id, data.order_id);
        }

        @Override
        public void setData(OrderListModel.OrderItemModel data) {
            super.setData(data);
            // data.image, data.status and data.pay_price are dereferenced directly in this method,
            // so each must be non-null when a row is bound.
            ImageLoader.load(data.image.image, ivCover);

            tvSchoolName.setText(data.institution);
            // Only the exact status "进行中" gets the c_21d398 color; every other status, including
            // an empty one, gets c_f9344a.
            if (data.status.equals("进行中")) {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_21d398));

            } else {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_f9344a));
            }
            tvStatus.setText(data.status);
            tvNumber.setText("数量" + data.total_num + "节");
            tvTitle.setText(data.name);
            tvName.setText("购买方式：" + data.lesstype + "购买");
            // A pay price of exactly "0.00" falls back to the total price: pay_price "0.00" with
            // total_price "120.00" shows "¥120.00", while pay_price "99.00" shows "¥99.00". A
            // value written as "0" is not treated as zero.
            if (data.pay_price.equals("0.00")) {
                tvPrice.setText("¥" + data.total_price);

            } else {
                tvPrice.setText("¥" + data.pay_price);
            }

        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; setData writes to
            // those fields, so this must have run first.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
