/*
 * Checks the report screen: submitting without a chosen reason only shows a toast, and the screen
 * stays open. Choosing one of the seven reasons, adding text and submitting finishes the screen.
 * The backend console then records the report against the post, along with the reporter's id and
 * the chosen reason.
 */
package com.symerex.bayin.module.community.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.module.community.view.CommunityScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 举报: a reason is needed; the report is stored against the post. */
@RunWith(AppTestRunner.class)
public class ReportCommunityActivityTest {
    private final CommunityScreens s = new CommunityScreens();

    @After
    public void close() {
        s.close();
    }

    @Test
    public void reportNeedsAReasonAndIsStored() {
        UserModel me = CommunityScreens.login("13711100021");
        // The "user_id" extra carries the post id, so the stored line names "work 2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportCommunityActivity.class).putExtra("user_id", "2");
        ReportCommunityActivity screen = s.start(ReportCommunityActivity.class, intent);
        tap(screen.findViewById(R.id.tv_menu));
        assertEquals("请先选择举报类型", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        RecyclerView reasons = screen.findViewById(R.id.recyclerView);
        // The reason list offers exactly seven choices.
        assertEquals(7, reasons.getAdapter().getItemCount());
        tap(CommunityScreens.rowWith(reasons, "虚假信息").findViewById(R.id.tv_major));
        ((EditText) screen.findViewById(R.id.et_content)).setText("图片不是本人的");
        // The counter shows characters typed over the 200 limit: the seven-character text gives
        // "7/200".
        assertEquals("7/200", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        tap(screen.findViewById(R.id.tv_menu));
        Waits.until(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // BackendServer.console() holds the server's log text, and the report line must name the
        // post, the reporter's id and the chosen reason.
        assertTrue(BackendServer.console().contains("report of work 2 by user " + me.id + ": 虚假信息"));
    }
}
