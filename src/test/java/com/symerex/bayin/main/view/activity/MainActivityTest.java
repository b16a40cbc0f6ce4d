/*
 * Runs MainActivity the way the launcher reaches it. It checks the bottom tabs, the badge on the
 * mine tab, the double back press, the big-image pager and the coupon dialog. startMain stores the
 * privacy flag, launches through SplashActivityTest.launch and builds MainActivity from the intent
 * the splash started, so each test begins past the privacy gate. tap and SplashActivityTest.idle
 * drain the main looper after each action so the asserts see settled views.
 */
package com.symerex.bayin.main.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.main.view.dialog.CouponDialog;
import com.symerex.bayin.module.community.view.fragment.CommunityFragment;
import com.symerex.bayin.module.distinction.view.fragment.RegisterDistinctionFragment;
import com.symerex.bayin.module.index.view.fragment.IndexFragment2;
import com.symerex.bayin.module.user.view.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity as the launcher opens it: its tabs, the question badge, the exit, the big images and the coupon dialog. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

    /** Launcher with the privacy flag stored, then the screen it opens. */
    private static MainActivity startMain() throws Exception {
        // Without this flag the splash screen shows the privacy dialog and starts nothing, so
        // getNextStartedActivity below would return null.
        PrefsHelper.getInstance().putString("isPrivacyDialog", "1");
        Activity splash = SplashActivityTest.launch();
        // Robolectric only records the started intent; the next activity is built here from that
        // intent and taken through setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        SplashActivityTest.idle();
        return main;
    }

    private static void tap(View v) {
        v.performClick();
        SplashActivityTest.idle();
    }

    /** The texts shown inside V. */
    private static String texts(View v) {
        // Hidden views add nothing, and isShown also needs every ancestor to be visible.
        if (!v.isShown()) return "";
        // A TextView ends the descent and adds its text followed by "|"; for example, texts A and
        // 2 give "A|2|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void fourTabsSwitchFromTheBottomBar() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The pager's fragments are expected in this order, so index i of items below matches
        // pager page i.
        assertEquals(Arrays.asList(IndexFragment2.class, CommunityFragment.class, RegisterDistinctionFragment.class, MineFragment.class),
                Arrays.asList(main.fragments.get(0).getClass(), main.fragments.get(1).getClass(),
                        main.fragments.get(2).getClass(), main.fragments.get(3).getClass()));
        assertEquals(0, pager.getCurrentItem());
        int[] items = {R.id.bbi_index, R.id.bbi_community, R.id.bbi_distinction, R.id.bbi_mine};
        // Visits tabs 1, 2 and 3 and then returns to 0, so each step moves away from the current
        // page and the return to the first tab is also checked.
        for (int i : new int[]{1, 2, 3, 0}) {
            tap(main.findViewById(items[i]));
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(items[i]).isSelected());
        }
    }

    @Test
    public void questionCountOfMineShowsOnTheMineTab() throws Exception {
        TestLogin.login("13800138000"); // the seeded user with two questions
        MainActivity main = startMain();
        // The count is waited for rather than read at once, and "2|" is looked for in the mine
        // tab's texts. The distinction tab must show only its label, with no badge.
        Waits.until(() -> texts(main.findViewById(R.id.bbi_mine)).contains("2|"));
        assertEquals("考级|", texts(main.findViewById(R.id.bbi_distinction)));
    }

    @Test
    public void backTwiceQuicklyExits() throws Exception {
        MainActivity main = startMain();
        // The first press only toasts; the second press, made with no idle in between, finishes
        // the activity.
        main.onBackPressed();
        assertEquals("再按一次退出八音", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bigImagesPageThroughTheUrls() throws Exception {
        MainActivity main = startMain();
        // The image host comes from a system property, so the URLs point wherever the test run
        // sets it.
        String host = System.getProperty("bayin.imageHost");
        // Opening at index 1 of three URLs shows the indicator as "2/3": the position plus one,
        // over the count.
        ActivityNavigator.openBigImages(main, new ArrayList<>(Arrays.asList(host + "cover1.png", host + "cover2.png", host + "cover3.png")), 1);
        BigImagesActivity big = Robolectric.buildActivity(BigImagesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SplashActivityTest.idle();
        ViewPager pager = big.findViewById(R.id.view_pager);
        TextView indicator = big.findViewById(R.id.indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());
        // Moving to page 2 and draining the looper updates the indicator to "3/3".
        pager.setCurrentItem(2);
        SplashActivityTest.idle();
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void couponDialogShowsAndCloses() throws Exception {
        MainActivity main = startMain();
        // An empty tag is enough, because the dialog is found afterwards as ShadowDialog's latest
        // dialog, not by its tag.
        new CouponDialog().show(main.getSupportFragmentManager(), "");
        SplashActivityTest.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.iv_coupon).isShown());
        tap(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
    }
}
