/*
 * Shows the detail of one bill entry, loaded from either a balance record or a school order.
 * onCreate reads two intent extras, binds the views and calls initData, which sends one of two
 * requests chosen by balanceFlag and, on success, keeps the returned model, reveals the content,
 * hides the loading layout and fills the amount, pay type, time and number views. The kept model
 * is what onClicks reads when the refund row is tapped, so that tap depends on the matching
 * request having succeeded.
 */
package com.symerex.bayin.module.order.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.order.model.BalanceModel;
import com.symerex.bayin.module.order.model.SchoolOrderDetailModel;

public class BudgetDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_sale_price)
    LinearLayout llSalePrice;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Id taken from the "user_id" extra and passed unchanged to whichever detail request runs.
     */
    private String recordId;
    /**
     * Set only by the school order branch; read by onClicks when balanceFlag is empty.
     */
    private SchoolOrderDetailModel schoolOrderDetail;
    /**
     * Set only by the balance branch; read by onClicks when balanceFlag is non-empty.
     */
    private BalanceModel balanceDetail;
    /**
     * From the "id_fds" extra; only whether it is empty matters, and initData and onClicks both
     * branch on it the same way.
     */
    private String balanceFlag;

    private void initData() {

        // A non-empty flag marks a balance record; otherwise the id belongs to a school order
        if (StringUtils.isNotEmpty(balanceFlag)) {
            // The request is passed through the shared HttpManager transformer and its result
            // arrives in onSuccess or onFailure of the BaseObserver.
            HttpManager.INSTANCE.getService().getBalanceDetail(recordId)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new BaseObserver<BalanceModel>() {
                        @Override
                        public void onSuccess(BalanceModel balanceDetailModel) {
                            // A failure below is caught and logged, the content is hidden again
                            // and an error message is shown.
                            try {
                                llContent.setVisibility(View.VISIBLE);
                                rlLoading.setVisibility(View.GONE);
                                balanceDetail = balanceDetailModel;
                                // Drops the first character, e.g. "-12.00" becomes "12.00"; an
                                // empty or null order_money throws and lands in the catch below.
                                tvTitle.setText(balanceDetailModel.order_money.substring(1, balanceDetailModel.order_money.length()));

                                // Pay company "1" shows the Alipay label, "2" WeChat, "4" an
                                // official-activity label, and any other value, "3" included, the
                                // balance label; a null id throws into the catch.
                                if (balanceDetailModel.paycompany_id.equals("1")) {
                                    tvPayType.setText("支付宝");
                                } else if (balanceDetailModel.paycompany_id.equals("2")) {
                                    tvPayType.setText("微信");
                                } else if (balanceDetailModel.paycompany_id.equals("4")) {
                                    tvPayType.setText("官方活动");
                                } else {
                                    tvPayType.setText("余额");
                                }

                                // create_time must be a plain number string; anything else throws
                                // NumberFormatException and hides the content.
                                tvOrderTime.setText(TimeUtils.formatDateTime(Long.parseLong(balanceDetailModel.create_time)));
                                // The number shown is the first non-empty of order_no and
                                // top_up_sn, else balancewithdraw_sn whatever it holds.
                                if (StringUtils.isNotEmpty(balanceDetailModel.order_no)) {
                                    tvOrderPrice.setText(balanceDetailModel.order_no);
                                } else if (StringUtils.isNotEmpty(balanceDetailModel.top_up_sn)) {
                                    tvOrderPrice.setText(balanceDetailModel.top_up_sn);
                                } else {
                                    tvOrderPrice.setText(balanceDetailModel.balancewithdraw_sn);
                                }
                                // Only log types "30" and "11" show the refund row that links to
                                // the order status screen.
                                if (balanceDetailModel.logtype_id.equals("30") || balanceDetailModel.logtype_id.equals("11")) {
                                    llRefund.setVisibility(View.VISIBLE);
                                } else {
                                    llRefund.setVisibility(View.GONE);
                                }
                                // Runs after the pay company mapping so that log type "20" always
                                // shows the balance label, even with paycompany_id "1".
                                if (balanceDetailModel.logtype_id.equals("20")) {
                                    tvPayType.setText("余额");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                llContent.setVisibility(View.GONE);
                                ToastUtils.show("加载失败");
                            }
                        }

                        // Only shows the server message; the views are not changed here, so the
                        // content is not revealed.
                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });

        } else {
            HttpManager.INSTANCE.getService().getSchoolOrderDetail(recordId)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new BaseObserver<SchoolOrderDetailModel>() {
                        @Override
                        public void onSuccess(SchoolOrderDetailModel model) {
                            try {
                                llContent.setVisibility(View.VISIBLE);
                                rlLoading.setVisibility(View.GONE);
                                schoolOrderDetail = model;
                                // A pay_price of exactly "0.00" falls back to total_price, e.g.
                                // pay_price "0.00" and total_price "99.00" shows "99.00".
                                if (model.orderinfo.pay_price.equals("0.00")) {
                                    tvTitle.setText(model.orderinfo.total_price);
                                } else {
                                    tvTitle.setText(model.orderinfo.pay_price);
                                }
                                // The pay company id is named as in the balance branch.
                                if (model.orderinfo.paycompany_id.equals("1")) {
                                    tvPayType.setText("支付宝");
                                } else if (model.orderinfo.paycompany_id.equals("2")) {
                                    tvPayType.setText("微信");
                                } else if (model.orderinfo.paycompany_id.equals("4")) {
                                    tvPayType.setText("官方活动");
                                } else {
                                    tvPayType.setText("余额");
                                }
                                // This branch shows pay_time where the balance branch shows
                                // create_time; the same numeric-string rule applies.
                                tvOrderTime.setText(TimeUtils.formatDateTime(Long.parseLong(model.orderinfo.pay_time)));
                                tvOrderPrice.setText(model.orderinfo.order_no);
                            } catch (Exception e) {
                                e.printStackTrace();
                                llContent.setVisibility(View.GONE);
                                ToastUtils.show("加载失败");
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        }
    }

    /**
     * Opens the order status screen for the order_id of whichever model the flag says was loaded.
     */
    @OnClick({R.id.ll_refund})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_refund:
                if (StringUtils.isNotEmpty(balanceFlag)) {
                    ActivityNavigator.openSchoolOrderStatus(context, balanceDetail.order_id);
                } else {
                    ActivityNavigator.openSchoolOrderStatus(context, schoolOrderDetail.orderinfo.order_id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_details);
        // Binding must precede initData because the request callbacks write into the bound views.
        ButterKnife.bind(this);
        // Both extras are read before initData, which needs recordId for the request and
        // balanceFlag to pick it.
        recordId = getIntent().getStringExtra("user_id");
        balanceFlag = getIntent().getStringExtra("id_fds");
        // Sets the screen title, meaning bill details, with a back action from BaseActivity.
        initTitleWithBack("账单详情");
        initData();
    }
}
