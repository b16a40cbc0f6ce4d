/*
 * Connects a VideoDetailsFragment to its inflated layout. The constructor finds each view by id,
 * checks its type, stores it in the fragment's matching field and hooks the favorites icon to
 * onClicks. unbind reverses this by clearing every field and the click listener, and it can run
 * only once per binding.
 */
package com.symerex.bayin.module.course.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;

public class VideoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as cleared.
   */
  private VideoDetailsFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's fields are
   * nulled.
   */
  private View favoritesView;

  public VideoDetailsFragment_ViewBinding(final VideoDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type; the quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    // The description names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_favorites, "field 'ivFavorites' and method 'onClicks'");
    target.ivFavorites = Utils.castView(view, R.id.iv_favorites, "field 'ivFavorites'", ImageView.class);
    favoritesView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherSchool = Utils.findRequiredViewAsType(source, R.id.tv_teacher_school, "field 'tvTeacherSchool'", TextView.class);
    target.tvVideoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'tvVideoDate'", WebView.class);
    target.tvSchoolDate = Utils.findRequiredViewAsType(source, R.id.tv_school_date, "field 'tvSchoolDate'", WebView.class);
    target.tvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tvTeacherInfo'", TextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.llLession = Utils.findRequiredViewAsType(source, R.id.ll_lession, "field 'llLession'", LinearLayout.class);
    target.tvSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_school_type, "field 'tvSchoolType'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVideoNum = null;
    target.tvStudyNum = null;
    target.ivFavorites = null;
    target.ivHead = null;
    target.tvTeacherName = null;
    target.tvTeacherSchool = null;
    target.tvVideoDate = null;
    target.tvSchoolDate = null;
    target.tvTeacherInfo = null;
    target.llTeacher = null;
    target.llSchool = null;
    target.llLession = null;
    target.tvSchoolType = null;

    // Dropping the listener releases the anonymous class's reference to the fragment.
    favoritesView.setOnClickListener(null);
    favoritesView = null;
  }
}
