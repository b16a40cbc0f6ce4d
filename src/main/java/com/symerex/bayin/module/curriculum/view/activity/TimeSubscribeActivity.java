/*
 * Lets the user pick a day on a calendar and then one of the chosen teacher's time slots on that
 * day, and passes the choice on to the confirm screen. onCreate reads the ids from the intent and
 * creates SchoolCoursePresenter. initData loads slots for today, and again for each day the user
 * selects, always sending a zero-padded year-month-day date. The presenter answers in onTeachers,
 * which refills the grid and resets selectedTime; the title's action reads that field and shows a
 * toast while it is empty. The arrow buttons page the calendar.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.NoScrollGridView;
import com.symerex.bayin.module.curriculum.view.adapter.TimeSlotAdapter;
import com.symerex.bayin.school.bean.CourseScheduleData;
import com.symerex.bayin.school.presenter.SchoolCoursePresenter;

public class TimeSubscribeActivity extends BaseActivity implements SchoolCoursePresenter.TeacherCallback {

    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.iv_timepicker_back)
    ImageView ivTimepickerBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_timepicker_next)
    ImageView ivTimepickerNext;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.gridview_am)
    NoScrollGridView gridviewAm;
    @BindView(R.id.linearView)
    LinearLayout linearView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    private SchoolCoursePresenter presenter;
    private String userId;
    private String teacherId;
    private TimeSlotAdapter timeAdapter;
    /**
     * Holds the value from TimeSlotAdapter's listener; it goes to the confirm screen as the time
     * id.
     */
    private String selectedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_subscribe);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("user_id");
        teacherId = getIntent().getStringExtra("teacher_id");
        // Must exist before initData runs, because initData calls loadTeacherTimes straight away.
        presenter = new SchoolCoursePresenter(this);


        String orderId = getIntent().getStringExtra("order_id");

        initTitleWithMenuColor("时间预约", "确定预约", getResources().getColor(R.color.black40), v -> {
            // Empty when no slot has been tapped yet, or when a new day's load has reset the
            // choice.
            if (StringUtils.isEmpty(selectedTime)) {
                ToastUtils.show("请填写预约时间哦～");
            } else {
                ActivityNavigator.openTeacherTimeConfirm(this, userId, teacherId, selectedTime, orderId);
            }
        });

        initViews();
        initData();

    }

    private void initViews() {

    }

    private void initData() {
        // The headers show month and day unpadded, while the request date built below is padded.
        tvTime.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        tvTimeAll.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        int y = calendarView.getCurYear();
        int m = calendarView.getCurMonth();
        int d = calendarView.getCurDay();
        String month = String.valueOf(m);
        // Pads single digits, so month 3 and day 7 become "03" and "07" in the request date.
        if (m < 10) {
            month = "0" + String.valueOf(m);
        }
        String day = String.valueOf(d);
        if (d < 10) {
            day = "0" + String.valueOf(d);
        }
        // Loads the current day's slots before the user taps anything.
        presenter.loadTeacherTimes(userId, teacherId,y + "-" + month + "-" + day );
        //监听日历
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Runs on every selection whatever the value of isClick, and repeats initData's
                // header update and padded-date load for the chosen day.
                tvTimeAll.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                tvTime.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                int y = calendar.getYear();
                int m = calendar.getMonth();
                int d = calendar.getDay();
                String month = String.valueOf(m);
                if (m < 10) {
                    month = "0" + String.valueOf(m);
                }
                String day = String.valueOf(d);
                if (d < 10) {
                    day = "0" + String.valueOf(d);
                }
                presenter.loadTeacherTimes(userId, teacherId, y + "-" + month + "-" + day);
            }
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
        //监听月份改变
        calendarView.setOnMonthChangeListener((year, newMonth) -> {
            // Paging the month only logs the change; slots reload only when a day is selected.
            LogUtils.debug(year + "---------" + newMonth);
        });
    }

    @OnClick({R.id.iv_timepicker_back, R.id.iv_timepicker_next})
    public void onClicks(View v) {
        // Both arrow buttons share this handler, which tells them apart by view id.
        switch (v.getId()) {
            case R.id.iv_timepicker_back:
                calendarView.scrollToPre(true);
                break;
            case R.id.iv_timepicker_next:
                calendarView.scrollToNext(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTeachers(CourseScheduleData data) {
        // The adapter is created once and reused for every day; setItems replaces its slot list.
        if (timeAdapter == null) {
            timeAdapter = new TimeSlotAdapter(this);
        }
        timeAdapter.setItems(data.times);
        // A new day's slots drop the slot picked on another day.
        selectedTime = null;
        // The listener is set again on each load, and it replaces selectedTime with each slot
        // tapped.
        timeAdapter.setListener(time -> selectedTime = time);
        gridviewAm.setAdapter(timeAdapter);
    }
}
