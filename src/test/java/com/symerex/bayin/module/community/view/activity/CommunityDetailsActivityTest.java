/*
 * Runs the post details activity against the backend service that HttpManager reaches. Each test
 * fetches a post through the service, starts the activity with that post as the "data" extra, and
 * waits for the coordinator layout to become visible before it touches any view. Logins made
 * through CommunityScreens before open() decide which account acts, so they must come first. The
 * helpers read text views, append text to the emoji editor and press send, and confirm the newest
 * dialog. The shared CommunityScreens instance starts each screen and is closed after every test.
 */
package com.symerex.bayin.module.community.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.symerex.bayin.module.community.view.adapter.CommunityItemAdapter;
import com.symerex.bayin.module.community.view.fragment.CommunityFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.symerex.bayin.module.community.view.CommunityScreens.nextName;
import static com.symerex.bayin.module.community.view.CommunityScreens.rowWith;
import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static com.symerex.bayin.module.community.view.CommunityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 动态详情: the post, its comments and likers, commenting, replying, deleting, liking, following, sharing. */
@RunWith(AppTestRunner.class)
public class CommunityDetailsActivityTest {
    private final CommunityScreens s = new CommunityScreens();
    private CommunityDetailsActivity screen;

    @After
    public void close() {
        s.close();
    }

