/*
 * Drives the lesson details screen under Robolectric by lesson id and checks what it shows, what
 * it starts, its toasts, its dialogs and the favourite state read back from the server. Each test
 * first calls open, which blocks until the content layout is visible, so every later assertion
 * sees bound data. Taps are followed by reads of the started intents, and some steps go through
 * LoginActivity, sign in with TestLogin, then repeat the same tap. Favourite taps are spaced with
 * later, because the clock otherwise stays at one instant and repeated taps fall inside the
 * screen's tap guard.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.school.view.activity.DetailSchoolActivity;
import com.symerex.bayin.module.shop.view.activity.SchoolOrderCommitActivity;
import com.symerex.bayin.module.user.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.symerex.bayin.module.curriculum.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课程详情: the lesson, its favourite, enrolling, the institution, share and back. */
@RunWith(AppTestRunner.class)
public class CurriculumDetailsActivityTest {

    static CurriculumDetailsActivity open(String id) {
        // The lesson id travels as the "user_id" extra. start, tap, text, next and waitToast come
        // from the statically imported Screens helpers.
        CurriculumDetailsActivity a = start(CurriculumDetailsActivity.class, "user_id", id);
        // The content layout turns visible only once the detail data is bound, so the field reads
        // in each test rely on this wait.
        Waits.until(() -> a.rlContent.getVisibility() == View.VISIBLE);
        return a;
    }

    /** A tap after the double-tap guard's second. */
    private static void later() {
        // Nothing else advances the shadowed clock between taps. Call this before every tap that
        // must be accepted, including the first one right after open.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    @Test
    public void showsTheLessonAndKeepsABrowseRecord() {
        // Lesson 1 is read both for its fields and for the browse record that opening it must
        // leave behind.
        CurriculumDetailsActivity a = open("1");
        assertEquals("陶笛零基础入门", text(a.tvName));
        assertEquals("北京市东城区王府井大街1号", text(a.tvAddress));
        assertEquals("八音艺术学校", text(a.tvSchoolName));
        assertEquals("80.00", text(a.tvMoney));
        assertEquals("自主预约", text(a.tvSchoolTime));
        assertEquals("12节", text(a.tvAllNum));
        assertEquals(View.VISIBLE, a.tvTeachers.getVisibility());
        // Two teacher rows, and three tabs on the next line, are what the lesson 1 data yields.
        assertEquals(2, a.rvTeacher.getAdapter().getItemCount());
        assertEquals(3, a.tlScrollOneTab.getTabCount());
        // The flag is OR-ed over every stored record, so one record matching id, type "lesson" and
        // title is enough, whatever else the store holds.
        boolean saved = false;
        for (AllBrowseRecordModel r : BrowseRecordManager.getInstance().getAll()) {
            saved |= "1".equals(r.recore_id) && "lesson".equals(r.type) && "陶笛零基础入门".equals(r.title);
        }
        assertTrue(saved);
        // a lesson sold only whole (少儿钢琴启蒙) hides the lesson count
        assertEquals(View.GONE, open("3").llAllnum.getVisibility());
    }

    /**
     * As a guest the first tap opens LoginActivity. After signing in, each tap flips the
     * favourite, and the flip is confirmed both by its toast and by the server.
     */
    @Test
    public void favouriteAsksToSignInThenToggles() {
        CurriculumDetailsActivity a = open("2");
        later();
        tap(a.llCollection);
        next(a, LoginActivity.class);
        TestLogin.login("13900000601");
        later();
        tap(a.llCollection);
        waitToast("收藏成功");
        // The details are fetched again through the HTTP service with blockingFirst, so the check
        // reads the server's value rather than the screen's. Here "1" means collected and "0"
        // means not.
        assertEquals("1", HttpManager.INSTANCE.getService().getLessonDetails("2", "0", "0").blockingFirst().data.iscollect);
        later();
        tap(a.llCollection);
        waitToast("已取消收藏");
        assertEquals("0", HttpManager.INSTANCE.getService().getLessonDetails("2", "0", "0").blockingFirst().data.iscollect);
    }

    /**
     * The same purchase tap opens the login screen for a guest and the order form once signed in.
     * The order form carries the lesson id and a shopType that depends on how the lesson is sold.
     */
    @Test
    public void enrolAsksToSignInThenOpensTheOrderForm() {
        CurriculumDetailsActivity a = open("1");
        View purchase = a.findViewById(com.symerex.bayin.R.id.tv_purchase);
        tap(purchase);
        next(a, LoginActivity.class);
        TestLogin.login("13900000602");
        tap(purchase);
        // The order screen starts only after the tap's work completes, so the test polls with
        // peekNextStartedActivity, which leaves the intent in place for next to consume.
        Waits.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = next(a, SchoolOrderCommitActivity.class);
        assertEquals("1", order.getStringExtra("user_id"));
        // A lesson with a per-lesson price is ordered with shopType "1". Lesson 3 below gets "2".
        assertEquals("1", order.getStringExtra("shopType"));
        // a lesson without a single-lesson price is bought whole
        CurriculumDetailsActivity free = open("3");
        tap(free.findViewById(com.symerex.bayin.R.id.tv_purchase));
        Waits.until(() -> shadowOf(free).peekNextStartedActivity() != null);
        assertEquals("2", next(free, SchoolOrderCommitActivity.class).getStringExtra("shopType"));
    }

    /**
     * One lesson's side links are checked in turn. The institution row, the phone row, the
     * address, the share icon and back each have their own effect.
     */
    @Test
    public void institutionCallShareAndBack() {
        CurriculumDetailsActivity a = open("1");
        tap(a.findViewById(com.symerex.bayin.R.id.ll_lesson_lest));
        Intent school = next(a, DetailSchoolActivity.class);
        assertEquals("1", school.getStringExtra("user_id"));
        // Besides the school id, DetailSchoolActivity receives the extra "pos" with the value "1".
        assertEquals("1", school.getStringExtra("pos"));
        tap(a.findViewById(com.symerex.bayin.R.id.ll_phone));
        // getNextStartedActivity consumes the intent, so the null check after the address tap
        // cannot see the dial intent again.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getDataString());
        tap(a.tvAddress);
        // Tapping the address must start no screen at all.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(a.ivScrollOneShare1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share dialog is dismissed so it stays out of the back tap's way.
        ShadowDialog.getLatestDialog().dismiss();
        tap(a.ivScrollOneBack2);
        assertTrue(a.isFinishing());
    }
}
