/*
 * Connects a head-image dialog to its layout. It looks up four views by id and stores each in the
 * matching field of the dialog. Taps on all four go to the dialog's single onViewClicked handler,
 * which tells them apart by the view passed in. The views are also kept here so unbind can later
 * detach their listeners and drop every reference; after that the dialog's fields are null and
 * must not be used.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyHeadDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and used as the sign that the bindings were already cleared.
     */
    private ModifyHeadDialog target;

    private View ivHeadView;
    private View tvHeadView;
    private View ivHeadCancleView;
    private View ivHeadSureView;

    public ModifyHeadDialog_ViewBinding(final ModifyHeadDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and castView throws if the view
        // found is not the expected type, so a layout mismatch fails here rather than later.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
        target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextView.class);
        tvHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_cancle, "field 'ivHeadCancle' and method 'onViewClicked'");
        target.ivHeadCancle = Utils.castView(view, R.id.iv_head_cancle, "field 'ivHeadCancle'", ImageView.class);
        ivHeadCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_sure, "field 'ivHeadSure' and method 'onViewClicked'");
        target.ivHeadSure = Utils.castView(view, R.id.iv_head_sure, "field 'ivHeadSure'", ImageView.class);
        ivHeadSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyHeadDialog target = this.target;
        // A second unbind is rejected instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvHead = null;
        target.ivHeadCancle = null;
        target.ivHeadSure = null;

        // Listeners are removed because each one refers to the dialog; leaving them would keep the
        // dialog reachable through the views.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvHeadView.setOnClickListener(null);
        tvHeadView = null;
        ivHeadCancleView.setOnClickListener(null);
        ivHeadCancleView = null;
        ivHeadSureView.setOnClickListener(null);
        ivHeadSureView = null;
    }
}
