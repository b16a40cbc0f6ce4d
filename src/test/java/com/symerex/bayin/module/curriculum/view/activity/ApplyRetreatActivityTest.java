/*
 * Checks the refund of a lesson order, the cancel of a booked lesson, and the countdown of the
 * result screen against the test backend. Orders come from BookingTest.paidOrder, which logs in
 * and pays first, and each test passes its own phone number. Results are checked both on screen
 * and by calling ApiService directly. pickReason lays the screen out before tapping.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.BaseModel;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.curriculum.view.dialog.TuiKeDialog;
import com.symerex.bayin.module.user.view.activity.MyCourseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;

import static com.symerex.bayin.module.curriculum.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 退课: the refund of a lesson order through its dialog, the cancel of a booked lesson, the result screen. */
@RunWith(AppTestRunner.class)
public class ApplyRetreatActivityTest {

    private static void pickReason(ApplyRetreatActivity a, int index) {
        // Laying out the decor view makes gridview create its child views, so getChildAt(index)
        // has a row to tap.
        layout(a.getWindow().getDecorView());
        tap(a.gridview.getChildAt(index).findViewById(R.id.tv_text));
    }

    @Test
    public void refundShowsTheLessonsLeftAndFilesTheApplicationOnce() {
        // A paid order of 4 lessons with none booked, which is why the dialog later reports 4 in
        // total and 4 unused.
        String order = BookingTest.paidOrder("13900000621", "4");
        ActivityController<ApplyRetreatActivity> c = Robolectric.buildActivity(ApplyRetreatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyRetreatActivity.class).putExtra("order_id", order).putExtra("type", "")).setup();
        ApplyRetreatActivity first = c.get();
        pickReason(first, 0);
        first.etContent.setText("时间冲突");
        menu(first);
        // The dialog appears asynchronously, so the test waits until its view exists before
        // recreating the activity.
        Waits.until(() -> first.retreatDialog != null && first.retreatDialog.getView() != null);
        c.recreate();                                                     // as on turning the phone: the dialog is rebuilt
        ApplyRetreatActivity a = c.get();
        View dialog = null;
        // After recreate the old retreatDialog reference belongs to the destroyed activity, so the
        // rebuilt TuiKeDialog is found among the new activity's fragments; the last match wins.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof TuiKeDialog) dialog = f.getView();
        assertTrue(text(dialog.findViewById(R.id.tv_info)).startsWith("课程总课时：4节    未核销课时：4"));
        tap(dialog.findViewById(R.id.tv_confirm));
        // peek polls without consuming, leaving the started Intent for next() to take and check.
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("", next(a, ApplySuccessActivity.class).getStringExtra("type"));
        assertTrue(a.isFinishing());
        // The backend's console must hold a line that starts with the order id and ends with the
        // typed note.
        assertTrue(server.BackendServer.console().stream().anyMatch(l -> l.startsWith("refund application: order " + order) && l.endsWith("note 时间冲突")));
        // Refunding the same order a second time is refused with the message asserted below.
        BaseModel<?> again = HttpManager.INSTANCE.getService().refundOrder(order, "0", "", "").blockingFirst();
        assertEquals("该订单已申请退课", again.message);
    }

    @Test
    public void cancellingABookedLessonFreesItsSlot() {
        String order = BookingTest.paidOrder("13900000622", "2");
        ApiService api = HttpManager.INSTANCE.getService();
        LocalDate day = LocalDate.now().plusDays(4);
        // The slot id is the day with dashes removed plus a two-digit suffix; suffix 03 is read
        // back at index 2 of getTeacherTimes.
        String slot = day.toString().replace("-", "") + "03";
        String appointment = api.confirmAppointment("3", "4", slot, "3", order).blockingFirst().data.getString("appointment_id");
        // Booking marks that slot's is_appointment as "1" before the cancel.
        assertEquals("1", api.getTeacherTimes("3", "4", day.toString()).blockingFirst().data.times.get(2).is_appointment);
        ApplyRetreatActivity a = start(ApplyRetreatActivity.class, "type", "1", "lesson_id", "3", "appointment_id", appointment, "time_id", slot);
        // the reasons' labels are blank, so a reason without a note is refused like none at all
        pickReason(a, 5);
        menu(a);
        // Checked once with no polling: nothing is started while the note is empty.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.etContent.setText("临时有事");
        // The counter shows the note's length over 200: the note has 4 characters, hence "4/200".
        assertEquals("4/200", text(a.tvNum));
        menu(a);
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, ApplySuccessActivity.class);
        assertTrue(a.isFinishing());
        // After the cancel, the same slot reads "0" again, so it can be booked.
        assertEquals("0", api.getTeacherTimes("3", "4", day.toString()).blockingFirst().data.times.get(2).is_appointment);
    }

    @Test
    public void resultCountsDownToMyCoursesUnlessPlain() {
        ApplySuccessActivity plain = start(ApplySuccessActivity.class, "type", "");
        // Four seconds of looper time would let a countdown run out; with type "" nothing is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(plain).getNextStartedActivity());
        ApplySuccessActivity timed = start(ApplySuccessActivity.class, "type", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        next(timed, MyCourseListActivity.class);
        // The label ends at 0s once the countdown has reached zero and opened the course list.
        assertEquals("0s 跳转我的课程", text(timed.tvInfo));
    }
}
