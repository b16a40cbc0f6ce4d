/*
 * Shows the details of one course booking. The user and order ids come from the launching intent.
 * onCreate reads "user_id" and "order_id" and creates the presenter. Each onResume asks the
 * presenter to load the detail. The presenter answers through showDetail, which replaces the
 * loading view with the content, sets the title menu, fills the text fields, draws the verify code
 * as a QR image and computes the remaining sessions. courseModel holds the last loaded detail for
 * the cancel menu and the phone button.
 */
package com.symerex.bayin.module.user.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.mvp.user.presenter.CourseSubscribePresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.QrCodeUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.user.model.CourseSubModel;

/****************************************************
 * 课程预约详情
 ****************************************************/

public class CourseSubscribeActivity extends BaseActivity implements CourseSubscribePresenter.CourseSubscribeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cover_big)
    RoundedImageView ivCoverBig;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    @BindView(R.id.tv_school_address)
    TextView tvSchoolAddress;
    @BindView(R.id.tv_verifycode)
    TextView tvVerifycode;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;

    private CourseSubscribePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("user_id");
        orderId = getIntent().getStringExtra("order_id");
        // The presenter is created here because onResume, which always runs after onCreate, uses
        // it to load data.
        presenter = new CourseSubscribePresenter(this);
    }

    private String userId;
    private String orderId;
    private CourseSubModel courseModel;

    @Override
    public void showDetail(final CourseSubModel entity) {
        rlContent.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        courseModel = entity;
        // When judge_code is empty, the menu reads "核销记录" and opens the write-off record list for
        // orderId.
        if (entity.judge_code.equals("")) {
            initTitleWithMenuColor("预约详情", "核销记录", getResources().getColor(R.color.c_fbf0c9), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWriteRecord(context, orderId);
                }
            });
        } else if (entity.judge_code.equals("")) {
            initTitleWithMenuColor("预约详情", "取消预约", getResources().getColor(R.color.black40), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (courseModel.appointment != null)
                        ActivityNavigator.openApplyRetreatWithLesson(context, "",
                                courseModel.lesson_id, courseModel.appointment.id, courseModel.appointment.time_id);
                }
            });
        } else {
            // Every other judge_code value also gets the "核销记录" menu with the same color and
            // action.
            initTitleWithMenuColor("预约详情", "核销记录", getResources().getColor(R.color.c_fbf0c9), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openWriteRecord(context, orderId);
                }
            });
        }
        // lesson is optional. When it is null, the title, cover and school fields keep whatever
        // they showed before.
        if (entity.lesson != null) {
            tvTitle.setText(entity.lesson.title);
            ImageLoader.loadImage(entity.lesson.lessonimg, ivCoverBig);
            tvSchool.setText(entity.lesson.in_title);
            tvSchoolAddress.setText(entity.lesson.in_address);
        }
        tvVerifycode.setText(entity.verifycode);
        // The QR image is built only for a non-empty verify code. Otherwise a fixed placeholder
        // image is shown.
        if (StringUtils.isNotEmpty(entity.verifycode)) {
            QrCodeUtils.Builder builder = QrCodeUtils.builder(entity.verifycode);
            // As ARGB ints, -0x1 is 0xFFFFFFFF (opaque white) and -0x1000000 is 0xFF000000 (opaque
            // black).
            builder.setBackgroundColor(-0x1);
            builder.setForegroundColor(-0x1000000);
            builder.setSize(300);
            builder.into(ivZxing);
        } else {
            ivZxing.setImageResource(R.mipmap.sub_group);
        }

        tvTeacher.setText(entity.teachers);
        // With no lesson, the time text is set to null.
        tvTime.setText(entity.lesson != null ? entity.lesson.detailtime : null);

        // Both counts must be non-empty and numeric, or parseInt throws NumberFormatException. For
        // example, total_num "10" and stock_used "4" show 6 remaining and 4 used.
        if (StringUtils.isNotEmpty(entity.order.stock_used) && StringUtils.isNotEmpty(entity.order.total_num)) {

            int total_num = Integer.parseInt(entity.order.total_num);
            int stock_used = Integer.parseInt(entity.order.stock_used);
            int sy_num = total_num - stock_used;
            tvNumber.setText("" + sy_num + "");
            tvCourseNum.setText("" + stock_used + "");
        } else {
            // If either count is empty, the raw total is shown and the used count is cleared.
            // String concatenation turns a null total_num into the text "null".
            tvNumber.setText("" + entity.order.total_num + "");
            tvCourseNum.setText("");
        }


    }

    @OnClick({R.id.iv_phone})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // ACTION_DIAL opens the dialer with in_tel filled in but does not place the call.
                // courseModel and its lesson must already be loaded.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + courseModel.lesson.in_tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after the user returns from the cancel or
        // write-off screens.
        presenter.loadDetail(userId, orderId);
    }
}
