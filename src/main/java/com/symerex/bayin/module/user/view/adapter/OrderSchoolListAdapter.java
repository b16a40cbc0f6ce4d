/*
 * Lists a user's orders as RecyclerView rows bound from OrderListModel.OrderItemModel, with the
 * same empty, loading and item view types as the other adapters in this package. setData fills
 * quantity, price, status color, title, purchase type, school name and cover. It then maps the
 * status to an action label and bottom-bar visibility, and installs a click listener on that
 * label. Depending on the status at click time, the listener creates an order through HttpManager
 * with the student info held by UserSession, opens the course subscription screen, or does
 * nothing. Tapping elsewhere on the row opens the order status screen.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.shop.model.StudentInformationModel;

public class OrderSchoolListAdapter extends RecyclerAdapter<OrderListModel.OrderItemModel> {
    private boolean showEmpty;

    @Override
    public int getItemViewType(int position) {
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

    public OrderSchoolListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<OrderListModel.OrderItemModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Order");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<OrderListModel.OrderItemModel> {
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_rmb)
        TextView tvRmb;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.order_school_item);
        }

        @Override
        public void setData(OrderListModel.OrderItemModel data) {
            super.setData(data);
            // The steps below use "literal".equals(field) or explicit null checks, so a null
            // lesstype, pay_price, status or image falls through to a default branch instead of
            // throwing.
            try {
                // Single-lesson orders show buy_num, so buy_num 4 gives "数量 4节"; any other
                // purchase type shows the fixed text "数量 1套" whatever buy_num holds.
                if ("单节".equals(data.lesstype)) {
                    tvNumber.setText("数量 " + data.buy_num + "节");
                } else {
                    tvNumber.setText("数量 1套");
                }
                FontUtils.setDinBold(tvPrice);
                // Same fallback as the course list but with no currency prefix: pay_price "0.00"
                // with total_price "80.00" shows "80.00".
                if ("0.00".equals(data.pay_price)) {
                    tvPrice.setText(data.total_price);
                } else {
                    tvPrice.setText(data.pay_price);
                }
                // Three color tiers: "进行中" gets c_21d398, "待消费" and "待支付" share c_f9344a, and
                // every other status, null included, gets c_82858c.
                if ("进行中".equals(data.status)) {
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c_21d398));
                } else if ("待消费".equals(data.status) || "待支付".equals(data.status)) {
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c_f9344a));
                } else {
                    tvType.setTextColor(mContext.getResources().getColor(R.color.c_82858c));
                }
                tvType.setText(data.status);
                tvTitle.setText(data.name);
                tvName.setText("购买类型：" + data.lesstype);
                tvSchoolName.setText(data.institution);
                ImageLoader.load(data.image == null ? null : data.image.image, ivCover);
                // A Java switch on a null String throws NullPointerException, so a null status is
                // mapped to "", which matches no case. Only "待支付" and "待消费" show llBottom; the
                // other five listed statuses hide it.
                switch (data.status == null ? "" : data.status) {
                    case "已完成":
                        tvOrderStatus.setText("已完成");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "进行中":
                        tvOrderStatus.setText("进行中");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "已退款":
                        tvOrderStatus.setText("已退款");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "待评价":
                        tvOrderStatus.setText("去评价");
                        llBottom.setVisibility(View.GONE);
                        break;
                    case "待支付":
                        tvOrderStatus.setText("去支付");
                        llBottom.setVisibility(View.VISIBLE);
                        break;
                    case "待消费":
                        tvOrderStatus.setText("去消费");
                        llBottom.setVisibility(View.VISIBLE);
                        break;
                    case "已关闭":
                        tvOrderStatus.setText("已关闭");
                        llBottom.setVisibility(View.GONE);
                        break;
                }
                // The listener is set anew on each successful bind, or cleared in the catch below,
                // so a recycled holder does not keep the previous row's handler. It reads
                // data.status when tapped, not when bound.
                tvOrderStatus.setOnClickListener(view -> {
                    switch (data.status == null ? "" : data.status) {
                        case "已完成":
                            break;
                        case "进行中":
                            break;
                        case "已退款":
                            break;
                        case "待评价":
                            break;
                        case "待支付":
                        case "已关闭":
                            // "1" marks a "单节" purchase and "2" any other lesstype, including
                            // null.
                            String type="单节".equals(data.lesstype)?"1":"2";
                            StudentInformationModel body = UserSession.getInstance().getStudentInfo();
                            // The order is created from the item's goods_id and buy_num plus the
                            // student fields of the current session. Inside the lambda, this is
                            // the enclosing ViewHolder, so OrderSubscriber receives the row
                            // holder, not the listener.
                            HttpManager.INSTANCE.getService()
                                    .createOrder(data.goods_id, data.buy_num,type, body.title,body.sex_id,body.xuexijichu_id,body.telephone,body.age_num,body.note_texta)
                                    .compose(HttpManager.INSTANCE.transformer())
                                    .subscribe(new OrderSubscriber(this));
                            break;
                        case "待消费":
                            // Opens the same subscription screen as a course-list row tap, keyed
                            // by goods and order id.
                            ActivityNavigator.openCourseSubscribe(mContext, data.goods_id, data.order_id);
                            break;
                    }
                });
            } catch (Exception e) {
                // Any exception while binding is logged and the label's listener is removed.
                // Because the listener is set last, an early failure would otherwise leave the
                // handler from the holder's previous row attached.
                e.printStackTrace();
                tvOrderStatus.setOnClickListener(null);
            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemViewClick(OrderListModel.OrderItemModel data) {
            // A tap outside the action label opens the order status screen, keyed only by
            // order_id.
            ActivityNavigator.openSchoolOrderStatus(mContext, data.order_id);
        }
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
