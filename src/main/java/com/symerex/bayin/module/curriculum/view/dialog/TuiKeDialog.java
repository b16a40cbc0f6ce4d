/*
 * A full-width dialog shows lesson counts taken from info. On confirm, it sends a refund order
 * request for the stored course, school and student. On success it posts a ConfirmEvent, opens the
 * apply-success screen and dismisses. On failure it shows the server message as a toast and stays
 * open. The four values arrive through the constructor and are also written to the arguments;
 * onCreateView reads them back from there when the fields are empty, then binds the views and
 * wires the buttons.
 */
package com.symerex.bayin.module.curriculum.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.ConfirmEvent;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class TuiKeDialog extends DialogFragment {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Only the keys text1, text2 and text3 are read from this object.
     */
    private JSONObject info;
    private String courseId;
    private String schoolId;
    private String studentId;

    /**
     * The system uses this constructor when it recreates the dialog. The fields then stay null
     * until onCreateView restores them from the arguments.
     */
    public TuiKeDialog() {
    }

    /**
     * The annotation silences the lint warning about a fragment constructor that takes arguments.
     */
    @SuppressLint("ValidFragment")
    public TuiKeDialog(String courseId, String schoolId, String studentId, JSONObject info) {
        this.courseId = courseId;
        this.schoolId = schoolId;
        this.studentId = studentId;
        this.info = info;
        // Kept in the arguments too, for the system to rebuild the dialog with the no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("schoolId", schoolId);
        bundle.putString("studentId", studentId);
        bundle.putSerializable("info", info);
        setArguments(bundle);
    }


    /**
     * ButterKnife must have bound the views, and info must be set, before this runs. onCreateView
     * guarantees both.
     */
    private void initViews() {
        // text1 follows the total-lessons label; text2 and text3 are joined directly after the
        // pending-lessons label.
        tvInfo.setText("课程总课时：" + info.getString("text1") + "节    未核销课时：" + info.getString("text2") + "" +
                info.getString("text3") + "");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request sends the course id, the literal "1", the school id and the student
                // id. The shared transformer is applied before subscribing.
                HttpManager.INSTANCE.getService().refundOrder(courseId, "1", schoolId, studentId)
                        .compose(HttpManager.INSTANCE.transformer())
                        .subscribe(new BaseObserver<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject stringPageData) {
                                // The event is posted before navigating, so subscribers learn of
                                // the refund even though the dialog is about to close.
                                EventBus.getDefault().post(new ConfirmEvent());
                                ActivityNavigator.openApplySuccess(getActivity(), "");
                                dismiss();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // The dialog is not dismissed here, so the user can retry or
                                // cancel.
                                ToastUtils.show(msg);
                            }
                        });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_tuike, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window background lets the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        //满宽度
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
        // A null info means the dialog was rebuilt through the no-argument constructor, so all
        // four values are read back from the arguments.
        if (info == null && getArguments() != null) {
            courseId = getArguments().getString("courseId");
            schoolId = getArguments().getString("schoolId");
            studentId = getArguments().getString("studentId");
            info = (JSONObject) getArguments().getSerializable("info");
        }
        // This runs only after the restore, because initViews reads info and the three ids.
        initViews();
        return view;
    }
}
