/*
 * Checks the follow list and fans list activities against the backend. Tests switch accounts with
 * CommunityScreens.login, make follows directly through the service, then start a list activity
 * and wait for its rows to load. Rows are found by nickname, and button() reads the texts of that
 * row's follow control, so each expected string ends in a bar, such as "已关注|". Unfollowing a
 * followed user goes through a confirmation dialog, which confirm() accepts.
 */
package com.symerex.bayin.module.community.view.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.UserModel;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.community.view.CommunityScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.symerex.bayin.module.community.view.CommunityScreens.rowWith;
import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static com.symerex.bayin.module.community.view.CommunityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的关注 and 我的粉丝: who is listed, following back, unfollowing after the prompt, opening a page. */
@RunWith(AppTestRunner.class)
public class CommunityFollowListsTest {
    private final CommunityScreens s = new CommunityScreens();
    private Activity screen;
    private RecyclerView list;

    @After
    public void close() {
        s.close();
    }

    private void open(Class<? extends Activity> type) {
        screen = s.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
        // The activity's RefreshRecyclerView wraps the list, and the inner RecyclerView holds the
        // rows.
        list = ((RefreshRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        // Both conditions are needed before rows are read: more than one item, and a first item
        // whose view type is not 1009.
        Waits.until(() -> list.getAdapter().getItemCount() > 1 && list.getAdapter().getItemViewType(0) != 1009);
    }

    private String button(String name) {
        return texts(rowWith(list, name).findViewById(R.id.ll_attention));
    }

    /**
     * Idles so the prompt opened by the previous tap is shown and is the latest dialog, then
     * presses its confirm button.
     */
    private static void confirm() {
        CommunityScreens.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void myFollowsUnfollowAfterThePromptAndFollowAgain() {
        CommunityScreens.login("13711100041");
        // Both follows are made as the signed-in account before the list opens, so both users are
        // listed as followed.
        HttpManager.INSTANCE.getService().followUser("102").blockingFirst();
        HttpManager.INSTANCE.getService().followUser("103").blockingFirst();
        open(CommunityUserListActivity.class);
        assertEquals("已关注|", button("笛声悠扬"));
        assertEquals("已关注|", button("小提琴阿杰"));
        tap(rowWith(list, "笛声悠扬").findViewById(R.id.tv_attention));
        // Tapping a followed user's button opens a prompt instead of unfollowing at once.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认不在关注该用户？|"));
        confirm();
        Waits.until(() -> "关注|".equals(button("笛声悠扬")));
        tap(rowWith(list, "笛声悠扬").findViewById(R.id.tv_attention));          // not followed: no prompt
        Waits.until(() -> "已关注|".equals(button("笛声悠扬")));
        tap(rowWith(list, "小提琴阿杰"));
        // A row tap opens that user's page with the user's id in the "userId" extra.
        assertEquals("103", CommunityScreens.next(screen).getStringExtra("userId"));
    }

    @Test
    public void myFansFollowBackAndUnfollowAfterThePrompt() {
        // Logging in to both accounts gives each one its UserModel. Each later login switches the
        // acting account, so the follow call below is made by fan toward me.
        UserModel fan = CommunityScreens.login("13711100042");
        UserModel me = CommunityScreens.login("13711100043");
        HttpManager.INSTANCE.getService().loadCommunityTop().blockingFirst();     // me opens the community once
        CommunityScreens.login("13711100042");
        HttpManager.INSTANCE.getService().followUser(me.id).blockingFirst();
        CommunityScreens.login("13711100043");
        open(CommunityFansListActivity.class);
        // Before me follows back, the fan row shows the plain follow label. One tap makes it
        // mutual, and a second tap asks for confirmation before it returns to the plain label.
        assertEquals("关注|", button(fan.nickname));
        tap(rowWith(list, fan.nickname).findViewById(R.id.ll_attention));
        Waits.until(() -> "互相关注|".equals(button(fan.nickname)));
        tap(rowWith(list, fan.nickname).findViewById(R.id.ll_attention));
        confirm();
        Waits.until(() -> "关注|".equals(button(fan.nickname)));
        tap(rowWith(list, fan.nickname));
        assertEquals(fan.id, CommunityScreens.next(screen).getStringExtra("userId"));
    }
}
