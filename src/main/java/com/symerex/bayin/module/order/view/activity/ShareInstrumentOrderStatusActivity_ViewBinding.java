/*
 * Connects the views of ShareInstrumentOrderStatusActivity to its fields and click handler. The
 * constructor looks up every bound view by ID in the source view, and it gives the prompt row, the
 * cancel button and the commit button debounced click listeners that all forward to onViewClicked.
 * Those three views are also kept here so that unbind can remove their listeners. unbind then
 * clears every field of the target, and it can run only once.
 */
package com.symerex.bayin.module.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class ShareInstrumentOrderStatusActivity_ViewBinding implements Unbinder {
    private ShareInstrumentOrderStatusActivity target;

    private View promptView;
    private View cancelView;
    private View commitView;

    /**
     * Must run after the layout is set, because each lookup requires the ID to exist in source; a
     * missing ID or a view of the wrong type throws instead of leaving the field null.
     */
    public ShareInstrumentOrderStatusActivity_ViewBinding(final ShareInstrumentOrderStatusActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views, which need both the field cast and a listener.
        View view;
        // findRequiredViewAsType performs the lookup and the cast in one call; the quoted field
        // name only appears in the error message when the lookup fails.
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRentDate = Utils.findRequiredViewAsType(source, R.id.tv_rent_date, "field 'tvRentDate'", TextView.class);
        target.llRemindTime = Utils.findRequiredViewAsType(source, R.id.ll_remind_time, "field 'llRemindTime'", LinearLayout.class);
        target.tvRemindAddress = Utils.findRequiredViewAsType(source, R.id.tv_remind_address, "field 'tvRemindAddress'", TextView.class);
        target.tvRemindName = Utils.findRequiredViewAsType(source, R.id.tv_remind_name, "field 'tvRemindName'", TextView.class);
        target.tvRemindDate = Utils.findRequiredViewAsType(source, R.id.tv_remind_date, "field 'tvRemindDate'", TextView.class);
        target.llRemindInfo = Utils.findRequiredViewAsType(source, R.id.ll_remind_info, "field 'llRemindInfo'", LinearLayout.class);
        target.tvRemindHint = Utils.findRequiredViewAsType(source, R.id.tv_remind_hint, "field 'tvRemindHint'", TextView.class);
        target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.ivCoverBig =
                Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrompt = Utils.findRequiredViewAsType(source, R.id.iv_prompt, "field 'ivPrompt'", ImageView.class);
        target.iv_prompt_more = Utils.findRequiredViewAsType(source, R.id.iv_prompt_more, "field 'iv_prompt_more'", ImageView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        // A view bound to both a field and the click method is found once and then cast, so the
        // same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_prompt, "field 'llPrompt' and method 'onViewClicked'");
        target.llPrompt = Utils.castView(view, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
        // Kept so unbind can remove the listener even after the target's field has been cleared.
        promptView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot, for example,
        // open two logistics dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tvActuPrice = Utils.findRequiredViewAsType(source, R.id.tv_actu_price, "field 'tvActuPrice'", TextView.class);
        // The cancel button follows the same find, cast, keep and listen steps as the prompt row,
        // and its clicks also go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_order_cancle, "field 'tvOrderCancle' and method 'onViewClicked'");
        target.tvOrderCancle = Utils.castView(view, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit button is wired the same way; all three listeners share onViewClicked, which
        // tells them apart by view ID.
        view = Utils.findRequiredView(source, R.id.tv_order_commit, "field 'tvOrderCommit' and method 'onViewClicked'");
        target.tvOrderCommit = Utils.castView(view, R.id.tv_order_commit, "field 'tvOrderCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These plain views are bound after the click views, and none of them gets a listener.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.llSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_sale_price, "field 'llSalePrice'", LinearLayout.class);
    }

    /**
     * Releases the activity and its views so that nothing here keeps them alive after the screen
     * is gone.
     */
    @Override
    public void unbind() {
        ShareInstrumentOrderStatusActivity target = this.target;
        // A second call throws IllegalStateException, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before the fields are cleared, so a repeated call
        // fails at the check above.
        this.target = null;


        // Every injected field is set back to null; any later use of these fields in the activity
        // would throw a NullPointerException.
        target.tvAddressName = null;
        target.tvPhone = null;
        target.tvDefault = null;
        target.llAdd = null;
        target.tvAddress = null;
        target.tvRentDate = null;
        target.llRemindTime = null;
        target.tvRemindAddress = null;
        target.tvRemindName = null;
        target.tvRemindDate = null;
        target.llRemindInfo = null;
        target.tvRemindHint = null;
        target.llRemind = null;
        target.tvSchoolName = null;
        target.ivCoverBig = null;
        target.ivType = null;
        target.tvTitle = null;
        target.tvTag = null;
        target.tvTip = null;
        target.tvPrice = null;
        target.ivPrompt = null;
        target.iv_prompt_more = null;
        target.tvPrompt = null;
        target.llPrompt = null;
        target.tvOrderNum = null;
        target.tvOrderTime = null;
        target.tvTotalPrice = null;
        target.tvSalePrice = null;
        target.tvActuPrice = null;
        target.tvOrderCancle = null;
        target.tvOrderCommit = null;
        target.llBottom = null;
        target.rlContent = null;
        target.llSalePrice = null;

        // Listeners are removed from the kept views, and those references are then dropped, so the
        // views no longer call into the activity.
        promptView.setOnClickListener(null);
        promptView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
