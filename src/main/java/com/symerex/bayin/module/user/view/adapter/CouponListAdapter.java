/*
 * Feeds coupon records into a RecyclerView, using the same view-type scheme as the budget list. An
 * empty flag forces an empty-state row, a missing or empty data list gives a loading row, and
 * otherwise the parent's type yields a coupon row. The status string passed to the constructor
 * stays fixed for the adapter's life. It decides the colours, backgrounds and expired marker of
 * every row, so one adapter shows coupons of a single status.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.shop.model.DiscountModel;

public class CouponListAdapter extends RecyclerAdapter<DiscountModel.CouponList.Model> {
    /**
     * Read in setData by a switch on String. A null value throws NullPointerException there, and
     * values other than "1", "2" or "3" leave each row's colours and backgrounds as they were.
     */
    private String status;


    /**
     * When true, overrides the data list so that every position reports the empty-state type 1008.
     */
    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public CouponListAdapter(Context context, String status) {
        super(context);
        this.status = status;
    }

    @Override
    public int getItemViewType(int position) {

        if (empty) {
            // empty-state view type
            return 1008;
        }

        // With empty false, a null or empty list makes every position a loading row.
        if (getDatas() == null || getDatas().size() == 0) {
            // loading view type
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<DiscountModel.CouponList.Model> onCreateBaseViewHolder(ViewGroup parent,
                                                                                 int viewType) {
        // Must mirror the codes from getItemViewType; the empty holder here gets "Coupon" rather
        // than the budget list's "Money".
        if (viewType == 1008) {

            return new EmptyViewHolder(parent, getContext(), "Coupon");
        }

        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<DiscountModel.CouponList.Model> {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_1)
        TextView tv_¥;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.fl_content)
        FrameLayout flContent;
        @BindView(R.id.ll_moeny)
        LinearLayout llMoeny;
        @BindView(R.id.iv_isExprired)
        ImageView ivIsExprired;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;


        public ViewHolder(ViewGroup container) {
            super(container, R.layout.coupon_diascout_item);
        }


        @Override
        public void setData(DiscountModel.CouponList.Model bean) {
            super.setData(bean);

            FontUtils.setDinMedium(tv_¥);
            FontUtils.setDinMedium(tvMoney);

            // Coupon type "2" hides the tv_¥ view and any other type shows it again. Both branches
            // are needed because a recycled holder keeps the visibility set for its previous
            // coupon. A null coupontype_id throws NullPointerException.
            if (bean.coupontype_id.equals("2")) {
                tv_¥.setVisibility(View.GONE);
            } else {
                tv_¥.setVisibility(View.VISIBLE);
            }

            // condition and time are appended to their labels as they are, so a null value shows
            // as the text "null" after the label.
            tvInfo.setText("使用条件：" + bean.condition);
            tvTime.setText("使用时间：" + bean.time);
            tvCoupon.setText(bean.title);
            // coupon_sum is shown unformatted; setDinMedium is applied to tv_¥ and tvMoney above
            // on every bind.
            tvMoney.setText(bean.coupon_sum);




            // Status "1" shows the amount in c_8cf5a623 with the f5a623 strokes and hides
            // ivIsExprired. Statuses "2" and "3" share the black20 text and black stroke
            // backgrounds and differ only in whether ivIsExprired is visible.
            switch (status) {
                case "1":
                    //未使用

                    ivIsExprired.setVisibility(View.GONE);
                    tv_¥.setTextColor(mContext.getResources().getColor(R.color.c_8cf5a623));
                    tvMoney.setTextColor(mContext.getResources().getColor(R.color.c_8cf5a623));
                    flContent.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_f5a623));
                    rlContent.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_20f5a623));
                    break;
                case "2":
                    //已使用

                    ivIsExprired.setVisibility(View.GONE);
                    tv_¥.setTextColor(mContext.getResources().getColor(R.color.black20));
                    tvMoney.setTextColor(mContext.getResources().getColor(R.color.black20));
                    flContent.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_black10));
                    rlContent.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_black05));
                    break;
                case "3":
                    //已过期

                    ivIsExprired.setVisibility(View.VISIBLE);

                    tv_¥.setTextColor(mContext.getResources().getColor(R.color.black20));
                    tvMoney.setTextColor(mContext.getResources().getColor(R.color.black20));
                    flContent.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_black10));
                    rlContent.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_black05));

                    break;
            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Fills the @BindView fields through CouponListAdapter$ViewHolder_ViewBinding so that
            // setData can reach them.
            ButterKnife.bind(this, itemView);
        }
    }
}
