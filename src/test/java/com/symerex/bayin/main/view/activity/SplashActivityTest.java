/*
 * Checks the privacy gate on the launcher screen. A first start shows the privacy dialog, and
 * agreeing needs the tick first. Declining finishes without starting anything, and the privacy
 * link opens a text fetched from the backend. A stored flag skips the dialog. The flag lives in
 * PrefsHelper under isPrivacyDialog and reads as the empty default until agreement stores "1".
 * launch and idle are package-visible so MainActivityTest can reach MainActivity by the same path.
 */
package com.symerex.bayin.main.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.main.view.dialog.PrivacyProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy gate of the launcher: its three outcomes, the privacy text, and the next start. */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    /** Starts the launcher activity of the manifest, as the phone does. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        // The launcher intent is read from the package manager, so the test follows whichever
        // activity the manifest marks as launcher; the first test then asserts that it is
        // SplashActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The component name is loaded as a class so that buildActivity gets the type the intent
        // names.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, so work posted by setup or a click finishes
        // before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest one is closed, which lets a test
        // assert that no dialog is up.
        return d != null && d.isShowing() ? d : null;
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    private static String flag() {
        // The default is the empty string, so "" means the flag was never stored.
        return PrefsHelper.getInstance().getString("isPrivacyDialog", "");
    }

    @Test
    public void agreeNeedsTheTickThenStoresTheFlagAndOpensMain() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = shownDialog();

        // Tapping agree before the tick only toasts: the dialog stays, nothing starts and no flag
        // is stored.
        tap(dialog, R.id.tv_button1);
        assertEquals("请勾选确认隐私协议", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", flag());

        // With the tick set through iv_button, agree stores "1", finishes the splash and starts
        // MainActivity.
        tap(dialog, R.id.iv_button);
        tap(dialog, R.id.tv_button1);
        assertEquals("1", flag());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDialogSurvivesARecreateAndAgreeingStillOpensMain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // recreate rebuilds the activity, and the dialog fragment has to come back with it.
        controller.recreate();
        idle();
        SplashActivity splash = controller.get();
        List<Fragment> dialogs = new ArrayList<>();
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyProtocolDialog) dialogs.add(f);
        }
        // Exactly one PrivacyProtocolDialog after the rebuild means the restored dialog was not
        // shown again on top of itself.
        assertEquals(1, dialogs.size());
        Dialog dialog = ((PrivacyProtocolDialog) dialogs.get(0)).getDialog();
        assertTrue(dialog.isShowing());

        tap(dialog, R.id.iv_button);
        tap(dialog, R.id.tv_button1);
        assertEquals("1", flag());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesTheAppAndStoresNothing() throws Exception {
        Activity splash = launch();
        tap(shownDialog(), R.id.tv_button);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", flag());
    }

    @Test
    public void privacyTextComesFromTheBackend() throws Exception {
        Activity splash = launch();
        tap(shownDialog(), R.id.tv_privacy);
        // The protocol screen starts only after the text arrives, so the test waits for it; peek
        // leaves the intent in place for getNextStartedActivity to take.
        Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent protocol = shadowOf(splash).getNextStartedActivity();
        assertTrue(protocol.getComponent().getClassName().endsWith(".AboutProteclActivity"));
        assertTrue(protocol.getStringExtra("text").contains("八音隐私协议"));
    }

    @Test
    public void nextStartWithTheFlagGoesStraightToMain() throws Exception {
        // The flag is stored before launch so that the splash reads it during setup.
        PrefsHelper.getInstance().putString("isPrivacyDialog", "1");
        Activity splash = launch();
        assertNull(shownDialog());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
