package com.symerex.bayin.common.utils;

import android.os.SystemClock;

import com.symerex.bayin.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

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
        assertEquals("", PrefsHelper.getInstance().getString("k", "d"));
        assertEquals("d", PrefsHelper.getInstance().getString2("k", "d"));
        PrefsHelper.getInstance().putString("k", "v");
        assertEquals("v", PrefsHelper.getInstance().getString2("k", "d"));
    }

    @Test
    public void postTextSurvivesEncodingAndPlainTextDecodesUnchanged() {
        String text = "好听 \uD83C\uDFB5 100% & more";
        String encoded = StringUtils.encodeText(text);
        assertFalse(encoded.contains(" "));
        assertEquals(text, StringUtils.decodeText(encoded));
        assertEquals("", StringUtils.decodeText(null));
    }

    @Test
    public void signIsLowerCaseMd5() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
    }

    @Test
    public void secondTapWithinASecondIsFast() {
        advanceBy(Duration.ofSeconds(5));
        assertFalse(ClickUtils.isFastClick());
        assertTrue(ClickUtils.isFastClick());
        advanceBy(Duration.ofMillis(1000));
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void crashHandlerHandsUncaughtExceptionToListener() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] got = new Throwable[1];
        try {
            CrashHandler.setCrashListener(e -> got[0] = e);
            RuntimeException boom = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertSame(boom, got[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
