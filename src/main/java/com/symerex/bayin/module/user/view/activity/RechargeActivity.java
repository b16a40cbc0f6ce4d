/*
 * Runs the balance top-up screen. The user picks one of six preset amounts or switches to free
 * entry and types one, chooses Alipay or WeChat, and submits. The server creates a top-up order,
 * and its reply goes to the Alipay SDK on a background thread or to the WeChat SDK. Alipay results
 * return through a main-thread Handler, which on status "9000" posts PayEvent(0) after a delay.
 * eventPay shows a result dialog and closes the screen on success. A presenter supplies the
 * recommendation text through openProtocol.
 */
package com.symerex.bayin.module.user.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.symerex.bayin.R;
import com.symerex.bayin.mvp.user.presenter.AboutUsContract;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.views.NoScrollGridView;
import com.symerex.bayin.common.views.LoadingDialog2;
import com.symerex.bayin.module.curriculum.view.adapter.MoneyRechargeAdapter;
import com.symerex.bayin.module.shop.model.AuthResult;
import com.symerex.bayin.module.shop.model.PayEvent;
import com.symerex.bayin.module.shop.model.PayResult;
import com.symerex.bayin.module.user.model.MonryListModel;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements AboutUsContract.AboutUsView {


    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_money_start)
    TextView tvMoneyStart;
    @BindView(R.id.tv_money_horizontal)
    TextView tvMoneyHorizontal;
    @BindView(R.id.tv_money_end)
    TextView tvMoneyEnd;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_moeny)
    LinearLayout llMoeny;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    /**
     * Holds the six preset amounts; switchPayMode clears its selection whenever the mode changes.
     */
    private MoneyRechargeAdapter adapter;
    /**
     * false while the preset grid is showing and true in free-entry mode; each tv_type tap flips
     * it through switchPayMode.
     */
    boolean isOtherMode = false;
    private String selectedMoney;
    /**
     * Either "ali" or "wx". The default matches the Alipay row, so submitting without tapping
     * either row pays by Alipay.
     */
    private String payType = "ali";
    /**
     * Created lazily by showMessage and then reused; it stays null until the first result message,
     * so dismissDialog does nothing before then.
     */
    private LoadingDialog2 loadingDialog3;
    private AboutUsContract presenter;
    /**
     * Optional text from the launching intent's "info" extra; when it is null or empty, tvInfo
     * stays hidden in both modes.
     */
    private String infoText = "";
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        infoText = getIntent().getStringExtra("info");
        initTitleWithBack("充值");

        // The presenter reports the result of requestProtocol back to this activity through
        // openProtocol.
        presenter = new AboutUsContract(this);
        initView();
    }

    private void initView() {
        List<MonryListModel> dataList = new ArrayList<>();
        dataList.add(new MonryListModel("1000", false));
        dataList.add(new MonryListModel("800", false));
        dataList.add(new MonryListModel("500", false));
        dataList.add(new MonryListModel("300", false));
        dataList.add(new MonryListModel("200", false));
        dataList.add(new MonryListModel("100", false));

        adapter = new MoneyRechargeAdapter(RechargeActivity.this, dataList);
        // Receives the grid position and copies that entry's amount into tvMoneyAll; for example,
        // position 2 shows "500". The submit path later reads tvMoneyAll, not selectedMoney.
        adapter.setListener(position -> {
            selectedMoney = dataList.get(position).money;
            tvMoneyAll.setText(selectedMoney);
        });
        gridview.setAdapter(adapter);

        FontUtils.setDinBold(tvMoneyAll);

        if (StringUtils.isNotEmpty(infoText)) {
            tvInfo.setText(infoText);
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        rlContent.setVisibility(View.VISIBLE);
        llPay.setVisibility(View.VISIBLE);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty input is drawn at 40 and an empty field at 20; setTextSize(float)
                // takes scaled pixels.
                if (editable.length() > 0) {
                    etMoney.setTextSize(40f);
                } else {
                    etMoney.setTextSize(20f);
                }
            }
        });
    }

    private void requestPay(final String type, String price) {
        showLoading(null);
        // A request is sent only for a non-empty amount. Type "1" is Alipay and "2" is WeChat, as
        // mapped in onClicks.
        if (StringUtils.isNotEmpty(price)) {
            HttpManager.INSTANCE.getService().topUpBalance(UserSession.getInstance().getStoredToken(), price, type)
                    .compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    dismissLoading();
                    // Any type other than "2" is treated as Alipay, which reads its order string
                    // from the "result" field; WeChat gets the whole response object.
                    if (type.equals("2")) {
                        wxPay(response);
                    } else {
                        aliPay(response.getString("result"));
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    dismissLoading();
                    ToastUtils.show(errorMsg);

                }
            });
        }
    }

    private void aliPay(String result) {
        // payV2 returns the finished result map synchronously, so it runs on a new thread and
        // hands the map to handler for any view work.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象

            PayTask alipay = new PayTask(RechargeActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> payResultMap = alipay.payV2(result, true);

            Message msg = new Message();
            // what = 1 selects the payment branch of handleMessage; case 2 parses an authorization
            // result instead.
            msg.what = 1;
            msg.obj = payResultMap;
            handler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 参考手册返回一个map，
                    String resultInfo = payResult.getResult();//获取到返回的数据

                    // Only "9000" counts as success. Every other status just dismisses the dialog
                    // after the same 2000 ms delay and posts no PayEvent.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is reported indirectly: the PayEvent(0) posted here reaches
                        // eventPay, which shows the success message and finishes the activity.
                        new Handler().postDelayed(() -> {
                            dismissDialog();
                            EventBus.getDefault().post(new PayEvent(0));
                        }, 2000);
                    } else {
                        new Handler().postDelayed(() -> dismissDialog(), 2000);
                    }


                    break;
                case 2:
                    // This branch posts the same PayEvent(0) as a payment success, so eventPay
                    // handles both outcomes identically.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        new Handler().postDelayed(() -> {
                            dismissDialog();
                            EventBus.getDefault().post(new PayEvent(0));
                        }, 2000);
                    } else {
                        // 其他状态值则为授权失败
                        new Handler().postDelayed(() -> {
                            dismissDialog();
                        }, 2000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void dismissDialog() {
        // The null check covers the case where showMessage has never created the dialog.
        if (null != loadingDialog3) {
            loadingDialog3.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPay(PayEvent payEvent) {

        // An errCode of 0 means success, and any other code shows a failure message and keeps the
        // screen open. Both paths keep the dialog up for 2000 ms before dismissing it, and
        // ThreadMode.MAIN delivers the event on the main thread.
        if (payEvent.errCode == 0) {
            showMessage("充值成功");
            new Handler().postDelayed(() -> {
                dismissDialog();
                finish();
            }, 2000);
        } else {
            showMessage("充值失败");
            new Handler().postDelayed(() -> {
                dismissDialog();
            }, 2000);
        }
    }

    @OnClick({R.id.ll_wxpay, R.id.ll_alipay, R.id.ll_comment_more, R.id.tv_money_start, R.id.tv_money_horizontal, R.id.tv_money_end,
            R.id.tv_commit, R.id.tv_type})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_money_start:
                // Drops the label's last character and puts the rest into etMoney; for example, a
                // 4-character label gives its first 3 characters. The cursor then moves to the end
                // of the text.
                etMoney.setText(tvMoneyStart.getText().toString().substring(0, tvMoneyStart.length() - 1));
                etMoney.setSelection(etMoney.getText().toString().length());
                break;
            case R.id.tv_money_horizontal:
                etMoney.setText(tvMoneyHorizontal.getText().toString().substring(0, tvMoneyHorizontal.length() - 1));
                etMoney.setSelection(etMoney.getText().toString().length());
                break;
            case R.id.tv_money_end:
                etMoney.setText(tvMoneyEnd.getText().toString().substring(0, tvMoneyEnd.length() - 1));
                etMoney.setSelection(etMoney.getText().toString().length());
                break;
            case R.id.ll_comment_more:
                ///跳转推荐充值介绍
                if (ClickUtils.isFastClick()) {
                    return;
                }
                presenter.requestProtocol(AppConstants.categoryId9);
                break;

            case R.id.ll_wxpay:
                payType = "wx";
                selectPayType(false);
                break;
            case R.id.ll_alipay:
                payType = "ali";
                selectPayType(true);

                break;
            case R.id.tv_type:
                // Passes the current mode, and switchPayMode stores the opposite, so each tap
                // toggles between the grid and free entry.
                switchPayMode(isOtherMode);
                break;
            case R.id.tv_commit:
                // Submission is blocked only when tvMoneyAll still reads "0" and etMoney is empty;
                // switchPayMode resets both fields to exactly that state.
                if (tvMoneyAll.getText().toString().equals("0") && !StringUtils.isNotEmpty(etMoney.getText().toString())) {
                    ToastUtils.show("请选择或输入充值金额");
                    return;
                }

                String tempMoney;
                // Typed text takes priority over the preset: with "500" in tvMoneyAll and "250"
                // typed, "250" is sent.
                if (StringUtils.isNotEmpty(etMoney.getText().toString())) {
                    tempMoney = etMoney.getText().toString();
                } else {
                    tempMoney = tvMoneyAll.getText().toString();
                }
                // payType "ali" maps to server type "1" and "wx" maps to "2"; requestPay relies on
                // "2" to choose WeChat.
                switch (payType) {
                    case "ali":
                        requestPay("1", tempMoney);
                        break;
                    case "wx":
                        requestPay("2", tempMoney);
                        break;
                }
                break;
        }
    }

    /**
     * The argument is the mode being left. true returns to the preset grid and clears isOtherMode,
     * while false shows the free-entry area and sets it.
     */
    private void switchPayMode(boolean isOtherMode) {
        if (isOtherMode) {
            tvTitle.setText("推荐充值");
            tvType.setText("其他金额");
            llMoeny.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.GONE);
            tvInfo.setVisibility(StringUtils.isNotEmpty(infoText) ? View.VISIBLE : View.GONE);
            gridview.setVisibility(View.VISIBLE);
            this.isOtherMode = false;
        } else {
            tvTitle.setText("充值金额");
            tvType.setText("推荐金额");
            llMoeny.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            this.isOtherMode = true;
        }
        // Clearing the grid selection, the typed text and tvMoneyAll together stops an amount
        // chosen in one mode from being submitted from the other.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        etMoney.setText("");
        tvMoneyAll.setText("0");
    }


    private void showMessage(String msg) {
        // The dialog is created only once; later calls just change its message and show it again.
        if (null == loadingDialog3) {
            loadingDialog3 = new LoadingDialog2(this);
        }

        loadingDialog3.setMessage(msg);
        loadingDialog3.show();
    }

    private void selectPayType(boolean isAlipay) {
        // The chosen row gets the selected icon and the other row gets the normal wallet icon;
        // payType itself is set by the caller.
        ivAlipay.setImageDrawable(
                isAlipay ? getResources().getDrawable(R.mipmap.ic_course_consu_success) : getResources().getDrawable(R.mipmap.ic_wallet_nor));
        ivWxpay.setImageDrawable(
                isAlipay ? getResources().getDrawable(R.mipmap.ic_wallet_nor) : getResources().getDrawable(R.mipmap.ic_course_consu_success));
    }

    private void wxPay(JSONObject result) {
        //创建支付应用appid
        wxApi = WXAPIFactory.createWXAPI(RechargeActivity.this, "YOUR_WECHAT_APP_ID");


        //注册到我们的应用
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The API object is created and registered on every WeChat payment. If the WeChat client
        // is not installed, the method returns after a toast without sending anything.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }

        try {
            if (null != result) {
                PayReq req = new PayReq();

                // Each request field is copied from the server's lower-case keys. A null response
                // shows a server-error toast, and any exception while building or sending the
                // request is shown with its message.
                req.appId = result.getString("appid");
                req.partnerId = result.getString("partnerid");
                req.prepayId = result.getString("prepayid");

                //支付Package

                req.packageValue = result.getString("package");
                //微信随机字符串
                req.nonceStr = result.getString("noncestr");
                //时间戳
                req.timeStamp = result.getString("timestamp");
                //签名
                req.sign = result.getString("sign");

                wxApi.sendReq(req);
            } else {
                ToastUtils.show("服务器请求错误，微信支付失败");
            }
        } catch (Exception e) {
            ToastUtils.show("微信支付异常：" + e.getMessage());
        }
    }

    @Override
    public void openProtocol(String content) {
        // The presenter calls this after requestProtocol; it opens the protocol page for the same
        // categoryId9 with the received content.
        ActivityNavigator.openAboutProtocol(context, AppConstants.categoryId9, content);
    }
}
