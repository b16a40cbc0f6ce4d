/*
 * Opens an article detail screen with the extra "artcile_id" and checks its content, related
 * products, comments, likes and sharing. A visitor, not logged in, is sent to LoginActivity by a
 * comment like, the article like and sending a comment. After TestLogin.login, a blank comment is
 * tapped first, then a real one is posted and must appear. The article like is then verified by
 * fetching the article again through HttpManager's service until is_like becomes "1".
 */
package com.symerex.bayin.module.musical.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.index.view.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shop article: content, related products, comments (read, post), like and share; a visitor is sent to login. */
@RunWith(AppTestRunner.class)
public class DiaryDetailActivityTest {

    /**
     * The extra key is spelled "artcile_id", as the screen reads it; rl_content turning VISIBLE
     * marks the end of loading.
     */
    private static DiaryDetailActivity open(String id) {
        DiaryDetailActivity screen = Robolectric.buildActivity(DiaryDetailActivity.class, new Intent().putExtra("artcile_id", id)).setup().get();
        Waits.until(() -> screen.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(DiaryDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsArticleProductsAndCommentsAndSendsAVisitorToLogin() {
        DiaryDetailActivity screen = open("1");
        assertEquals("我的陶笛入门日记", text(screen, R.id.tv_title));
        assertTrue(text(screen, R.id.tv_visible).startsWith("阅读 "));
        RecyclerView products = screen.findViewById(R.id.rv_musical);
        // Two related products are expected; tapping the second one must open the product screen.
        assertEquals(2, products.getAdapter().getItemCount());
        Screen.tap(Screen.row(products, 1));
        assertTrue(Screen.nextClass(screen).endsWith("ShopDetailActivity"));
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // Comments fill in separately from the article, so the test waits for at least one row.
        Waits.until(() -> comments.getAdapter().getItemCount() > 0);
        assertTrue(Screen.texts(Screen.row(comments, 0)).contains("写得真好，我也想学陶笛。"));

        // Each of these three actions, done as a visitor, must start LoginActivity instead of
        // doing its work.
        Screen.tap(Screen.row(comments, 0).findViewById(R.id.ll_like));
        assertTrue(Screen.nextClass(screen).endsWith("LoginActivity"));
        Screen.tap(screen.findViewById(R.id.iv_parise));
        assertTrue(Screen.nextClass(screen).endsWith("LoginActivity"));
        ((EditText) screen.findViewById(R.id.et_content)).setText("想买一支");
        Screen.tap(screen.findViewById(R.id.tv_send));
        assertTrue(Screen.nextClass(screen).endsWith("LoginActivity"));
        Screen.tap(screen.findViewById(R.id.iv_more));
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void postedCommentShowsAndLikeIsStored() {
        // Logging in before open() means the screen starts as a logged-in user.
        TestLogin.login("13900030002");
        DiaryDetailActivity screen = open("2");
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // Pending work is run first, so that before counts the comments already loaded.
        Screen.idle();
        int before = comments.getAdapter().getItemCount();
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        Screen.tap(screen.findViewById(R.id.tv_send));                        // blank: nothing is sent
        Screen.wait(1000);
        ((EditText) screen.findViewById(R.id.et_content)).setText("古筝真好听");
        Screen.tap(screen.findViewById(R.id.tv_send));
        // Both conditions must hold: the success toast "发表成功" and a comment count greater than
        // before.
        Waits.until(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()) && comments.getAdapter().getItemCount() > before);
        Screen.row(comments, 0);
        assertTrue(Screen.texts(comments).contains("古筝真好听"));

        Screen.tap(screen.findViewById(R.id.iv_parise));
        // blockingFirst() fetches article "2" from the service on each poll, so the like is
        // confirmed from the data source, not from the screen.
        Waits.until(() -> "1".equals(HttpManager.INSTANCE.getService().getArticleDetail("2").blockingFirst().data.articleInfo.is_like));
        Screen.tap(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }
}
