/*
 * Declares a dialog fragment with a text view, a circular image view and two image views bound
 * through ButterKnife. Clicks on all four views are routed to one handler, onViewClicked.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyHeadDialog extends DialogFragment {
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_head_cancle)
    ImageView ivHeadCancle;
    @BindView(R.id.iv_head_sure)
    ImageView ivHeadSure;

    @OnClick({R.id.tv_head, R.id.iv_head_cancle, R.id.iv_head_sure, R.id.iv_head})
    public void onViewClicked(View view) {
        throw null;
    }
}
