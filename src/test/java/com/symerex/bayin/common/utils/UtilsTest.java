/*
 * Unit checks for the small helpers in common.utils: preferences, text encoding, signing, tap
 * throttling, the code countdown, input length, time formatting and the crash handler. Tests that
 * change process-wide state, such as the default time zone or the default uncaught-exception
 * handler, restore it in a finally block so later tests see the old value.
 */
package com.symerex.bayin.common.utils;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.symerex.bayin.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowSystemClock.advanceBy;

@RunWith(AppTestRunner.class)
public class UtilsTest {

    @Test
    public void getString2GivesDefaultForStoredEmptyValue() {
        PrefsHelper.getInstance().putString("k", "");
        // getString returns a stored empty string as it is, while getString2 falls back to the
        // default for it but returns a non-empty stored value.
        assertEquals("", PrefsHelper.getInstance().getString("k", "d"));
        assertEquals("d", PrefsHelper.getInstance().getString2("k", "d"));
        PrefsHelper.getInstance().putString("k", "v");
        assertEquals("v", PrefsHelper.getInstance().getString2("k", "d"));
    }

    @Test
    public void postTextSurvivesEncodingAndPlainTextDecodesUnchanged() {
        // Mixes CJK, a surrogate-pair emoji, a space, a percent sign and an ampersand. The encoded
        // form must hold no spaces and must decode back exactly, and null decodes to an empty
        // string.
        String text = "好听 \uD83C\uDFB5 100% & more";
        String encoded = StringUtils.encodeText(text);
        assertFalse(encoded.contains(" "));
        assertEquals(text, StringUtils.decodeText(encoded));
        assertEquals("", StringUtils.decodeText(null));
    }

    @Test
    public void signIsLowerCaseMd5() {
        // The expected value is the well-known MD5 of "abc" in lower-case hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
    }

    @Test
    public void secondTapWithinASecondIsFast() {
        // The clock first moves 5 s so that the first tap counts as slow. The immediate second tap
        // is fast, and after a gap of exactly 1000 ms a tap is slow again.
        advanceBy(Duration.ofSeconds(5));
        assertFalse(ClickUtils.isFastClick());
        assertTrue(ClickUtils.isFastClick());
        advanceBy(Duration.ofMillis(1000));
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void codeTimerCountsDownThenEnablesTheButtonAndRunsTheFinishAction() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        boolean[] finished = new boolean[1];
        // A 60 s countdown with 1 s ticks. After one second the button is disabled and shows the
        // remaining-seconds text; after 60 more it is enabled with the retry text, and the finish
        // action has run.
        new VerifyCodeTimer(60000, 1000, button, () -> finished[0] = true).start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s后重新获取"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(finished[0]);
    }

    @Test
    public void maxLengthFilterCutsLongerInput() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new MaxLengthFilter(4)});
        // Six characters are cut to the first four, so the limit counts characters, and each CJK
        // character counts as one.
        field.setText("一二三四五六");
        assertEquals("一二三四", field.getText().toString());
    }

    @Test
    public void serverSecondsFormatAsDates() {
        TimeZone before = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
            // The seconds value is midnight UTC, so in GMT+8 it formats as 08:00 of the same day;
            // because it lies in the past, it counts as expired.
            assertEquals("2024-03-15 08:00", TimeUtils.formatTime(1710460800L));
            assertEquals("2024-03-15", TimeUtils.formatDate(1710460800L));
            assertTrue(TimeUtils.isExpired("1710460800"));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void crashHandlerHandsUncaughtExceptionToListener() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] got = new Throwable[1];
        try {
            // Setting the listener leaves a default handler in place that passes an uncaught
            // exception on to the listener as the same instance.
            CrashHandler.setCrashListener(e -> got[0] = e);
            RuntimeException boom = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertSame(boom, got[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
