/*
 * Binds the course-card ViewHolder's nine views by id from the item view into the holder's fields.
 * unbind nulls each field once and throws if it is called again.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

public class CurriculumMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurriculumMainAdapter.ViewHolder target;

  public CurriculumMainAdapter$ViewHolder_ViewBinding(CurriculumMainAdapter.ViewHolder target,
      View source) {
    // Each lookup below is required and type-checked. If an id is missing or the view is of
    // another type, construction fails.
    this.target = target;

    // Here ll_more must be a TextView, although the holder in LessonsViewHolder binds the same id
    // name as a LinearLayout. Each holder inflates its own layout.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    // The quoted text is used only in the error message raised when tv_1 is not found. It does not
    // affect which view is bound.
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_¥'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumMainAdapter.ViewHolder target = this.target;
    // The target is nulled first, so any later call throws before it touches the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tagFlow = null;
    target.tvSchoolName = null;
    target.tvDistance = null;
    target.tvMoney = null;
    target.tvPriceType = null;
    target.tvCurrency = null;
  }
}
