/*
 * Shows a bottom-anchored dialog that lists coupons through a CouponAdapter and reports the user's
 * choice. A coupon tap closes the dialog and passes the coupon id and position to the
 * DiscountSelectListener. The close button dismisses, clears every coupon's selection flag and
 * reports a cleared selection. setSelectListener must be called before either action, as both call
 * the listener directly.
 */
package com.symerex.bayin.module.shop.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.shop.view.adapter.CouponAdapter;

import java.util.List;

public class DiascoutDialog extends Dialog {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.listview)
    ListView listview;
    Context context;
    private List<DiscountModel.CouponList.Model> coupons;
    private CouponAdapter adapter;
    private DiscountSelectListener selectListener;

    public DiascoutDialog(Context context, List<DiscountModel.CouponList.Model> coupons) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        this.coupons = coupons;
        initView();
    }

    private void setupAdapter() {
        // The adapter is created once and gets the dialog's own list reference, so selection flags
        // land on the caller's models.
        if (adapter == null) {
            adapter = new CouponAdapter(context, coupons);
        }
        adapter.setClickListener((couponId, position) -> {
            // Dismisses before forwarding, so the listener runs with the dialog already closing.
            dismiss();
            selectListener.onCouponSelected(couponId, position);
        });
        listview.setAdapter(adapter);
    }

    private void initView() {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.diascout_dialog, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setupAdapter();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
        // Clearing the flags means the next show starts with no coupon marked.
        adapter.clearSelection();
        selectListener.onClearSelection();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setSelectListener(DiscountSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface DiscountSelectListener {
        void onClearSelection();

        void onCouponSelected(String couponId, int position);
    }
}
