/*
 * Drives the share sheet under Robolectric with a bare Activity as its window context. The first
 * test loops over four platform rows; each pass builds, fills and shows a new dialog, taps one
 * row, and expects the sheet closed and "分享失败" as the latest toast. The second test checks that
 * the one-argument constructor leaves the report row GONE. With true and a callback, the row is
 * VISIBLE, a tap runs the callback once and leaves the sheet open, and only tv_cancle closes it.
 */
package com.symerex.bayin.module.index.view.dialog;

import android.app.Activity;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.module.index.view.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/** The share sheet: a platform share closes it (the stand-in fails: toast), report only when asked for, cancel. */
@RunWith(AppTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sharingClosesTheSheetAndReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pass needs a new dialog, because the tap in the previous pass is expected to have
        // dismissed the sheet.
        for (int platform : new int[]{R.id.ll_wechat, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qzone}) {
            ShareDialog dialog = new ShareDialog(activity);
            // Share content is set before show() and the tap, so the platform handler has a title
            // and target to act on.
            dialog.setShareContent("0", "标题", "", "", "http://web.example/a.html");
            dialog.show();
            Screen.tap(dialog.findViewById(platform));
            assertFalse(dialog.isShowing());
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void reportRowOnlyWhenAskedForAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialog plain = new ShareDialog(activity);
        // The plain dialog is never shown, so the GONE state must come from construction alone.
        assertEquals(GONE, plain.findViewById(R.id.ll_report).getVisibility());
        AtomicInteger reports = new AtomicInteger();
        // incrementAndGet as the callback counts its calls, so the later value 1 proves exactly
        // one run per tap.
        ShareDialog withReport = new ShareDialog(activity, true, reports::incrementAndGet);
        withReport.show();
        assertEquals(VISIBLE, withReport.findViewById(R.id.ll_report).getVisibility());
        Screen.tap(withReport.findViewById(R.id.ll_report));
        assertEquals(1, reports.get());
        // The report tap must not close the sheet, so the cancel row below is what dismisses it.
        assertTrue(withReport.isShowing());
        Screen.tap(withReport.findViewById(R.id.tv_cancle));
        assertFalse(withReport.isShowing());
    }
}
