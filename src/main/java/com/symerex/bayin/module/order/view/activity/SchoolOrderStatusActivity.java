/*
 * Shows one course order, chosen by the order_id intent extra. onResume fetches it through
 * HttpManager's service, and showOrder fills the bound views from the order info, institution,
 * address and student. The delete button shows only for some statuses; tapping it asks for
 * confirmation and then sends the delete request with the user's stored token.
 */
package com.symerex.bayin.module.order.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.order.model.SchoolOrderDetailModel;

/**
 * 课程订单详情：订单状态、课程与机构、学生信息和金额；已结束或未支付的订单可以删除。
 */
public class SchoolOrderStatusActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_sale_price)
    LinearLayout llSalePrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_actu_price)
    TextView tvActuPrice;
    @BindView(R.id.tv_order_delete)
    TextView tvOrderDelete;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /** 订单id */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_order_status_act);
        ButterKnife.bind(this);
        initTitleWithBack("订单详情");
        // onCreate always runs before onResume, so loadOrderDetail sees this value; it is null if
        // the caller passed no order_id extra.
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in onCreate, refreshes the order each time the activity returns to the
        // foreground.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        HttpManager.INSTANCE.getService().getSchoolOrderDetail(orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolOrderDetailModel>() {
                    @Override
                    public void onSuccess(SchoolOrderDetailModel model) {
                        showOrder(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    private void showOrder(SchoolOrderDetailModel model) {
        SchoolOrderDetailModel.OrderinfoBean info = model.orderinfo;
        // The content becomes visible only here, after a successful load.
        llContent.setVisibility(View.VISIBLE);
        tvStatus.setText(info.order_status);
        tvTitle.setText(info.title);
        tvSchoolName.setText(model.institution);
        tvAddress.setText(model.address);
        // A lesstype of 单节 with buy_num 3 shows 数量 3节; any other type shows 数量 1套.
        tvNum.setText("单节".equals(info.lesstype) ? "数量 " + info.buy_num + "节" : "数量 1套");
        // Without a student, both fields keep their layout text.
        if (model.student != null) {
            tvStudent.setText(model.student.title + "  " + model.student.age_num + "岁");
            tvPhone.setText(model.student.telephone);
        }
        tvOrderNum.setText(info.order_no);
        tvOrderTime.setText(info.create_time);
        tvTotalPrice.setText("￥" + info.total_price);
        // 没有用优惠券时不显示优惠一行；未支付时实付按订单总价显示
        boolean discounted = info.coupon_price != null && Double.parseDouble(info.coupon_price) != 0;
        llSalePrice.setVisibility(discounted ? View.VISIBLE : View.GONE);
        tvSalePrice.setText("-￥" + info.coupon_price);
        // With total_price 199.00, a pay_price of "0.00" shows ￥199.00, while a pay_price of 99.00
        // shows ￥99.00.
        tvActuPrice.setText("￥" + ("0.00".equals(info.pay_price) ? info.total_price : info.pay_price));
        // 待消费、进行中的订单不能删除
        String status = info.order_status;
        // Only these four exact status strings show the button; any other status text hides it.
        tvOrderDelete.setVisibility("待支付".equals(status) || "已关闭".equals(status) || "已完成".equals(status)
                || "已退款".equals(status) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_order_delete})
    public void onViewClicked(View view) {
        // Nothing is sent until the user confirms; the loading state shows first, the request
        // carries the stored token and orderId, and its result goes to DeleteOrderCallback.
        new AlertDialog.Builder(context).setMessage("确认删除？").setPositiveButton("删除", (dialogInterface, i) -> {
            showLoading(null);
            HttpManager.INSTANCE.getService().deleteOrder(UserSession.getInstance().getStoredToken(), orderId)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new DeleteOrderCallback(this));
        }).setNegativeButton(getResources().getString(R.string.string_cancel), null).show();
    }
}
