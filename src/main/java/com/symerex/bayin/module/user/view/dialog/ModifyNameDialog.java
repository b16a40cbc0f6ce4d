/*
 * A dialog fragment whose name edit box and two image buttons are filled in by id, with taps on
 * both buttons delivered to onViewClicked, which receives the tapped view.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;

public class ModifyNameDialog extends DialogFragment {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_name_cancle)
    ImageView ivNameCancle;
    @BindView(R.id.iv_name_sure)
    ImageView ivNameSure;

    @OnClick({R.id.iv_name_cancle, R.id.iv_name_sure})
    public void onViewClicked(View view) {
        throw null;
    }
}
