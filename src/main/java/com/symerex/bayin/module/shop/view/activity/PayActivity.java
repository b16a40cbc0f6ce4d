/*
 * Checkout screen for one pending order. onResume fetches pay info for the user id from the
 * Intent, fills in the price and name, and starts a countdown from the remaining seconds. The user
 * picks ali, wx or yue, and tapping pay sends a method string and the loaded order id to
 * PaymentPresenter, which answers through the PaymentView callbacks below. Alipay's result comes
 * back through mHandler, and onPaySuccess posts a PayEvent; both paths open the order status
 * screen and finish. Once the timer runs out, pay taps are ignored.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.order.presenter.PaymentPresenter;
import com.symerex.bayin.module.shop.model.AuthResult;
import com.symerex.bayin.module.shop.model.OrderStatusEvent;
import com.symerex.bayin.module.shop.model.PayEvent;
import com.symerex.bayin.module.shop.model.PayInfoModel;
import com.symerex.bayin.module.shop.model.PayResult;
import com.symerex.bayin.module.shop.view.dialog.YuEDialog;
import com.symerex.bayin.module.user.model.UserMoenyModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements PaymentPresenter.PaymentView {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;

    /**
     * One of "ali", "wx" or "yue". It starts as ali, matching the Alipay check mark that onCreate
     * shows.
     */
    private String payMethod = "ali";
    /**
     * Null until loadPayInfo succeeds; startPay and the status screen navigation both pass it on.
     */
    private String orderId;
    /**
     * Read from the "user_id" extra and used to refetch pay info on every resume.
     */
    private String userId;
    private String incrementId;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    /**
     * Created in loadPayInfo, replaced on each successful load, and cancelled in onPause.
     */
    PayCountDownTimer countDownTimer;
    /**
     * Only onFinish sets this, and nothing here clears it, so after expiry the pay button stays
     * inert for this activity instance.
     */
    private boolean timeExpired;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    private int payType;
    boolean needGoForward;


    /**
     * All four rows share this handler. The method rows set payMethod and show only their own
     * check mark, while ll_pay starts a payment for whatever is selected.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_wxpay, R.id.ll_pay, R.id.ll_yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                payMethod = "ali";
                ivAlipay.setVisibility(View.VISIBLE);
                ivWxpay.setVisibility(View.GONE);
                ivYue.setVisibility(View.GONE);
                break;
            case R.id.ll_wxpay:
                payMethod = "wx";
                ivAlipay.setVisibility(View.GONE);
                ivYue.setVisibility(View.GONE);
                ivWxpay.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_pay:
                // After the countdown ends, pay taps do nothing; onFinish also greys the button.
                if (timeExpired) {
                    return;
                }
                // Each choice maps to the method string sent to the presenter: wx to
                // wxpay_standard, ali to alipay_standard, and yue to qianbao_standard, but yue
                // pays only after the dialog reports success.
                switch (payMethod) {
                    case "wx":
                        startPay("wxpay_standard");
                        break;
                    case "ali":
                        startPay("alipay_standard");
                        break;
                    case "yue":
                        // "yue" opens YuEDialog; the checked password pays from the balance.
                        YuEDialog yuEDialog = new YuEDialog();
                        yuEDialog.setCallback(new YuEDialog.PayCallback() {
                            @Override
                            public void onSuccess() {
                                yuEDialog.dismiss();
                                startPay("qianbao_standard");
                            }

                            // Empty on purpose in effect: a failed check starts no payment and
                            // leaves the dialog's own handling to it.
                            @Override
                            public void onFailure(String msg) {
                            }
                        });
                        yuEDialog.show(getSupportFragmentManager(), "");
                        break;

                }
                break;
            case R.id.ll_yue:
                payMethod = "yue";
                ivYue.setVisibility(View.VISIBLE);
                ivAlipay.setVisibility(View.GONE);
                ivWxpay.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Shows the time left on tvTime each tick. When it ends, it marks the order expired and greys
     * ll_pay, so it reads and writes activity state directly.
     */
    class PayCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval in millis between {@link #onTick(long)} callbacks.
         */
        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The final text has two parts, while onTick writes three, so the format changes at
            // expiry.
            tvTime.setText("00:00");
            timeExpired = true;
            ll_pay.setBackgroundColor(getResources().getColor(R.color.black22));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops partial seconds. Example: 3725000 ms gives 3725 s, minute
            // 3725/60%60 = 2, hour 1, second 5, shown as 01:02:05. Hours are not wrapped, so 100
            // hours shows as 100:00:00.
            int second = (int) (millisUntilFinished / 1000);
            int minute = second / 60 % 60;
            int hour = second / 3600;
            second = second % 60;
            String strSecond = "" + second;//秒
            String strM = "" + minute;//分
            String strH = "" + hour;//小时
            if (hour < 10) strH = "0" + strH;
            if (minute < 10) strM = "0" + strM;
            if (second < 10) strSecond = "0" + strSecond;
            tvTime.setText(strH + ":" + strM + ":" + strSecond);
            tvTime.setEnabled(false);//倒计时过程中不能操作
        }
    }




    /**
     * Reads the launch extras and sets up the title bar. Pay info is loaded in onResume instead of
     * here, so it is refreshed every time the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("user_id");
        payType = getIntent().getIntExtra("type", 1);
        needGoForward = getIntent().getBooleanExtra("needGoForward", false);
        String time = getIntent().getStringExtra("time");
        // The title back action ends in finish(), the same way onBackPressed does.
        initTitleWithListener("收银台", v -> {
            if (needGoForward) {
                switch (payType) {
                    case 1:
                        break;
                    case 2:
                        break;
                }
            }
            finish();
        });

        // Matches the default payMethod of ali; the other two marks keep their layout state until
        // a row is tapped.
        ivAlipay.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (needGoForward) {
            switch (payType) {
                case 1:
                    break;
                case 2:
                    break;
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator left by startPay, then refetches. Each resume builds a new
        // timer from the server's remaining time, since onPause cancelled the old one.
        dismissLoading();
        loadPayInfo(userId);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // the timer only exists once the pay info has been loaded
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Fetches the pending order for a user and fills in the screen. On failure it only shows a
     * toast, so orderId and the timer stay as they were.
     */
    private void loadPayInfo(String user_id) {
        HttpManager.INSTANCE.getService()
                .getPayInfo(user_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<PayInfoModel>() {
                    @Override
                    public void onSuccess(PayInfoModel model) {
                        tvPrice.setText(model.grand_total);
                        tvGoodsName.setText(model.name);
                        tvPrice2.setText(model.grand_total);
                        incrementId = model.increment_id;
                        orderId = model.order_id;
                        // remaining is taken as seconds: "900" becomes a 900000 ms countdown
                        // ticking every 1000 ms. A value that is not numeric makes parseLong throw
                        // NumberFormatException here.
                        countDownTimer = new PayCountDownTimer(Long.parseLong(model.remaining) * 1000, 1000);
                        countDownTimer.start();

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Shows loading, then gives the method and order id to a new PaymentPresenter with an empty
     * third argument. Results come back through this activity's PaymentView methods.
     */
    private void startPay(String method) {
        showLoading(null);
        new PaymentPresenter(this).pay(method, orderId, "");
    }

    @Override
    public void showAlipay(String orderInfo) {
        // payV2 blocks until Alipay answers, so it runs on its own thread and hands the map to mHandler.
        new Thread(() -> {
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            // The result map becomes msg.obj, which handleMessage casts back to Map<String,
            // String>.
            msg.obj = new PayTask(PayActivity.this).payV2(orderInfo, true);
            mHandler.sendMessage(msg);
        }).start();
    }

    /**
     * Builds a PayReq from the server's JSON and hands it to the WeChat client. It hides loading
     * first, so the early return for a missing client also clears the indicator.
     */
    @Override
    public void showWxPay(JSONObject data) {
        dismissLoading();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, data.getString("appid"));
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = data.getString("appid");
        payReq.partnerId = data.getString("partnerid");
        payReq.prepayId = data.getString("prepayid");
        // The JSON key is "package", a Java keyword, which is why the SDK field is named
        // packageValue.
        payReq.packageValue = data.getString("package");
        payReq.nonceStr = data.getString("noncestr");
        payReq.timeStamp = data.getString("timestamp");
        payReq.sign = data.getString("sign");
        // sendReq only hands the request over; this method never receives the payment result.
        wxApi.sendReq(payReq);
    }

    @Override
    public void onPaySuccess() {
        // Posts rather than navigating here, so the PayEvent subscriber below opens the status
        // screen on the main thread.
        EventBus.getDefault().post(new PayEvent(0));
    }

    @Override
    public void onQianbaoPay() {
        // Only hides the loading indicator; this method neither navigates nor finishes.
        dismissLoading();
    }

    @Override
    public void showPrice(String totalPrice, String couponPrice) {
    }

    @Override
    public void showWallet(UserMoenyModel wallet) {
    }




    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, which is the
     * main thread. That lets handleMessage touch the UI after the Alipay thread posts to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    ActivityNavigator.openShareInstrumentOrderStatus(PayActivity.this,orderId);
                    finish();
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus "9000" together with result_code "200" means success
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showMessageDialog(PayActivity.this, "支付成功"
                                + authResult);
                    } else {
                        showMessageDialog(PayActivity.this, "支付失败" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Single-button alert with no dismiss listener; it is static, so the caller supplies the
     * context.
     */
    private static void showMessageDialog(Context context, String message) {
        showAlertDialog(context, message, null);
    }

    private static void showAlertDialog(Context context, String message, DialogInterface.OnDismissListener onDismissListener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null)
                .setOnDismissListener(onDismissListener).show();
    }

    /**
     * Runs on the main thread whatever thread posted the event. errCode is not checked, so any
     * PayEvent opens the status page for orderId and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayEvent(PayEvent event) {
        ActivityNavigator.openShareInstrumentOrderStatus(PayActivity.this,orderId);
        finish();
    }


    /**
     * A null Intent is ignored. Only a pay_result of "success" posts OrderStatusEvent, sets
     * RESULT_OK and finishes; any other outcome is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }

        /*
         * pay_result: "success" means the payment went through
         */
        String str = intent.getExtras().getString("pay_result");
        // getExtras() returns null for an Intent with no extras, and the call would then throw
        // here.
        String str1 = intent.getExtras().getString("error_msg");
        String str2 = intent.getExtras().getString("extra_msg");
        LogUtils.log(str1 + "------" + str2);

        if ("success".equals(str)) {
            EventBus.getDefault().post(new OrderStatusEvent());
            setResult(RESULT_OK);
            finish();
        }
    }
}
