/*
 * Feeds budget log records into a RecyclerView. getItemViewType chooses between an empty-state
 * row, a loading row and the parent's normal type, and onCreateBaseViewHolder turns that type into
 * the matching holder. The inner ViewHolder fills a budget_list_item row and opens a details
 * screen when tapped. The empty flag, set from outside through setEmpty, overrides the data list,
 * so it must be false for real records to render as normal rows.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.user.model.BudgetModel;

public class BudgetListAdapter extends RecyclerAdapter<BudgetModel.Model> {


    /**
     * When true, every position reports the empty-state type, whatever the data list holds.
     */
    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public BudgetListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {

        if (empty) {
            // empty-state view type
            return 1008;

        }

        // With empty false, a null or empty list is treated as still loading, so before any
        // records arrive every position returns 1009.
        if (getDatas() == null || getDatas().size() == 0) {
            // loading view type
            return 1009;
        }

        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<BudgetModel.Model> onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        // These two codes must match the values returned by getItemViewType; any other type falls
        // through to a normal budget row.
        if (viewType == 1008) {

            return new EmptyViewHolder(parent, getContext(), "Money");
        }

        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<BudgetModel.Model> {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_content)
        RelativeLayout llContent;


        public ViewHolder(ViewGroup container) {
            super(container, R.layout.budget_list_item);
        }


        @Override
        public void onItemViewClick(BudgetModel.Model dataBean) {
            super.onItemViewClick(dataBean);

            // A non-empty top-up id wins over a withdrawal id. Both of those cases pass the
            // record's own id with the matching key, while plain transactions pass order_id with
            // an empty key.
            if (StringUtils.isNotEmpty(dataBean.balancetopup_id)) {
                //充值明细
                ActivityNavigator.openBudgetDetails(mContext, "balancetopup_id", dataBean.id);

            } else if (StringUtils.isNotEmpty(dataBean.balancewithdraw_id)) {
                //提现明细
                ActivityNavigator.openBudgetDetails(mContext, "balancewithdraw_id", dataBean.id);


            } else {
                //交易明细
                ActivityNavigator.openBudgetDetails(mContext, "", dataBean.order_id);
            }
        }

        @Override
        public void setData(BudgetModel.Model bean) {
            super.setData(bean);

            tvTitle.setText(bean.title);
            FontUtils.setDinRegular(tvTime);
            FontUtils.setDinMedium(tvPrice);
            // create_time must hold a numeric string, because Long.parseLong throws
            // NumberFormatException on null, empty or non-digit text.
            tvTime.setText(TimeUtils.formatDate(Long.parseLong(bean.create_time)));

            StringBuffer price;

            // Top-up and withdrawal rows show pay_balance_money, and all others show order_money.
            // A null amount makes the StringBuffer constructor throw NullPointerException.
            if (StringUtils.isNotEmpty(bean.balancetopup_id) || StringUtils.isNotEmpty(bean.balancewithdraw_id)) {
                price = new StringBuffer(bean.pay_balance_money);
            } else {
                price = new StringBuffer(bean.order_money);
            }

            tvPrice.setText(price.toString());
            // The log type code picks the icon. A code outside these four leaves the ImageView's
            // current image in place.
            switch (bean.logtype_id) {
                case "10":
                    ivType.setImageResource(R.mipmap.ic_recharge);
                    break;
                case "30":
                    ivType.setImageResource(R.mipmap.ic_consume);
                    break;
                case "11":
                    ivType.setImageResource(R.mipmap.ic_return);
                    break;
                case "20":
                    ivType.setImageResource(R.mipmap.ic_withdraw);
                    break;
                default:
                    break;
            }

            // The first character of the amount decides its colour: "+5.00" gets c_ff5c4d, while
            // "-5.00" or "5.00" gets c_252628. An empty amount makes substring throw
            // StringIndexOutOfBoundsException.
            if (price.substring(0, 1).equals("+")) {

                tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_ff5c4d));
            } else {
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.c_252628));

            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Binding here fills the @BindView fields so that setData and onItemViewClick can use
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
