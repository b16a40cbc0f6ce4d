/*
 * A dialog holding a RecyclerView and three buttons, whose clicks the ButterKnife binding routes
 * to onViewClicked.
 */
package com.symerex.bayin.module.musical.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;

public class ScreenCommodityDialog extends Dialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @OnClick({R.id.iv_cancle, R.id.tv_confirm, R.id.tv_clear})
    public void onViewClicked(View view) {
        // Dispatches by view id. Only iv_cancle has an action, which is dismiss; tv_confirm and
        // tv_clear return without changing the dialog.
        switch (view.getId()) {
            case R.id.iv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:

                break;
            case R.id.tv_clear:

                break;
        }
    }

    /**
     * Protected, so only this package or a subclass can create the dialog.
     */
    protected ScreenCommodityDialog(Context context) {
        super(context);
    }
}
