/*
 * Shows the detail of one shared-instrument order and turns its status into the set of visible
 * prompt and bottom buttons. onCreate reads the order id from the intent, and each onResume builds
 * a new OrderActionPresenter that loads the order detail and the logistics info, which come back
 * through showOrderDetail and showLogistics. showOrderDetail fills the address, product and price
 * views, then stores order_status and calls refreshOrderStatus. onViewClicked reads the same
 * orderStatus to choose between cancel, delete, pay, confirm-receipt and comment actions. The
 * presenter's cancel and delete callbacks finish the page, while the confirm callback updates the
 * status locally.
 */
package com.symerex.bayin.module.order.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.order.model.LogisticsModel;
import com.symerex.bayin.module.order.view.dialog.LogisticsInfoDialog;
import com.symerex.bayin.module.school.model.CommentRefreshEvent;
import com.symerex.bayin.module.shop.model.PayResultEvent;
import com.symerex.bayin.module.shop.model.ProductsModel;
import com.symerex.bayin.order.presenter.OrderActionPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享乐器订单状态页面
 */
public class ShareInstrumentOrderStatusActivity
        extends BaseActivity
        implements OrderActionPresenter.OrderActionView
{
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before setContentView and bind have run.
     */
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_rent_date)
    TextView tvRentDate;
    @BindView(R.id.ll_remind_time)
    LinearLayout llRemindTime;
    @BindView(R.id.tv_remind_address)
    TextView tvRemindAddress;
    @BindView(R.id.tv_remind_name)
    TextView tvRemindName;
    @BindView(R.id.tv_remind_date)
    TextView tvRemindDate;
    @BindView(R.id.ll_remind_info)
    LinearLayout llRemindInfo;
    @BindView(R.id.tv_remind_hint)
    TextView tvRemindHint;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_prompt)
    ImageView ivPrompt;
    /**
     * Made visible only in the dispatched state, where the prompt row can open the logistics
     * dialog.
     */
    @BindView(R.id.iv_prompt_more)
    ImageView iv_prompt_more;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_actu_price)
    TextView tvActuPrice;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;
    @BindView(R.id.tv_order_commit)
    TextView tvOrderCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_sale_price)
    LinearLayout llSalePrice;

    /** 订单id */
    String                      orderId;
    /** 订单详情 */
    OrderListModel              orderDetail;
    /** 订单状态 */
    String                      orderStatus;
    /** p层 */
    OrderActionPresenter        presenter;


    /**
     * Only records the order id here; loading is left to onResume, and rlContent is made visible
     * only when showOrderDetail receives data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_instrument_order_status_act);
        ButterKnife.bind(this);

        // The title menu action opens the phone dialer with a fixed number; ACTION_DIAL only
        // pre-fills the number, so no call permission is needed.
        initTitleWithMenu("订单详情", "联系平台", v -> {
            Intent intent =
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        // orderId is passed to loadOrderDetail, loadLogistics and deleteOrder; a missing extra
        // leaves it null.
        orderId = getIntent().getStringExtra("order_id");
        getIntent().getIntExtra("type", 0);
    }


    /** 更新地址信息 */
    private void showAddress() {
        // Precondition: orderDetail has been set by showOrderDetail, which is the only caller.
        tvAddressName.setText(orderDetail.order.customer_firstname);
        // Numbers of 11 or more characters keep the first three and the characters at positions 7
        // to 10, e.g. 12345678901 becomes 123****8901; anything past the eleventh character is
        // dropped, and shorter numbers are shown unmasked.
        if (orderDetail.order.customer_telephone.length() >= 11) {
            String startPhone = orderDetail.order.customer_telephone.substring(0, 3);//开始
            String endPhone = orderDetail.order.customer_telephone.substring(7, 11);//末尾
            tvPhone.setText(startPhone + "****" + endPhone);//显示
        } else {
            tvPhone.setText(orderDetail.order.customer_telephone);
        }
        // The default tag is shown only for the exact string "1"; equals is called on the field,
        // so is_default must not be null.
        if (orderDetail.order.is_default.equals("1")) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        // street2 is shown before street1, joined with no separator.
        tvAddress.setText(orderDetail.order.customer_address_street2 +
                orderDetail.order.customer_address_street1);
    }


    /** 展示取消订单信息 */
    private void showCancelDialog() {
        // Cancelling sends increment_id, not the intent's orderId; on success the presenter calls
        // onOrderCancelled.
        new android.app.AlertDialog.Builder(context).setMessage("是否取消？").setPositiveButton(getString(R.string.string_confirm), (dialogInterface, i) -> {
            presenter.cancelOrder(orderDetail.order.increment_id);
        }).setNegativeButton(getResources().getString(R.string.string_cancel), null).show();
    }

    /**
     * A cancelled order closes the page rather than redrawing it.
     */
    @Override
    public void onOrderCancelled() {
        ShareInstrumentOrderStatusActivity.this.finish();
    }


    /** 删除订单 */
    private void showDeleteDialog() {
        // Deleting sends the orderId from the intent, unlike cancel and confirm-receipt, which
        // send increment_id.
        new android.app.AlertDialog.Builder(context).setMessage("确认删除？").setPositiveButton("删除", (dialogInterface, i) -> {
            presenter.deleteOrder(orderId);
        }).setNegativeButton(getResources().getString(R.string.string_cancel), null).show();
    }

    @Override
    public void onOrderDeleted() {
        ShareInstrumentOrderStatusActivity.this.finish();
    }

    /** 确认收货 */
    private void showReceiveDialog() {
        // Until showLogistics has stored a model, tapping confirm-receipt shows nothing and does
        // nothing.
        if (logistics != null) {
            new android.app.AlertDialog.Builder(context).setMessage("是否确认收货？").setPositiveButton("确认", (dialogInterface, i) -> {
                presenter.confirmReceipt(orderDetail.order.increment_id);
            }).setNegativeButton(getResources().getString(R.string.string_cancel), null).show();
        }
    }

    @Override
    public void onOrderConfirmed() {
        // The status is changed locally, so the bottom bar switches to the completed layout
        // (delete and comment) without waiting for a reload.
        orderStatus = "completed";
        refreshOrderStatus();
    }

    /** 刷新订单状态 */
    private void refreshOrderStatus() {
        // A null or empty status returns early and leaves every view as it is.
        if (StringUtils.isEmpty(orderStatus)) {
            return;
        }
        try {
            // Each branch sets only the views it names; the others keep whatever the layout or an
            // earlier call left, e.g. giveback does not touch llPrompt or tvPrompt. A status that
            // matches no case changes nothing.
            switch (orderStatus) {
                //待付款
                case "payment_pending":
                    llBottom.setVisibility(View.VISIBLE);
                    llPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText(orderDetail.order.message);
                    ivPrompt.setImageResource(R.mipmap.music_store_pic_logistics_massage);
                    tvOrderCancle.setVisibility(View.VISIBLE);
                    tvOrderCommit.setVisibility(View.VISIBLE);
                    tvOrderCancle.setText(getResources().getString(R.string.string_cancel));
                    tvOrderCommit.setText("付款");
                    break;
                //支付已取消
                case "payment_canceled":
                    llBottom.setVisibility(View.VISIBLE);
                    tvOrderCancle.setVisibility(View.VISIBLE);
                    tvOrderCommit.setVisibility(View.GONE);
                    llPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText(orderDetail.order.message);
                    ivPrompt.setImageResource(R.mipmap.music_store_pic_logistics_cancel);
                    tvOrderCancle.setText("删除订单");
                    // The payment_canceled and canceled branches also replace the cancel button's
                    // background with the gradient drawable, which no branch resets.
                    tvOrderCancle.setBackground(context.getResources()
                            .getDrawable(R.drawable.gradient_shop_musical));
                    tvOrderCancle.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                //处理中
                case "processing":
                    // While processing, the bottom bar is hidden, so no order action can be taken.
                    llBottom.setVisibility(View.GONE);
                    llPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText(orderDetail.order.message);
                    ivPrompt.setImageResource(R.mipmap.music_store_pic_logistics_massage);
                    break;
                //已发货
                case "dispatched":
                    llBottom.setVisibility(View.VISIBLE);
                    tvOrderCancle.setVisibility(View.GONE);
                    tvOrderCommit.setVisibility(View.VISIBLE);
                    iv_prompt_more.setVisibility(View.VISIBLE);
                    // This branch is the only place that enables llPrompt, and onViewClicked also
                    // checks for dispatched before opening the logistics dialog.
                    llPrompt.setEnabled(true);
                    tvOrderCommit.setText("确认收货");
                    llPrompt.setVisibility(View.VISIBLE);
                    tvPrompt.setText(orderDetail.order.message);
                    ivPrompt.setImageResource(R.mipmap.music_store_pic_logistics_car);
                    break;
                //归还
                case "giveback":
                    llBottom.setVisibility(View.VISIBLE);
                    tvOrderCancle.setVisibility(View.VISIBLE);
                    tvOrderCommit.setVisibility(View.VISIBLE);
                    tvOrderCancle.setText("续租");
                    tvOrderCancle.setTextColor(context.getResources().getColor(R.color.red));
                    tvOrderCommit.setText("归还乐器");
                    break;
                //已完成
                case "completed":
                    llBottom.setVisibility(View.VISIBLE);
                    llPrompt.setVisibility(View.GONE);
                    tvOrderCancle.setVisibility(View.VISIBLE);
                    tvOrderCommit.setVisibility(View.VISIBLE);
                    tvOrderCancle.setText("删除订单");
                    tvOrderCancle.setTextColor(context.getResources().getColor(R.color.red));
                    tvOrderCommit.setText("去评价");
                    break;
                //已取消
                case "canceled":
                    llBottom.setVisibility(View.VISIBLE);
                    tvOrderCancle.setVisibility(View.VISIBLE);
                    tvOrderCommit.setVisibility(View.GONE);
                    llPrompt.setVisibility(View.GONE);
                    tvOrderCancle.setText("删除订单");
                    tvOrderCancle.setBackground(context.getResources()
                            .getDrawable(R.drawable.gradient_shop_musical));
                    tvOrderCancle.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                //结束
                case "finish":
                    llPrompt.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLogistics(LogisticsModel model) {
        // A null model is ignored, so any previously stored logistics stays in place.
        if (model != null) {
            try {
                logistics = model;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showOrderDetail(OrderListModel model) {
        try {
            // The steps run in order: address, product, price, then status. An exception in an
            // earlier step jumps to the catch, leaving orderStatus and the buttons as they were.
            rlContent.setVisibility(View.VISIBLE);
            //订单详情
            orderDetail = model;
            //地址信息
            showAddress();
            //商品信息
            showProductInfo();
            //价格信息
            showPrices();
            // The status is stored only after rendering succeeds, because refreshOrderStatus and
            // onViewClicked both read it.
            orderStatus = model.order.order_status;
            refreshOrderStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 返回 */
    @Override
    public void back(View view) {
        // After the base back handling, a PayResultEvent is posted to the default EventBus on
        // every back press.
        super.back(view);
        EventBus.getDefault().post(new PayResultEvent());
    }


    /** 展示商品信息 */
    private void showProductInfo() {
        // Only the first product is shown; an empty list throws here, and the exception is caught
        // in showOrderDetail.
        ProductsModel.Product product = orderDetail.order.products.productsList.get(0);
        tvSchoolName.setText(orderDetail.order.products.Shopping_platform);

        ImageLoader.loadImage(product.img_url,ivCoverBig);

        tvTip.setText("数量" + product.qty);
        FontUtils.setPriceFont(tvPrice);
        tvPrice.setText("￥" + product.product_price);
        tvTitle.setText(product.name);
    }


    /** 展示价格信息 */
    private void showPrices() {
        tvOrderNum.setText(orderDetail.order.increment_id);
        tvOrderTime.setText(orderDetail.order.created_at);
        tvTotalPrice.setText("￥" + orderDetail.order.subtotal);
        tvActuPrice.setText("￥" + orderDetail.order.grand_total);
        // The discount string is parsed as a number: "0.00" gives 0 and hides the discount row,
        // while "10" shows "-￥10". A null or non-numeric value throws into showOrderDetail's
        // catch.
        if (Double.parseDouble(orderDetail.order.subtotal_with_discount) != 0) {
            tvSalePrice.setText("-￥" + orderDetail.order.subtotal_with_discount);
        } else {
            llSalePrice.setVisibility(View.GONE);
        }
    }

    /** 底部点击事件 */
    @OnClick({R.id.ll_prompt, R.id.tv_order_cancle, R.id.tv_order_commit})
    public void onViewClicked(View view) {
        // The three cases match the IDs bound to this method by the view binding, each through a
        // debounced click listener.
        switch (view.getId()) {
            //物流
            case R.id.ll_prompt:
                // Nothing happens until logistics has arrived through showLogistics.
                if (logistics == null) {
                    return;
                }
                // The logistics model is posted as a sticky event before the dialog is shown, so a
                // subscriber that registers later still receives it.
                if (orderStatus.equals("dispatched")) {
                    EventBus.getDefault().postSticky(logistics);
                    new LogisticsInfoDialog().show(getSupportFragmentManager(), "logistics");
                }
                break;
            //删除/取消订单
            case R.id.tv_order_cancle:
                // Only the cancel button checks for a loaded order; the commit switch below reads
                // orderStatus directly.
                if (orderDetail == null) {
                    return;
                }
                // payment_pending cancels, and the canceled, payment_canceled and completed cases
                // fall through to delete; any other status, including giveback, makes the tap do
                // nothing.
                switch (orderStatus) {
                    //待付款
                    case "payment_pending":
                        showCancelDialog();
                        break;

                    //已取消
                    case "canceled":
                        //支付取消
                    case "payment_canceled":
                        //已完成
                    case "completed":
                        showDeleteDialog();
                        break;
                }
                break;
            //支付/收货/去评价
            case R.id.tv_order_commit:
                // The pay and comment screens receive the order's increment_id or the first
                // product's id, platform name, image and name; statuses not listed do nothing.
                switch (orderStatus) {
                    //待付款
                    case "payment_pending":
                        ActivityNavigator.openPayForUser(context, orderDetail.order.increment_id);
                        break;
                    //已发货
                    case "dispatched":
                        showReceiveDialog();
                        break;
                    //已完成 去评价
                    case "completed":
                        ActivityNavigator.openPutComment(context,
                                orderDetail.order.products.productsList.get(0).product_id,
                                orderDetail.order.products.Shopping_platform,
                                orderDetail.order.products.productsList.get(0).img_url,
                                orderDetail.order.products.productsList.get(0).name);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this page, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh presenter is made and both requests are sent again on every resume, so returning
        // from the pay or comment screens shows the current server status.
        presenter = new OrderActionPresenter(this);
        presenter.loadOrderDetail(orderId);
        presenter.loadLogistics(orderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentRefreshEvent event) {
        tvOrderCommit.setVisibility(View.GONE);
    }

    /**
     * Stays null until the first non-null showLogistics; it gates both the receipt dialog and the
     * logistics dialog.
     */
    private LogisticsModel logistics;
}
