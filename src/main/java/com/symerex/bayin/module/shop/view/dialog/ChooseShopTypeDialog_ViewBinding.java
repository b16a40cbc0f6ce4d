/*
 * Connects a ChooseShopTypeDialog to the views of its inflated layout and detaches them again. The
 * constructor looks up each annotated view by id in source, checks its type and stores it in the
 * dialog's field. The three clickable views also get a debouncing listener that forwards to
 * onViewClicked. Those views are kept in private fields so unbind can remove their listeners after
 * clearing every dialog field; a second unbind throws.
 */
package com.symerex.bayin.module.shop.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayin.R;

public class ChooseShopTypeDialog_ViewBinding implements Unbinder {
    private ChooseShopTypeDialog target;

    /**
     * Kept only so unbind can detach the listener from this same view.
     */
    private View viewNumReduce;

    private View viewNumAdd;

    private View viewCommit;

    public ChooseShopTypeDialog_ViewBinding(final ChooseShopTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        // Views that are both fields and click targets are found once and then cast, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_num_reduce, "field 'ivNumReduce' and method 'onViewClicked'");
        target.ivNumReduce = Utils.castView(view, R.id.iv_num_reduce, "field 'ivNumReduce'", ImageView.class);
        viewNumReduce = view;
        // The debouncing listener drops a click that follows another too closely, then passes the
        // view on, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_num_add, "field 'ivNumAdd' and method 'onViewClicked'");
        target.ivNumAdd = Utils.castView(view, R.id.iv_num_add, "field 'ivNumAdd'", ImageView.class);
        viewNumAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The description spells the field name with a unicode escape; it appears only in error
        // messages.
        target.tv_¥ = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_\u00a5'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseShopTypeDialog target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvNums = null;
        target.ivNumReduce = null;
        target.tvNum = null;
        target.ivNumAdd = null;
        target.lvType = null;
        target.tvCommit = null;
        target.tv_¥ = null;

        // Removing the listeners stops the views from calling into a dialog whose fields are now
        // null.
        viewNumReduce.setOnClickListener(null);
        viewNumReduce = null;
        viewNumAdd.setOnClickListener(null);
        viewNumAdd = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
