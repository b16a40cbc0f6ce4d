/*
 * Tests the mine tab and the settings screens. The tab is hosted by adding MineFragment to a bare
 * FragmentActivity, since a fragment is not a screen of its own. Several tests look first as a
 * visitor and then after signIn, so one test sees both states of the same entries. The Badge
 * subscriber catches the StringHolder posted with the question count. The settings tests check
 * cache, version, about, privacy and the logout confirmation.
 */
package com.symerex.bayin.module.user.view.activity;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.holder.StringHolder;
import com.symerex.bayin.module.user.view.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, 设置, 关于我们 and the privacy text. */
@RunWith(AppTestRunner.class)
public class SettingsAndMineTest {

    /**
     * Keeps the value of the last StringHolder posted while it is registered, and the tab test
     * expects that value to be the question count.
     */
    public static class Badge {
        String count;

        @Subscribe
        public void on(StringHolder h) {
            count = h.value;
        }
    }

    private static FragmentActivity mineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its views can be found through the
        // host at once. The idle() that follows runs the work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        idle();
        return host;
    }

    @Test
    public void theMineTabShowsTheUserAndPostsTheQuestionCount() {
        FragmentActivity logout = mineTab();
        // Without a sign-in, the name field shows 立即登录.
        assertEquals("立即登录", text(logout, R.id.tv_name));

        signIn("13800138000");
        Badge badge = new Badge();
        // Registered before the tab is built, so a count posted while the tab loads is caught.
        EventBus.getDefault().register(badge);
        FragmentActivity host = mineTab();
        waitText(host, R.id.tv_name, "陶笛小雅");
        assertEquals("2", text(host, R.id.tv_question_num));
        assertEquals("2", badge.count);
        assertEquals(R.mipmap.icon_me_message_inform, shadowOf(((android.widget.ImageView) host.findViewById(R.id.iv_news_msg)).getDrawable()).getCreatedFromResId());
        EventBus.getDefault().unregister(badge);
    }

    @Test
    public void theEntriesOpenTheirScreensAndAskForLoginFirst() {
        FragmentActivity visitor = mineTab();
        // A visitor's order entry leads to login, while settings and the service line open without
        // a login.
        tap(visitor, R.id.ll_my_order);
        assertEquals(LoginActivity.class.getName(), started(visitor).getComponent().getClassName());
        tap(visitor, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), started(visitor).getComponent().getClassName());
        tap(visitor, R.id.ll_kefu);
        Intent dial = started(visitor);
        assertEquals(Intent.ACTION_DIAL + "|tel:010-55550100", dial.getAction() + "|" + dial.getData());

        signIn("13700001101");
        FragmentActivity host = mineTab();
        // Each pair is a view id and the screen its tap must start. The name, the avatar and
        // ll_me_edit all lead to UserActivity.
        Object[][] entries = {{R.id.ll_moeny, WalletActivity.class}, {R.id.ll_feedback, FeedbackActivity.class}, {R.id.ll_my_order, OrderMusicalActivity.class},
                {R.id.ll_footprint, FootPrintActivity.class}, {R.id.ll_my_collect, MyCollectionActivity.class}, {R.id.tv_name, UserActivity.class},
                {R.id.iv_profile_avatar, UserActivity.class}, {R.id.ll_me_edit, UserActivity.class}, {R.id.ll_my_lession, MyCourseListActivity.class},
                {R.id.ll_question, MyQuestionActivity.class}, {R.id.iv_news_msg, MineNewsActivity.class}, {R.id.ll_coupon, CouponActivity.class},
                {R.id.ll_safe, AccountSafeActivity.class}};
        for (Object[] e : entries) {
            // 1000 ms of looper time passes before each tap, so the taps do not come back to back
            // on the test clock. started() takes each intent off the queue, so every round reads
            // only the intent of its own tap.
            later(1000);
            tap(host, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), started(host).getComponent().getClassName());
        }
    }

    @Test
    public void settingsShowCacheAndVersionAndClearTheCache() {
        SettingActivity a = start(SettingActivity.class);
        // The cache text is waited on until it ends in M.
        Waits.until(() -> text(a, R.id.tv_cache).endsWith("M"));
        assertTrue(text(a, R.id.tv_update).startsWith("V"));
        tap(a, R.id.ll_cache);
        waitToast("清除成功");
        // The update entry is only tapped, and nothing about its outcome is checked.
        tap(a, R.id.ll_update);
    }

    @Test
    public void aboutUsOpensThePrivacyText() {
        SettingActivity a = start(SettingActivity.class);
        // tapped() taps the about entry and hands back the same screen, so the tap and next() fit
        // in one expression.
        AboutUsActivity about = next(tapped(a, R.id.ll_about), AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.title));
        noFastClick();
        tap(about, R.id.ll_privacy);
        AboutProteclActivity text = next(about, AboutProteclActivity.class);
        assertEquals("隐私协议", text(text, R.id.title));
        WebView web = text.findViewById(R.id.webview);
        // The privacy page is loaded with loadDataWithBaseURL, and its data must contain 八音隐私协议.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("八音隐私协议"));
    }

    private static SettingActivity tapped(SettingActivity a, int id) {
        tap(a, id);
        return a;
    }

    @Test
    public void settingsLogInOrOutAfterConfirming() {
        SettingActivity visitor = start(SettingActivity.class);
        assertEquals("立即登录", text(visitor, R.id.tv_setting_logout));
        tap(visitor, R.id.tv_setting_logout);
        assertEquals(LoginActivity.class.getName(), started(visitor).getComponent().getClassName());

        signIn("13700001102");
        SettingActivity a = start(SettingActivity.class);
        assertEquals("退出登录", text(a, R.id.tv_setting_logout));
        tap(a, R.id.tv_setting_logout);
        // Logging out first shows a confirm dialog, and its positive button carries out the
        // logout.
        AlertDialog confirm = (AlertDialog) dialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        assertEquals("", UserSession.getInstance().getStoredToken());
        // The visitor screen started earlier still reads 立即登录 after the logout.
        assertEquals("立即登录", text(visitor, R.id.tv_setting_logout));
    }
}