    private void open(String id) {
        // Blocks for the first emission of the detail call, so the activity gets a loaded model in
        // its extra rather than just an id.
        CommunityModel post = HttpManager.INSTANCE.getService().getWorkDetail(id).blockingFirst().data;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailsActivity.class).putExtra("data", post);
        screen = s.start(CommunityDetailsActivity.class, intent);
        // Detail views are only read after this wait, so no assertion sees the layout before it
        // has been shown.
        Waits.until(() -> screen.findViewById(R.id.coordinator_layout).getVisibility() == View.VISIBLE);
    }

    private RecyclerView comments() {
        return screen.findViewById(R.id.recyclerView_comment);
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling first lets the dialog opened by the previous tap be shown, so getLatestDialog returns
     * that dialog and not an older one.
     */
    private void confirm() {
        CommunityScreens.idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private void send(String text) {
        EditText box = screen.findViewById(R.id.emoji_edit);
        // Appends rather than replaces, so a reply prefix already in the box stays in front. For
        // example, after a reply tap fills "回复@陶笛小雅:", sending "谢谢推荐" submits "回复@陶笛小雅:谢谢推荐".
        box.setText(box.getText() + text);
        tap(screen.findViewById(R.id.ll_send));
    }

    @Test
    public void showsThePostItsCommentsAndItsLikers() {
        open("1");
        assertEquals("笛声悠扬", shown(R.id.tv_name));
        assertEquals("今天终于吹完了《故乡的原风景》，坚持就有收获！", shown(R.id.tv_emj));
        // Post 1 is a text post, so the block for pictures or video stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_content).getVisibility());     // a text post
        // Comment rows arrive after the post is shown, so rows are only looked up once the adapter
        // has more than two items.
        Waits.until(() -> comments().getAdapter().getItemCount() > 2);
        assertTrue(texts(rowWith(comments(), "吹得真好")).contains("小提琴阿杰|"));
        // A reply row shows the replied-to name as a "回复@name:" prefix on the reply text.
        assertTrue(texts(rowWith(comments(), "谢谢鼓励")).contains("回复@小提琴阿杰:谢谢鼓励|"));
        assertTrue(Integer.parseInt(shown(R.id.tv_comment_num_all)) >= 2);
        tap(screen.findViewById(R.id.rl_zan));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_zan_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_comment_list).getVisibility());
        RecyclerView likers = screen.findViewById(R.id.recyclerView_zan);
        // The likers list fills in later, and the catch shows that rowWith or texts throws
        // AssertionError while the row is missing, so the wait counts that error as not yet ready.
        Waits.until(() -> {
            try {
                return texts(rowWith(likers, "钢琴妈妈")).contains("钢琴妈妈|");
            } catch (AssertionError notYet) {
                return false;
            }
        });
        tap(rowWith(likers, "钢琴妈妈"));
        // The liker row opens that user's page with the user's id in the "userId" extra.
        assertEquals("104", CommunityScreens.next(screen).getStringExtra("userId"));
        tap(screen.findViewById(R.id.rl_comment));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_comment_list).getVisibility());
        tap(rowWith(comments(), "吹得真好").findViewById(R.id.iv_head));
        assertEquals("103", CommunityScreens.next(screen).getStringExtra("userId"));
    }

    @Test
    public void commentsRepliesAndDeletesOwnComment() {
        CommunityScreens.login("13711100011");
        open("2");
        // Sending with an empty box only shows a toast asking for content, and nothing is posted.
        tap(screen.findViewById(R.id.ll_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        send("好漂亮的陶笛");
        Waits.until(() -> rowsHave("好漂亮的陶笛|"));
        // Another user's comment keeps its inline delete button hidden.
        assertEquals(View.GONE, rowWith(comments(), "颜色很好看").findViewById(R.id.tv_delete).getVisibility());
        tap(rowWith(comments(), "颜色很好看").findViewById(R.id.tv_reply));
        assertEquals("回复@陶笛小雅:", shown(R.id.emoji_edit));
        send("谢谢推荐");
        Waits.until(() -> rowsHave("回复@陶笛小雅:谢谢推荐|"));
        // Tapping the body of a row opens an action sheet. For someone else's comment its delete
        // entry is hidden, and its reply entry fills the same prefix as the inline reply button.
        tap(rowWith(comments(), "颜色很好看"));                                   // the action sheet
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_delete).getVisibility());
        tap(sheet.findViewById(R.id.tv_replay));
        assertEquals("回复@陶笛小雅:", shown(R.id.emoji_edit));
        ((EditText) screen.findViewById(R.id.emoji_edit)).setText("");

        // The box has just been cleared, so the sheet's reply prefix does not linger. The user's
        // own comment shows a delete button, and deleting it asks for confirmation first.
        View mine = rowWith(comments(), "好漂亮的陶笛");
        tap(mine.findViewById(R.id.tv_delete));
        confirm();
        Waits.until(() -> !rowsHave("好漂亮的陶笛|"));
        assertTrue(rowsHave("颜色很好看|"));
    }

    private boolean rowsHave(String text) {
        // Fetching row 0 first is the same lay-out step that feed() uses in the community tab
        // test, so texts reads rows that are currently bound.
        CommunityScreens.row(comments(), 0);
        return texts(comments()).contains(text);
    }

    @Test
    public void ownerDeletesThePostAndItLeavesTheFeed() {
        CommunityScreens.login("13711100012");                               // through the login screen
        // Creates a post owned by the signed-in account. The third argument is the percent-encoded
        // form of the fourth, and the detail view later shows the plain "my post".
        String id = HttpManager.INSTANCE.getService().createWorks("1", "2", "my%20post", "my post").blockingFirst().data.id;
        CommunityFragment tab = new CommunityFragment();
        // The feed is hosted before the details screen opens, so its adapter can be checked after
        // the delete.
        View root = s.host(tab);
        CommunityItemAdapter feed = (CommunityItemAdapter) ((RefreshRecyclerView) root.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        // Waiting until the new post is in the feed means that its later absence comes from the
        // delete, not from a feed that has not loaded yet.
        Waits.until(() -> feed.getDatas().stream().anyMatch(m -> id.equals(m.id)));
        open(id);
        // For the owner's own post the follow control is hidden and the delete icon is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_attention).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_delete).getVisibility());
        assertEquals("my post", shown(R.id.tv_emj));
        tap(screen.findViewById(R.id.iv_delete));
        confirm();
        // A confirmed delete finishes the activity. After that the feed no longer holds the post,
        // and the detail call no longer returns code "200".
        Waits.until(screen::isFinishing);
        assertFalse(feed.getDatas().stream().anyMatch(m -> id.equals(m.id)));
        assertNotEquals("200", HttpManager.INSTANCE.getService().getWorkDetail(id).blockingFirst().code);
    }

    /** The picture the like icon shows. */
    private int zanIcon() {
        // Reads, through Robolectric's shadow, the drawable resource id that the icon's current
        // drawable was created from.
        return shadowOf(((ImageView) screen.findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likesFollowsAndReportsThroughShare() {
        CommunityScreens.login("13711100013");
        open("3");
        String before = shown(R.id.tv_zan_num_all);
        // An empty count means zero likes. With "" the count is n = 0: a like shows "1" and an
        // unlike shows "" again. With "5", a like shows "6" and an unlike shows "5".
        int n = before.isEmpty() ? 0 : Integer.parseInt(before);
        tap(screen.findViewById(R.id.ll_zan));
        Waits.until(() -> String.valueOf(n + 1).equals(shown(R.id.tv_zan_num_all)));
        assertEquals(R.mipmap.click_zan19, zanIcon());
        tap(screen.findViewById(R.id.ll_zan));
        Waits.until(() -> shown(R.id.tv_zan_num_all).equals(n == 0 ? "" : String.valueOf(n)));
        assertEquals(R.mipmap.click_zan0, zanIcon());

        assertEquals("关注", shown(R.id.tv_attention));
        tap(screen.findViewById(R.id.ll_attention));
        Waits.until(() -> "已关注".equals(shown(R.id.tv_attention)));
        // The label is read right after the post, with no wait. An attention event for user 104
        // with value "2" turns the followed label into the mutual one.
        EventBus.getDefault().post(new CommunityAttentionEvent("104", "2"));
        assertEquals("互相关注", shown(R.id.tv_attention));
        tap(screen.findViewById(R.id.ll_attention));                              // back to not following
        Waits.until(() -> "关注".equals(shown(R.id.tv_attention)));

        tap(screen.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.ll_report));
        Intent report = CommunityScreens.next(screen);
        // Strips everything up to the last dot so that only the simple class name is compared.
        assertEquals("ReportCommunityActivity", report.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The "user_id" extra carries "3", the id the post was opened with.
        assertEquals("3", report.getStringExtra("user_id"));
        // The share sheet closes once a choice in it is taken.
        assertFalse(share.isShowing());
    }

    @Test
    public void guestIsSentToLoginToLikeOrFollow() {
        // No login happens here, so the screen acts as a guest.
        open("3");
        tap(screen.findViewById(R.id.ll_zan));
        // nextName gives the class name of the activity that the last tap started; liking and
        // following both send a guest to the login screen.
        assertEquals("LoginActivity", nextName(screen));
        tap(screen.findViewById(R.id.ll_attention));
        assertEquals("LoginActivity", nextName(screen));
    }
}
