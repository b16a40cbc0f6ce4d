/*
 * Shows a coupon pop-up as a DialogFragment. onCreateView inflates the layout and has ButterKnife
 * bind the two image fields and the click handler, after which a click on the close image
 * dismisses the dialog.
 */
package com.symerex.bayin.main.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;

public class CouponDialog extends DialogFragment
{

    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_coupon, container, false);
        // Binding has to follow inflation, because the lookups for ivCoupon, ivClose and the
        // clickable views search inside this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.iv_obtain})
    public void onClicks(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.iv_obtain:
                break;
        }
    }

}
