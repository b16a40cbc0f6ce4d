/*
 * Holds the views of a video's detail page: title, video and study counts, a favorites icon,
 * teacher and school info, and two WebViews. VideoDetailsFragment_ViewBinding fills these fields
 * from the layout and routes favorites-icon taps to onClicks. The CourseCallback results from
 * CourseDetailPresenter arrive in this fragment.
 */
package com.symerex.bayin.module.course.view.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.course.presenter.CourseDetailPresenter;

/**
 * 视频详情
 */
public class VideoDetailsFragment extends LazyFragment implements CourseDetailPresenter.CourseCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.iv_favorites)
    ImageView ivFavorites;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_school)
    TextView tvTeacherSchool;
    /**
     * A WebView, not a TextView, so its content is loaded, not set with setText.
     */
    @BindView(R.id.tv_video_date)
    WebView tvVideoDate;
    @BindView(R.id.tv_school_date)
    WebView tvSchoolDate;
    @BindView(R.id.tv_teacher_info)
    TextView tvTeacherInfo;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_lession)
    LinearLayout llLession;
    @BindView(R.id.tv_school_type)
    TextView tvSchoolType;

    /**
     * Invoked through the binding's debounced listener on the favorites icon.
     */
    @OnClick(R.id.iv_favorites)
    public void onClicks() {
        throw null;
    }
}
