/*
 * Collects a reason for giving up a lesson or order and sends it through the service's refundOrder
 * or cancelAppointment call, chosen by the type extra read in onCreate. A grid of six preset
 * reasons reports taps through the adapter listener, which stores the picked position and name. A
 * free-text box shows a live length counter. The title-bar menu action first checks that a reason
 * or some text exists. On the refund path a successful response opens a confirmation dialog, and a
 * later ConfirmEvent closes this screen; on the other path success opens the success screen
 * directly.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.NoScrollGridView;
import com.symerex.bayin.module.curriculum.view.adapter.ApplyRetreatAdapter;
import com.symerex.bayin.module.curriculum.view.dialog.TuiKeDialog;
import com.symerex.bayin.module.user.model.ConfirmEvent;
import com.symerex.bayin.module.user.model.MonryListModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.fastjson.JSONObject;

public class ApplyRetreatActivity extends BaseActivity {

    /**
     * Read from the intent once in onCreate, where it selects both the menu action and the last
     * reason item; it must be non-null when equals is called on it.
     */
    private String type;

    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Name of the grid item last tapped; it stays null until the user taps one and is sent
     * unchanged to refundOrder.
     */
    private String reason;
    private String lessonId;
    private String appointmentId;
    private String timeId;
    private String orderId;
    /**
     * Position of the tapped grid item, defaulting to 0; submitRetreat sends it as the reason
     * code, so typing text without tapping a reason submits 0.
     */
    private int selectedIndex;

    /**
     * Created on the first successful refundOrder response and reused afterwards.
     */
    TuiKeDialog retreatDialog;
    /**
     * Snapshot of the text box taken when checkRetreat starts, so the dialog receives the same
     * text that was sent.
     */
    private String extraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_retreat);
        // Must follow setContentView because binding looks the views up in the inflated layout;
        // the menu actions and the text watcher below rely on these fields.
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("order_id");
        lessonId = getIntent().getStringExtra("lesson_id");
        appointmentId = getIntent().getStringExtra("appointment_id");
        timeId = getIntent().getStringExtra("time_id");
        if (type.equals("")) {
            initTitleWithMenu("", "", view -> {
                // Blocks only when both the text box and the tapped reason are empty; either one
                // alone lets the request go out.
                if (!StringUtils.isNotEmpty(etContent.getText().toString()) && !StringUtils.isNotEmpty(reason)) {
                    ToastUtils.show("");
                } else {
                    // The refund path always passes "0" as the first-apply argument.
                    checkRetreat("0");
                }
            });
        } else {
            initTitleWithMenu("", "", view -> {
                if (!StringUtils.isNotEmpty(etContent.getText().toString()) && !StringUtils.isNotEmpty(reason)) {
                    ToastUtils.show("");
                } else {
                    if (selectedIndex == 6 && StringUtils.isEmpty(etContent.getText().toString())) {
                        ToastUtils.show("请输入其他原因");
                    } else {
                        submitRetreat();
                    }
                }
            });
        }
        // Six reason items in all, five fixed and a last one chosen by type; all start unselected,
        // so nothing counts as picked until a tap.
        List<MonryListModel> list = new ArrayList<>();
        list.add(new MonryListModel("", false));
        list.add(new MonryListModel("", false));
        list.add(new MonryListModel("", false));
        list.add(new MonryListModel("", false));
        list.add(new MonryListModel("", false));
        if (type.equals("")) {
            list.add(new MonryListModel("", false));
        }else {
            list.add(new MonryListModel("", false));
        }

        ApplyRetreatAdapter adapter = new ApplyRetreatAdapter(this, list);

        // Only records the tap; no request is sent until the menu action fires.
        adapter.setListener(new ApplyRetreatAdapter.OnAmountSelectedListener() {
            @Override
            public void onAmountSelected(int position, String name) {
                selectedIndex = position;
                reason = name;
            }
        });

        gridview.setAdapter(adapter);

        watchContentLength();
    }

    /**
     * 退课
     */
    private void submitRetreat() {
        // Sends the lesson, appointment and time ids, the tapped position as a string, and the raw
        // text; on failure it only shows the server message and keeps the screen open for another
        // try.
        HttpManager.INSTANCE
                .getService()
                .cancelAppointment(lessonId,
                        appointmentId, timeId,
                        String.valueOf(selectedIndex),
                        etContent.getText().toString()).compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {

                        ActivityNavigator.openApplySuccess(ApplyRetreatActivity.this, "");
                        // Closing this screen after opening the success screen keeps it out of the
                        // back stack.
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * 监听文本变化
     */
    private void watchContentLength() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 200 characters the counter stops updating and keeps its last value; the
                // text itself is not cut here.
                if (s.length() > 200) {
                    return;
                }

                tvNum.setText(s.length() + "/200");
            }
        });
    }

    private void checkRetreat(String is_first_apply) {
        extraInfo = etContent.getText().toString();
        HttpManager.INSTANCE
                .getService()
                .refundOrder(orderId, is_first_apply, reason, extraInfo).compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Built from the first response's order id, reason, text and result; later
                        // successes show the same instance again without passing in new values.
                        if (retreatDialog == null) {
                            retreatDialog = new TuiKeDialog(orderId, reason, extraInfo
                                    , result);
                        }
                        retreatDialog.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Runs on the main thread when a ConfirmEvent is posted, ending the refund flow by closing
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirm(ConfirmEvent event) {
        finish();
    }
}
