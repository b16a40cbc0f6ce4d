/*
 * Connects a CouponDialog to its inflated view. The constructor looks up the coupon and close
 * images and gives the close and obtain views debouncing click listeners that forward to onClicks.
 * The target and both clicked views are kept in fields so that unbind can clear them later. Each
 * binding supports only one unbind call.
 */
package com.symerex.bayin.main.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class CouponDialog_ViewBinding implements Unbinder
{
    private CouponDialog target;

    private View closeView;
    private View obtainView;

    public CouponDialog_ViewBinding(final CouponDialog target, View view)
    {
        this.target = target;

        target.ivCoupon = Utils.findRequiredViewAsType(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
        // The close view is both a bound field and a click target, so it is found once and then
        // cast, instead of being looked up twice.
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onClicks'");
        target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClicks(view);
            }
        });
        View obtainView = Utils.findRequiredView(view, R.id.iv_obtain, "method 'onClicks'");
        this.obtainView = obtainView;
        obtainView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClicks(view);
            }
        });

    }

    @Override
    public void unbind()
    {
        CouponDialog target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCoupon = null;
        target.ivClose = null;

        // Removing the listeners drops the anonymous classes that capture target, so they no
        // longer reach the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        obtainView.setOnClickListener(null);
        obtainView = null;

    }
}
