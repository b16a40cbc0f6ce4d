/*
 * Lets the user pick a teacher for an order and then opens the time-slot step with that teacher.
 * onCreate reads the user and order ids from the intent, sets the title's menu action and asks
 * SchoolCoursePresenter for the schedule. The presenter answers through onSchedule, which fills
 * the list and saves each picked teacher id in selectedTeacherId. The menu action reads that field
 * later, so it does nothing until a teacher has been picked.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.curriculum.view.adapter.TeacherSelectAdapter;
import com.symerex.bayin.school.bean.CourseScheduleData;
import com.symerex.bayin.school.presenter.SchoolCoursePresenter;

public class TeacherSubscribeActivity extends BaseActivity implements SchoolCoursePresenter.ScheduleCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set only by the adapter's listener, so it stays null until a teacher is tapped, and the menu
     * action stays inert until then.
     */
    String selectedTeacherId;
    private TeacherSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_subscribe);
        ButterKnife.bind(this);
        String userId = getIntent().getStringExtra("user_id");
        String orderId = getIntent().getStringExtra("order_id");
        initTitleWithMenuColor("教师预约", "下一步", getResources().getColor(R.color.black40), v -> {
            if (StringUtils.isNotEmpty(selectedTeacherId)) {
                ActivityNavigator.openTimeSubscribe(this, userId, selectedTeacherId, orderId);
            }
        });

        new SchoolCoursePresenter(this).loadSchedule(userId);
    }

    @Override
    public void onSchedule(CourseScheduleData data) {
        // If the teacher list is empty, no layout manager or adapter is set, so the list stays
        // blank and no teacher can be picked.
        if (data.teachers.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new TeacherSelectAdapter(this, data.teachers);
            // Each tap replaces the earlier choice, so only the last teacher tapped is passed on.
            adapter.setListener(teacherId -> selectedTeacherId = teacherId);
            recyclerView.setAdapter(adapter);
        }
    }


}
