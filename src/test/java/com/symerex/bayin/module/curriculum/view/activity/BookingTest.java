/*
 * Books a lesson on a paid order by choosing a teacher, a calendar day and a slot, then previewing
 * and confirming, and afterwards checks that the server marked the slot. ApplyRetreatActivityTest
 * also uses paidOrder and pickDay. paidOrder creates and pays an order through ApiService after
 * logging in. pickDay drives the calendar by a synthetic touch and reads the slot adapter's
 * private items list by reflection. A slot id is the day as yyyyMMdd followed by two digits; in
 * these tests slot index 1 carries 02 and index 2 carries 03.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.user.view.activity.CourseSubscribeActivity;
import com.symerex.bayin.school.bean.TimeSlot;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import static com.symerex.bayin.module.curriculum.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 预约: a teacher, a day and a slot on a paid lesson order, the preview and the booking. */
@RunWith(AppTestRunner.class)
public class BookingTest {

    /** A paid order of PHONE for LESSONS lessons of 少儿钢琴启蒙 (lesson 3, 陈老师; free by the lesson). */
    static String paidOrder(String phone, String lessons) {
        // Logs in first so the order is created for PHONE.
        TestLogin.login(phone);
        ApiService api = HttpManager.INSTANCE.getService();
        String order = api.createOrder("3", lessons, "1", "小明", "1", "1", phone, "8", "").blockingFirst().data.order_id;
        // Pays at once and blocks on the reply, so the returned order is already paid for booking
        // or refund.
        api.payOrder("qianbao_standard", order, "").blockingFirst();
        return order;
    }

    /** Taps DAY on the calendar (moving to its month first) and waits for that day's slots. */
    @SuppressWarnings("unchecked")
    static List<TimeSlot> pickDay(TimeSubscribeActivity a, LocalDate day) throws Exception {
        // Only one forward tap is made, so DAY must fall in the shown month or the next one; the
        // tests use days 3 to 6 ahead.
        if (!text(a.tvTime).equals(day.getYear() + "年" + day.getMonthValue() + "月")) tap(a.ivTimepickerNext);
        layout(a.getWindow().getDecorView());
        // The touch goes to the second child of calendarView's first child.
        View month = ((ViewGroup) a.calendarView.getChildAt(0)).getChildAt(1);
        // Gives the cell index in a grid whose weeks start on Sunday: getValue() runs from Monday
        // 1 to Sunday 7, so % 7 puts Sunday at 0. For example, a month starting on a Wednesday (3)
        // and day 10 give 3 + 9 = 12, which is column 12 % 7 = 5 and row 12 / 7 = 1.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // w is divided as an int before widening, so a width of 1080 gives 154; h is 48dp in
        // pixels, the row height the y coordinate assumes.
        float w = month.getWidth() / 7, h = 48 * a.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Sends a lone ACTION_UP at the cell's centre; for column 5 with w 154, x = 5 * 154 + 77 =
        // 847.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, index % 7 * w + w / 2, index / 7 * h + h / 2, 0));
        Field items = a.gridviewAm.getAdapter().getClass().getDeclaredField("items");
        items.setAccessible(true);
        String prefix = day.toString().replace("-", "");
        // Polls until the first slot's id starts with DAY's yyyyMMdd, meaning the grid now holds
        // that day's slots.
        Waits.until(() -> {
            try {
                return ((List<TimeSlot>) items.get(a.gridviewAm.getAdapter())).get(0).id.startsWith(prefix);
            } catch (IllegalAccessException e) {
                // Rethrown unchecked so the lambda can fail the wait.
                throw new AssertionError(e);
            }
        });
        // Lays out again so gridviewAm has child views for the taps that follow.
        layout(a.getWindow().getDecorView());
        return (List<TimeSlot>) items.get(a.gridviewAm.getAdapter());
    }

    static TimeSubscribeActivity times(String order) {
        TimeSubscribeActivity a = start(TimeSubscribeActivity.class, "user_id", "3", "teacher_id", "4", "order_id", order);
        Waits.until(() -> a.gridviewAm.getAdapter() != null);
        return a;
    }

