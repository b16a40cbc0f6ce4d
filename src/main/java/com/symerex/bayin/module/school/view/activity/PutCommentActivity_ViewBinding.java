/*
 * Binds PutCommentActivity's view fields by id and sends clicks on the commit button to
 * onViewClicked. The constructor resolves each required view, failing if one is missing or of the
 * wrong type. It keeps the commit view so unbind can detach its listener. unbind nulls every bound
 * field and throws if called a second time.
 */
package com.symerex.bayin.module.school.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.symerex.bayin.R;

public class PutCommentActivity_ViewBinding implements Unbinder {
  private PutCommentActivity target;

  private View commitView;

  public PutCommentActivity_ViewBinding(final PutCommentActivity target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", ScaleRatingBar.class);
    // The commit button has no field in the activity, so it is looked up only to attach the
    // debounced listener. That listener filters rapid repeat taps before onViewClicked runs its
    // own fast-click check.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PutCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tvSellerName = null;
    target.ivCoverBig = null;
    target.ivType = null;
    target.tvSchoolName = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.ratingBar = null;

    // The anonymous listener captures target, so removing it drops the button's reference to the
    // activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
