/*
 * Shows the details of a pending course booking and lets the user confirm it. onCreate reads the
 * user, teacher, time and order ids from the intent, creates CourseOrderPresenter and asks it to
 * load the order. onOrderLoaded keeps the result in orderDetail, reveals llContent and fills the
 * views. The title's confirm action submits only after orderDetail is set, since it needs
 * institution_id from it, and onOrderSubmitted then opens the course booking screen. The refund
 * row sends the user back to teacher selection and closes this screen.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.school.bean.CourseOrder;
import com.symerex.bayin.school.presenter.CourseOrderPresenter;

public class TeacherTimeConfirmActivity extends BaseActivity implements CourseOrderPresenter.CourseOrderView {

    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_foundation)
    TextView tvFoundation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * All four come from the intent and are passed on unchanged to the presenter and the
     * navigator.
     */
    private String userId, teacherId, timeId, orderId;
    private CourseOrderPresenter presenter;
    /**
     * Null until onOrderLoaded runs; the confirm action checks it before submitting.
     */
    private CourseOrder orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_time_confirm);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("user_id");
        teacherId = getIntent().getStringExtra("teacher_id");
        timeId = getIntent().getStringExtra("time_id");
        orderId = getIntent().getStringExtra("order_id");
        initTitleWithMenuColor("课程预约", "确认预约", getResources().getColor(R.color.black40), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping confirm before the order has loaded does nothing, because institution_id
                // can only be read from the loaded order.
                if (orderDetail == null) {
                    return;
                }
                presenter.submitOrder(userId, teacherId, timeId, orderDetail.institution_id, orderId);
            }
        });

        // Assigned after the title listener is installed; that works because the listener reads
        // the field only when clicked.
        presenter = new CourseOrderPresenter(this);
        presenter.loadOrder(userId,teacherId,timeId,orderId);
    }

    @OnClick(R.id.ll_refund)
    public void onClicks() {
        // Reopens teacher selection with the same user and order, then finishes so this screen
        // does not stay on the back stack.
        ActivityNavigator.openTeacherSubscribe(this, userId,orderId);
        this.finish();
    }

    @Override
    public void onOrderLoaded(CourseOrder orderDetail) {
        // The content block becomes visible only once order data has arrived.
        llContent.setVisibility(View.VISIBLE);
        this.orderDetail = orderDetail;
        tvSchoolName.setText(orderDetail.ins_title);
        tvTitle.setText(orderDetail.ol_title);
        if (StringUtils.isNotEmpty(orderDetail.stock_used) && StringUtils.isNotEmpty(orderDetail.stock)){
            // The remaining count leaves out the session being booked: stock "10" and stock_used
            // "3" give 10 - 3 - 1 = 6. A negative result is shown as 0.
            int sum = Integer.parseInt(orderDetail.stock) - (Integer.parseInt(orderDetail.stock_used)) - 1;
            if (sum >= 0){
                tvOrderTime.setText(1 + "节" + " (剩余" + sum + "节)");
            }else {
                tvOrderTime.setText(1 + "节" + " (剩余0节)");
            }

        }else if (StringUtils.isNotEmpty(orderDetail.stock)) {
            // Without stock_used, used is taken as 0, so stock "5" shows 4 remaining. Without stock
            // the count stays blank.
            int sum = Integer.parseInt(orderDetail.stock) - 1;
            if (sum >= 0){
                tvOrderTime.setText(1 + "节" + " (剩余" + sum + "节)");
            }else {
                tvOrderTime.setText(1 + "节" + " (剩余0节)");
            }
        }
        // start_time is parsed as a long before TimeUtils formats it.
        tvTime.setText(TimeUtils.formatDateTime(Long.parseLong(orderDetail.time.start_time)));
        tvTeacher.setText(orderDetail.teacher);
        tvName.setText(orderDetail.student.title);
        if (StringUtils.isNotEmpty(orderDetail.student.age_num)){
            tvAge.setText(orderDetail.student.age_num);
        }
        // A sex_id of "1" picks the first label, and any other value picks the second.
        tvGrade.setText(orderDetail.student.sex_id.equals("1") ? "男" : "女");
        // Same rule: a xuexijichu_id of "1" picks the first label, and any other value the second.
        tvFoundation.setText(orderDetail.student.xuexijichu_id.equals("1") ? "有基础" : "无基础");
        // An empty note hides tvOther instead of leaving a blank row.
        if (StringUtils.isNotEmpty(orderDetail.student.note_texta)){
            tvOther.setText(orderDetail.student.note_texta);
        }else {
            tvOther.setVisibility(View.GONE);
        }
        tvPhone.setText(orderDetail.student.telephone);
    }

    @Override
    public void onOrderSubmitted() {
        // Uses order_id from the loaded order, not the orderId taken from the intent.
        ActivityNavigator.openCourseSubscribe(this, userId, orderDetail.order_id);
    }
}
