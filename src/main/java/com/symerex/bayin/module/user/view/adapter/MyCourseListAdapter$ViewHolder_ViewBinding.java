/*
 * Looks up each view of a course row by id in the given root view, casts it to the field's
 * declared type and stores it in the matching field of MyCourseListAdapter.ViewHolder. unbind
 * reverses this by nulling every one of those fields. ButterKnife.bind(this, itemView) in the
 * holder's onInitializeView is what reaches this constructor.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class MyCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseListAdapter.ViewHolder target;

  public MyCourseListAdapter$ViewHolder_ViewBinding(MyCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException, whose message uses the quoted field
    // description, when the id is missing from the row or the view is not of the requested type,
    // so a layout change must keep these ids and types.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.rlCoverBig = Utils.findRequiredViewAsType(source, R.id.rl_cover_big, "field 'rlCoverBig'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing, because the first call
    // already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvStatus = null;
    target.ivCover = null;
    target.ivType = null;
    target.rlCoverBig = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
  }
}
