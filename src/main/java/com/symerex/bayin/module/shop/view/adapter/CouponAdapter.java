/*
 * Feeds a ListView with coupon rows and tracks one chosen coupon through each model's isClick
 * flag. getView reuses rows through a holder kept in the view tag and draws amount, condition,
 * time and title. On a tap it clears every flag, marks the tapped model, reports its id and
 * position to the registered listener and redraws. The list is held by reference, so flag changes
 * land on the caller's models, and setClickListener must be called before any row is tapped.
 */
package com.symerex.bayin.module.shop.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.module.shop.model.DiscountModel;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    /**
     * Held as given, so isClick changes made here are seen by whoever owns the list.
     */
    private List<DiscountModel.CouponList.Model> coupons;
    Context context;

    /**
     * Must be set before the first tap, since onClick calls it directly.
     */
    private OnCouponSelectListener clickListener;

    public CouponAdapter(Context context, List<DiscountModel.CouponList.Model> data) {
        this.context = context;
        this.coupons = data;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CouponViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the item root gets no layout params from the
            // ListView. The holder goes into the tag so a recycled row skips the findViewById
            // calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_diascout_item, null);
            holder = new CouponViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        DiscountModel.CouponList.Model model = coupons.get(position);
        FontUtils.setDinMedium(holder.tvUnit);
        FontUtils.setDinMedium(holder.tvMoney);
        // When coupontype_id equals "2" the unit view is hidden and only the amount shows; a null
        // coupontype_id throws here.
        if (model.coupontype_id.equals("2")) {
            holder.tvUnit.setVisibility(View.GONE);
        } else {
            holder.tvUnit.setVisibility(View.VISIBLE);
        }
        // Visibility is set in both branches because a recycled row may still show the mark of an
        // earlier coupon.
        if (model.isClick) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        holder.tvMoney.setText(model.coupon_sum);
        holder.tvCondition.setText("使用条件：" + model.condition);
        holder.tvTime.setText("使用时间：" + model.time);
        holder.tvCouponName.setText(model.title);
        holder.flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only one coupon can be selected at a time
                clearSelection();
                // Example: with three coupons and the second marked, tapping the first clears all
                // three, marks the first, reports its id with position 0, then redraws so only the
                // first row shows its mark.
                model.isClick = true;
                clickListener.onCouponSelected(model.id, position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Only resets flags. Callers that need the rows redrawn must trigger it, as the tap handler
     * does with notifyDataSetChanged.
     */
    public void clearSelection() {
        for (DiscountModel.CouponList.Model couponModel : coupons) {
            couponModel.isClick = false;
        }
    }

    public void setClickListener(OnCouponSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    class CouponViewHolder {
        TextView tvUnit;
        TextView tvMoney;
        TextView tvTime;
        TextView tvCouponName;
        TextView tvCondition;
        FrameLayout flContent;
        ImageView ivSelect;

        public CouponViewHolder(View view) {
            tvUnit = view.findViewById(R.id.tv_1);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTime = view.findViewById(R.id.tv_time);
            tvCouponName = view.findViewById(R.id.tv_coupon);
            tvCondition = view.findViewById(R.id.tv_info);
            ivSelect = view.findViewById(R.id.iv_select);
            flContent = view.findViewById(R.id.fl_content);
        }
    }

    public interface OnCouponSelectListener {
        void onCouponSelected(String couponId, int position);
    }
}
