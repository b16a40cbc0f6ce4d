/*
 * Checks a user's page and the signed-in user's own posts page. Both screens show a
 * RefreshRecyclerView whose inner list has a header row followed by one row per day. Each day row
 * holds its own RecyclerView of posts. The helpers unwrap that list and read the title bar. Tests
 * walk from the outer list into a day row's inner list to reach single posts, then follow, like,
 * or open their details.
 */
package com.symerex.bayin.module.community.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.view.CommunityScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static com.symerex.bayin.module.community.view.CommunityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's page and 我的动态: header, posts by day, following and liking from there. */
@RunWith(AppTestRunner.class)
public class CommunityProfileTest {
    private final CommunityScreens s = new CommunityScreens();

    @After
    public void close() {
        s.close();
    }

    /**
     * Unwraps the screen's RefreshRecyclerView to the RecyclerView that holds the header and day
     * rows.
     */
    private static RecyclerView list(android.app.Activity a) {
        return ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void userPageShowsHeaderAndPublicPostsByDay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityUserActivity.class).putExtra("userId", "102");
        CommunityUserActivity screen = s.start(CommunityUserActivity.class, intent);
        // The adapter can still be null when the wait starts, so the null check comes first and
        // short-circuits before the count is read.
        Waits.until(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() > 2);
        assertEquals("笛声悠扬", title(screen));
        // Row 0 is the header, with the nickname and the fans-count label.
        String head = texts(CommunityScreens.row(list(screen), 0));
        assertTrue(head.contains("笛声悠扬|") && head.contains("粉丝数："));
        View day = CommunityScreens.row(list(screen), 1);
        // A day row shows the day and month as separate texts, here "01" and "03月".
        assertTrue(texts(day).contains("01|03月|"));
        assertTrue(texts(day).contains("今天终于吹完了《故乡的原风景》，坚持就有收获！|"));
        // User 102's private post must not appear on the public page.
        assertFalse(texts(list(screen)).contains("练习笔记"));                   // private post of 102
        // Tapping a post's text inside a day row opens its details, with the post model in the
        // "data" extra.
        tap(CommunityScreens.row((RecyclerView) day.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_emj));
        assertEquals("1", ((CommunityModel) CommunityScreens.next(screen).getSerializableExtra("data")).id);
    }

    @Test
    public void signedInUserFollowsAndLikesFromAUserPage() {
        CommunityScreens.login("13711100031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityUserActivity.class).putExtra("userId", "104");
        CommunityUserActivity screen = s.start(CommunityUserActivity.class, intent);
        Waits.until(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() > 2);
        // On another user's page, the follow control sits in the header row.
        View follow = CommunityScreens.row(list(screen), 0).findViewById(R.id.ll_attention);
        assertEquals("关注|", texts(follow));
        tap(follow);
        Waits.until(() -> "已关注|".equals(texts(CommunityScreens.row(list(screen), 0).findViewById(R.id.ll_attention))));
        // Idling lets pending main-looper work run before the header row is read again for the
        // mutual label.
        EventBus.getDefault().post(new CommunityAttentionEvent("104", "2"));
        CommunityScreens.idle();
        assertEquals("互相关注|", texts(CommunityScreens.row(list(screen), 0).findViewById(R.id.ll_attention)));

        // Row 1 is the first day group, and its inner list holds that day's posts.
        RecyclerView posts = CommunityScreens.row(list(screen), 1).findViewById(R.id.recyclerView);
        View post = CommunityScreens.row(posts, 0);
        TextView likes = post.findViewById(R.id.tv_zan_num);
        // Here the like count must parse as a number. It rises by exactly one on a like and
        // returns to the first value on an unlike.
        int before = Integer.parseInt(likes.getText().toString());
        tap(post.findViewById(R.id.ll_zan));
        Waits.until(() -> Integer.parseInt(likes.getText().toString()) == before + 1);
        tap(post.findViewById(R.id.ll_zan));
        Waits.until(() -> Integer.parseInt(likes.getText().toString()) == before);
    }

    @Test
    public void myPostsShowGroupedUnderToday() {
        CommunityScreens.login("13711100032");
        // The second post is made with "1" as its second argument and the first with "2". Below,
        // only the "1" post shows the only-me marker, and the other hides its ll_yourself block.
        HttpManager.INSTANCE.getService().createWorks("1", "2", "first", "first").blockingFirst();
        HttpManager.INSTANCE.getService().createWorks("1", "1", "second", "second").blockingFirst();
        CommunityMyselfActivity screen = s.start(CommunityMyselfActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityMyselfActivity.class));
        Waits.until(() -> list(screen).getAdapter().getItemCount() > 1);
        assertEquals("我的动态", title(screen));
        View today = CommunityScreens.row(list(screen), 0);
        // Row 0 is the day group for today, and its newest post comes first, so "second" sits at
        // index 0 with the first post after it.
        assertTrue(texts(today).startsWith("今天|"));
        RecyclerView posts = today.findViewById(R.id.recyclerView);
        assertEquals(2, posts.getAdapter().getItemCount());
        View second = CommunityScreens.row(posts, 0);
        assertTrue(texts(second).contains("second|") && texts(second).contains("仅自己可见|"));
        assertEquals(View.GONE, CommunityScreens.row(posts, 1).findViewById(R.id.ll_yourself).getVisibility());
    }
}
