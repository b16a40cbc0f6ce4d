/*
 * Runs the checkout screen for a school order passed in the launching Intent. It shows the price
 * and goods name, counts down the order's remaining time, and lets the user pay by Alipay, WeChat
 * Pay or wallet balance, with an optional coupon. Clicks go to onViewClicked, which asks
 * PaymentPresenter to pay or reprice; the presenter answers through the PaymentView callbacks
 * implemented here. Alipay results and onPaySuccess post a PayEvent, whose subscriber opens the
 * order status screen on success. payType, couponCode, balanceInfo and expired are shared state
 * read when the pay row is clicked, and the countdown is cancelled in onStop and rebuilt in
 * onResume from endTime.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.LoadingDialog2;
import com.symerex.bayin.module.order.presenter.PaymentPresenter;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.shop.model.AuthResult;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.shop.model.OrderStatusEvent;
import com.symerex.bayin.module.shop.model.PayEvent;
import com.symerex.bayin.module.shop.model.PayResult;
import com.symerex.bayin.module.shop.view.dialog.DiascoutDialog;
import com.symerex.bayin.module.shop.view.dialog.YuEDialog;
import com.symerex.bayin.module.user.model.UserMoenyModel;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：订单支付界面
 */
public class SchoolPayActivity extends BaseActivity implements PaymentPresenter.PaymentView {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.ll_content)
    ScrollView llContent;
    @BindView(R.id.tv_yue_money)
    TextView tvYueMoney;
    @BindView(R.id.tv_no_yue)
    TextView tvNoYue;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.tv_empty)
    AppCompatTextView tvEmpty;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_reduction_sel)
    TextView tvReductionSel;
    @BindView(R.id.tv_reduction_nor)
    TextView tvReductionNor;
    @BindView(R.id.tv_reduction_null)
    TextView tvReductionNull;

    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.ll_reduction_sel)
    LinearLayout llReductionSel;

    /**
     * Order read from the "orderModel" extra; initData and the click handlers read it and its
     * order_info directly, so the extra must be present before initData runs.
     */
    private OrderModel orderModel;
    /**
     * Coupon picked in the discount dialog and sent with each pay call; it starts null and is set
     * to "" when cleared, and a non-empty value blocks choosing the wallet.
     */
    String couponCode;
    /**
     * orderId and orderNo both receive order_info.order_id in initData; orderId is sent for Alipay
     * and WeChat Pay, orderNo for wallet payment and for the order status screen.
     */
    private String orderId;
    /**
     * Selected channel key, one of "ali", "wx" or "yue"; it defaults to "ali", matching the Alipay
     * icon made visible in onCreate, and the pay row switches on it.
     */
    private String payType = "ali";
    private String orderNo;
    /**
     * Created on first use in showLoadingMessage and reused for every later message.
     */
    private LoadingDialog2 loadingDialog2;
    private IWXAPI wxApi;
    OrderCountDownTimer countDownTimer;
    /**
     * Set by the countdown's onFinish; once true the pay row ignores clicks, and nothing in this
     * class sets it back to false.
     */
    private boolean expired;
    /**
     * Milliseconds left at the last tick; non-zero once the countdown has ticked.
     */
    long remainingTime;
    /**
     * Elapsed-realtime at which the countdown ends; onResume restarts the countdown from here.
     */
    private long endTime;
    /**
     * Null until showWallet runs; while null, a wallet pay click does nothing.
     */
    private UserMoenyModel balanceInfo;
    private PaymentPresenter presenter;
    private int couponIndex;
    /**
     * Replaced by a new dialog on each click of the discount row.
     */
    private DiascoutDialog discountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay);
        ButterKnife.bind(this);
        // The order must be read before initData, which fills the views from it.
        orderModel = (OrderModel) getIntent().getSerializableExtra("orderModel");
        // Created before onResume, whose loadWallet call depends on it.
        presenter = new PaymentPresenter(this);
        initTitleWithBack("收银台");
        initData();
        // Shows the Alipay icon, since payType already defaults to "ali".
        ivAlipay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissLoading();
        // Reloads the wallet on each resume; showWallet then stores balanceInfo and may disable
        // the wallet row.
        presenter.loadWallet();
        // Still 0 until the first tick has run. Once a tick has happened, the countdown restarts
        // from the time left until its end, because onStop cancels it.
        long l = remainingTime;
        if (l != 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Example: if the last tick set endTime to 500000 ms of elapsed realtime and the
            // screen returns at 470000, a new 30000 ms timer starts. If endTime has already
            // passed, the length is zero or negative and CountDownTimer calls onFinish at once,
            // marking the order expired.
            countDownTimer = new OrderCountDownTimer(endTime - SystemClock.elapsedRealtime(), 1000);
            countDownTimer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticks while the screen is hidden; onResume restarts it from endTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void dismissLoading2() {
        if (loadingDialog2 != null) loadingDialog2.dismiss();
    }

    /**
     * 恢复为未选择优惠券的状态
     */
    private void resetPriceWithoutCoupon() {
        llReductionSel.setVisibility(View.GONE);
        tvReductionNor.setVisibility(View.VISIBLE);
        // Puts the undiscounted total back into both price views that showPrice overwrote.
        tvPrice.setText(orderModel.order_info.total_price);
        tvPrice2.setText(orderModel.order_info.total_price);
    }

    /**
     * 显示提示用户设置支付密码的对话框
     */
    private void showSetPasswordDialog() {
        // Used on wallet payment when paypassword is not "1"; confirming opens the pay-password
        // setup screen, cancelling only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("未设置支付密码，是否前去设置?")
                .setPositiveButton("确定", (dialog, which) -> ActivityNavigator.openSetModifyPay1(context, "", false))
                .setNegativeButton(getResources().getString(R.string.string_cancel), null)
                .show();
    }

    private void initData() {
        llContent.setVisibility(View.VISIBLE);
        ll_pay.setVisibility(View.VISIBLE);
        tvPrice.setText(orderModel.order_info.total_price);
        tvGoodsName.setText(orderModel.goods_name);
        tvPrice2.setText(orderModel.order_info.total_price);
        orderId = orderModel.order_info.order_id;
        // Both ids hold the same value, so the wallet path and the status navigation, which read
        // orderNo, use the same order as the other channels.
        orderNo = orderId;

        // remaining_time is whole seconds held as a string; for example "900" gives a 900000 ms
        // timer ticking each second. A value that is not a number makes parseLong throw
        // NumberFormatException.
        countDownTimer = new OrderCountDownTimer(Long.parseLong(orderModel.remaining_time) * 1000, 1000);
        countDownTimer.start();
        showCouponCount(orderModel.coupons);
    }

    /**
     * 更新支付方式图标
     *
     * @param selectedType 当前选中的支付类型
     */
    private void updatePayTypeIcons(String selectedType) {
        // Exactly one of the three icons gets the selected drawable and the other two get the
        // normal one; an unknown key leaves all icons unchanged. Callers set payType themselves.
        switch (selectedType) {
            case "ali":
                ivAlipay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_consu_success));
                ivWxpay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet_nor));
                ivYue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet_nor));
                break;
            case "wx":
                ivAlipay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet_nor));
                ivWxpay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_consu_success));
                ivYue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet_nor));
                break;
            case "yue":
                ivAlipay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet_nor));
                ivWxpay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_wallet_nor));
                ivYue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_consu_success));
                break;
            default:
                break;
        }
    }

    /**
     * 显示加载中的消息对话框
     *
     * @param message 显示的消息内容
     */
    private void showLoadingMessage(String message) {
        // One dialog is reused, so a new message replaces the current one instead of opening a
        // second dialog.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog2(this);
        }
        loadingDialog2.setMessage(message);
        loadingDialog2.show();
    }

    /**
     * 处理支付结果的消息事件
     *
     * @param payEvent 支付结果的消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayEvent(PayEvent payEvent) {
        // errCode 0 is the success value posted by onPaySuccess and by payHandler. The one-second
        // delay keeps the success message on screen before opening the status screen for orderNo
        // and closing this one.
        if (payEvent.errCode == 0) {
            showLoadingMessage("支付成功");
            new Handler().postDelayed(() -> {
                ActivityNavigator.openSchoolOrderStatus(context, orderNo);
                finish();
            }, 1000L);
        } else {
            showLoadingMessage("支付失败");
            // On failure the message is dismissed after a second and the user stays here and can
            // pay again.
            new Handler().postDelayed(this::dismissLoading2, 1000L);
        }
    }


    @Override
    public void onPaySuccess() {
        // Goes through EventBus so presenter success takes the same path as Alipay success, ending
        // in the PayEvent subscriber.
        EventBus.getDefault().post(new PayEvent(0));
    }

    /**
     * 处理支付结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        回调返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = data.getExtras().getString("pay_result");
        String errorMsg = data.getExtras().getString("error_msg");
        String extraMsg = data.getExtras().getString("extra_msg");
        LogUtils.d(errorMsg + "------" + extraMsg);
        // Only the exact string "success" posts OrderStatusEvent, sets RESULT_OK and closes; any
        // other result leaves the screen open.
        if ("success".equals(result)) {
            EventBus.getDefault().post(new OrderStatusEvent());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * One handler for all five bound rows: the three channel rows only change payType and the
     * icons, the pay row starts payment, and the discount row opens coupon selection.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_wxpay, R.id.ll_pay, R.id.ll_yue, R.id.ll_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                payType = "ali";
                updatePayTypeIcons("ali");
                break;
            case R.id.ll_wxpay:
                payType = "wx";
                updatePayTypeIcons("wx");
                break;
            case R.id.ll_yue:
                // Coupon and wallet are exclusive: a chosen coupon blocks the wallet here, and the
                // discount case below blocks coupons while the wallet is selected.
                if (StringUtils.isNotEmpty(couponCode)) {
                    ToastUtils.show("优惠券与余额不可同时使用");
                    return;
                }
                payType = "yue";
                updatePayTypeIcons("yue");
                break;
            case R.id.ll_pay:
                // Once the countdown has finished, the pay row does nothing.
                if (expired) return;
                switch (payType) {
                    case "ali":
                        if (StringUtils.isNotEmpty(orderId)) {
                            // The presenter receives the channel code, the order id and
                            // couponCode, which may still be null if no coupon was ever picked.
                            presenter.pay("alipay_standard", orderId, couponCode);
                        }
                        break;
                    case "wx":
                        if (StringUtils.isNotEmpty(orderId)) {
                            presenter.pay("wxpay_standard", orderId, couponCode);
                        }
                        break;
                    case "yue":
                        // A click before the wallet has loaded does nothing.
                        if (balanceInfo == null) break;
                        // With paypassword "1" the password dialog opens; any other value leads to
                        // the prompt to set a pay password.
                        if (balanceInfo.paypassword.equals("1") && orderModel != null) {
                            // The dialog shows the undiscounted total, which is the amount due
                            // because a coupon cannot be combined with the wallet.
                            YuEDialog yuEDialog = new YuEDialog("课程费用", orderModel.order_info.total_price);
                            yuEDialog.setCallback(new YuEDialog.PayCallback() {
                                @Override
                                public void onSuccess() {
                                    yuEDialog.dismiss();
                                    if (StringUtils.isNotEmpty(orderNo)) {
                                        // The wallet channel is charged only after the password
                                        // dialog reports success.
                                        presenter.pay("qianbao_standard", orderNo, couponCode);
                                    }
                                }

                                @Override
                                public void onFailure(String error) {
                                }
                            });
                            yuEDialog.show(getSupportFragmentManager(), "");
                        } else {
                            showSetPasswordDialog();
                        }
                        break;
                }
                break;
            case R.id.ll_discount:
                if (payType.equals("yue")) {
                    ToastUtils.show("优惠券与余额不可同时使用");
                    return;
                }

                // A new dialog over the order's coupons is built on each click.
                discountDialog = new DiascoutDialog(this, orderModel.coupons);
                discountDialog.setSelectListener(new DiascoutDialog.DiscountSelectListener() {
                    @Override
                    public void onCouponSelected(String couponCode, int index) {
                        // The listener's couponCode parameter hides the field, hence the qualified
                        // names. The presenter reprices from the undiscounted total, and showPrice
                        // is the view callback that applies a discounted price.
                        SchoolPayActivity.this.couponCode = couponCode;
                        SchoolPayActivity.this.couponIndex = index;
                        SchoolPayActivity.this.presenter.loadOrderPrice(couponCode, orderModel.order_info.total_price);
                    }

                    @Override
                    public void onClearSelection() {
                        resetPriceWithoutCoupon();
                        // Cleared to "" rather than null, which the isNotEmpty check in the wallet
                        // case also treats as no coupon, so the wallet can be chosen again.
                        SchoolPayActivity.this.couponCode = "";
                    }
                });
                discountDialog.show();
                break;
        }
    }

    @Override
    public void onQianbaoPay() {
        // Shows the failure message for two seconds; payType and couponCode are kept, so the user
        // can try again.
        showLoadingMessage("支付失败");
        new Handler().postDelayed(this::dismissLoading2, 2000L);
    }

    @Override
    public void showWxPay(JSONObject apiResult) {
        // The API is created and registered on each call, before checking that the WeChat client
        // is installed.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
        } else {
            try {
                // Copies the server's lower-case keys (appid, partnerid, prepayid, package,
                // noncestr, timestamp, sign) into PayReq. sendReq hands off to the WeChat client
                // and this method does not wait for the result.
                if (apiResult != null) {
                    PayReq payReq = new PayReq();
                    payReq.appId = apiResult.getString("appid");
                    payReq.partnerId = apiResult.getString("partnerid");
                    payReq.prepayId = apiResult.getString("prepayid");
                    payReq.packageValue = apiResult.getString("package");
                    payReq.nonceStr = apiResult.getString("noncestr");
                    payReq.timeStamp = apiResult.getString("timestamp");
                    payReq.sign = apiResult.getString("sign");
                    wxApi.sendReq(payReq);
                } else {
                    ToastUtils.show("服务器请求错误，微信支付失败");
                }
            } catch (Exception e) {
                // Any exception while building or sending the request is shown as a toast with its
                // message.
                ToastUtils.show("微信支付异常：" + e.getMessage());
            }
        }
    }

    @Override
    public void showAlipay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and returns
        // its result map to the main thread through payHandler with what = 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(SchoolPayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only the status string "9000" takes the success branch. Success posts
                    // PayEvent(0) after two seconds, and the subscriber then waits one more
                    // second, so the screen leaves about three seconds after the result arrives.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showLoadingMessage("支付成功");
                        new Handler().postDelayed(() -> {
                            dismissLoading2();
                            EventBus.getDefault().post(new PayEvent(0));
                        }, 2000L);
                    } else {
                        showLoadingMessage("支付失败");
                        new Handler().postDelayed(SchoolPayActivity.this::dismissLoading2, 2000L);
                    }
                    break;
                case 2:
                    // Handles what = 2 with AuthResult instead of PayResult; the success check and
                    // outcomes match case 1.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();

                    if (TextUtils.equals(resultStatus2, "9000")) {
                        showLoadingMessage("支付成功");
                        new Handler().postDelayed(() -> {
                            EventBus.getDefault().post(new PayEvent(0));
                            dismissLoading2();
                        }, 2000L);
                    } else {
                        showLoadingMessage("支付失败");
                        new Handler().postDelayed(SchoolPayActivity.this::dismissLoading2, 2000L);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void showWallet(UserMoenyModel model) {
        balanceInfo = model;
        // An empty count shows "¥ 0 " here, and the branch below then treats it as no balance.
        if (StringUtils.isEmpty(model.count)) {
            tvYueMoney.setText("¥ 0 ");
        } else {
            tvYueMoney.setText("¥" + model.count);
        }
        // 在支付界面加载完钱包余额后进行必要性检查并更新 UI
        if (StringUtils.isNotEmpty(model.count)) {
            // Example: total_price "120.00" and count "80" give 120.0 > 80.0, so the no-balance
            // hint appears and the wallet row is disabled. Both strings must parse as doubles, or
            // parseDouble throws.
            if (orderModel != null && Double.parseDouble(orderModel.order_info.total_price) > Double.parseDouble(model.count)) {
                tvNoYue.setVisibility(View.VISIBLE);
                llYue.setEnabled(false);
            }
        } else {
            tvNoYue.setVisibility(View.VISIBLE);
            llYue.setEnabled(false);
        }
    }

    private void showCouponCount(List<DiscountModel.CouponList.Model> models) {
        // Example: three coupons show a count of 3 in the hint. A null or empty list hides the
        // hint, shows the no-coupon text and disables the discount icon.
        if (models != null && models.size() > 0) {
            tvReductionNor.setVisibility(View.VISIBLE);
            tvReductionNor.setText("有" + models.size() + "张优惠券可用");
        } else {
            tvReductionNor.setVisibility(View.GONE);
            tvReductionNull.setVisibility(View.VISIBLE);
            ivDiscount.setEnabled(false);
        }
    }

    @Override
    public void showPrice(String price, String discount) {
        // Replaces the coupon-count hint with the selected-discount row and prefixes the discount
        // with "-¥"; for example, discount "5" shows -¥5.
        llReductionSel.setVisibility(View.VISIBLE);
        tvReductionNor.setVisibility(View.GONE);
        tvReductionSel.setText("-¥" + discount);

        // An empty price from the presenter is shown as 0.00 in both price views.
        if (StringUtils.isNotEmpty(price)) {
            tvPrice.setText(price);
            tvPrice2.setText(price);
        } else {
            tvPrice.setText("0.00");
            tvPrice2.setText("0.00");
        }
    }

    /**
     * Inner class, not static, so its callbacks can write expired, remainingTime, endTime and this
     * activity's views.
     */
    class OrderCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Shows 00:00, sets expired so pay clicks return early, and greys the pay row.
            tvTime.setText("00:00");
            expired = true;
            ll_pay.setBackgroundColor(getResources().getColor(R.color.black22));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // endTime lets onResume restart the countdown after onStop has cancelled it;
            // remainingTime only marks that a tick has run.
            remainingTime = millisUntilFinished;
            endTime = SystemClock.elapsedRealtime() + millisUntilFinished;
            //总秒数
            int totalSecond = (int) (millisUntilFinished / 1000);
            //秒
            final int seconds = totalSecond % 60;
            //分
            final int minutes = (totalSecond / 60) % 60;
            //时
            final int hour = totalSecond / 3600;

            String shour = hour + "";
            // Each part is padded to two digits; hours of 100 or more are shown in full.
            if (hour < 10) {
                shour = "0" + shour;
            }
            String sminute = minutes + "";
            if (minutes < 10) {
                sminute = "0" + sminute;
            }
            String ssecond = seconds + "";
            if (seconds < 10) {
                ssecond = "0" + ssecond;
            }
            tvTime.setText(shour + ":" + sminute + ":" + ssecond);
            tvTime.setEnabled(false);
        }
    }
}