    @Test
    public void teacherDaySlotPreviewThenBooked() throws Exception {
        String order = paidOrder("13900000611", "4");
        TeacherSubscribeActivity teachers = start(TeacherSubscribeActivity.class, "user_id", "3", "order_id", order);
        Waits.until(() -> teachers.recyclerView.getAdapter() != null);
        View first = row(teachers.recyclerView, 0);
        assertEquals("陈老师", text(first.findViewById(R.id.tv_name)));
        assertEquals("毕业于西安音乐学院", text(first.findViewById(R.id.tv_school)));
        menu(teachers);
        // With no teacher chosen yet, the menu starts nothing.
        assertNull(shadowOf(teachers).getNextStartedActivity());
        tap(first);
        menu(teachers);
        TimeSubscribeActivity times = follow(teachers, TimeSubscribeActivity.class);
        assertEquals("4", times.getIntent().getStringExtra("teacher_id"));
        Waits.until(() -> times.gridviewAm.getAdapter() != null);
        menu(times);
        // No slot has been picked yet, so the menu only shows the toast.
        waitToast("请填写预约时间哦～");
        LocalDate day = LocalDate.now().plusDays(3);
        assertEquals(4, pickDay(times, day).size());
        // Taps slot 1, whose id ends in 02 as the time_id check below expects.
        tap(times.gridviewAm.getChildAt(1).findViewById(R.id.tv_time));
        menu(times);
        String slot = day.toString().replace("-", "") + "02";
        TeacherTimeConfirmActivity confirm = follow(times, TeacherTimeConfirmActivity.class);
        assertEquals(slot, confirm.getIntent().getStringExtra("time_id"));
        Waits.until(() -> confirm.llContent.getVisibility() == View.VISIBLE);
        assertEquals("少儿钢琴启蒙", text(confirm.tvTitle));
        assertEquals("陈老师", text(confirm.tvTeacher));
        // One lesson of the 4-lesson order is booked, leaving 3.
        assertEquals("1节 (剩余3节)", text(confirm.tvOrderTime));
        assertEquals("小明", text(confirm.tvName));
        assertEquals("男", text(confirm.tvGrade));
        assertEquals("有基础", text(confirm.tvFoundation));
        menu(confirm);
        // Confirming goes through the server, so the test polls with peek before next() consumes
        // the Intent.
        Waits.until(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent booked = next(confirm, CourseSubscribeActivity.class);
        assertEquals("3", booked.getStringExtra("user_id"));
        assertEquals(order, booked.getStringExtra("order_id"));
        // The server now marks slot index 1 of that day as booked.
        assertEquals("1", HttpManager.INSTANCE.getService().getTeacherTimes("3", "4", day.toString()).blockingFirst().data.times.get(1).is_appointment);
        // the booked slot can't be picked again
        TimeSubscribeActivity again = times(order);
        pickDay(again, day);
        tap(again.gridviewAm.getChildAt(1).findViewById(R.id.tv_time));
        waitToast("今天老师没在哦 换个时间吧～");
    }

    @Test
    public void anotherDayDropsThePickedSlot() throws Exception {
        TimeSubscribeActivity a = times(paidOrder("13900000613", "1"));
        pickDay(a, LocalDate.now().plusDays(5));
        tap(a.gridviewAm.getChildAt(0).findViewById(R.id.tv_time));
        // Moving to another day drops the slot picked on the first one, so the menu refuses as if
        // no slot had been picked.
        pickDay(a, LocalDate.now().plusDays(6));
        menu(a);
        waitToast("请填写预约时间哦～");
    }

    @Test
    public void changingTheTeacherGoesBackToTheTeacherList() {
        String order = paidOrder("13900000612", "2");
        String slot = LocalDate.now().plusDays(3).toString().replace("-", "") + "04";
        TeacherTimeConfirmActivity confirm = start(TeacherTimeConfirmActivity.class, "user_id", "3", "teacher_id", "4", "time_id", slot, "order_id", order);
        Waits.until(() -> confirm.llContent.getVisibility() == View.VISIBLE);
        // A 2-lesson order with none booked yet: booking 1 leaves 1.
        assertEquals("1节 (剩余1节)", text(confirm.tvOrderTime));
        // llRefund reopens the teacher list for the same order and finishes the preview.
        tap(confirm.llRefund);
        Intent back = next(confirm, TeacherSubscribeActivity.class);
        assertEquals(order, back.getStringExtra("order_id"));
        assertTrue(confirm.isFinishing());
    }
}
