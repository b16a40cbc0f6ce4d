package com.symerex.bayin.main.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.symerex.bayin.R;

public class CouponDialog extends DialogFragment
{

    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Called from the debounced listeners set up in CouponDialog_ViewBinding, so a new id here
     * also needs a listener there.
     */
    @OnClick({R.id.iv_close, R.id.iv_obtain})
    public void onClicks(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_close:
                this.d();
                break;
            case R.id.iv_obtain:
                break;
        }
    }

}
