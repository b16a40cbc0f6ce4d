/*
 * Resolves the nine views of a course card with price and tags from source by resource id,
 * checking each view's type, and stores them into MyCollectionCourseAdapter.ViewHolder; unbind
 * sets all nine back to null. The constructor does the lookups in one pass, and a failure on any
 * of them stops it. unbind works only once: target is cleared before the fields, so calling it
 * again throws IllegalStateException.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class MyCollectionCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCollectionCourseAdapter.ViewHolder target;

    public MyCollectionCourseAdapter$ViewHolder_ViewBinding(MyCollectionCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // tagFlow must be a TagFlowLayout from the app's own flowlayout package, not just any
        // ViewGroup.
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
        // llMoeny is bound as a RelativeLayout, so the layout's ll_moeny view must be one.
        target.llMoeny = Utils.findRequiredViewAsType(source, R.id.ll_moeny, "field 'llMoeny'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionCourseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
        target.tvSchoolName = null;
        target.tvAddress = null;
        target.tagFlow = null;
        target.tv1 = null;
        target.tvMoney = null;
        target.tvMoneyType = null;
        target.llMoeny = null;
    }
}
