/*
 * Covers the cms article screens: the column list in HotActivity, reading an article in
 * CmsDetailActivity (content, likes, share), the comment form and the 敬请期待 placeholder.
 * openArticle builds the detail screen from an IndexCmsModel and waits both for the data and for
 * the like row, which appears one second later. The like test opens the article once as a guest
 * and once after signing in, then checks each toggle both on screen and through the HTTP service.
 */
package com.symerex.bayin.module.index.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.view.Screen;
import com.symerex.bayin.module.index.view.adapter.IndexHotListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cms article screens: HotActivity's list, CmsDetailActivity (read, like, share), writing a comment, 敬请期待. */
@RunWith(AppTestRunner.class)
public class CmsArticlesTest {

    /**
     * Reads the text of a TextView by id. The view must exist and be a TextView, or the call
     * throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CmsDetailActivity openArticle(String id) {
        Intent intent = new Intent().putExtra("cms", new IndexCmsModel(id));
        CmsDetailActivity screen = Robolectric.buildActivity(CmsDetailActivity.class, intent).setup().get();
        // The read-count text starts with "阅读 " only once the article data is bound.
        Waits.until(() -> text(screen, R.id.tv_visible).startsWith("阅读 "));
        Screen.wait(1000);                                                    // the like row shows a second later
        return screen;
    }

    @Test
    public void hotListShowsTheColumnAndOpensAnArticle() {
        // The column's title and category id arrive as extras, and the title is what the title bar
        // shows.
        Intent intent = new Intent().putExtra("title", "名师课堂").putExtra("cat_id", "3");
        HotActivity screen = Robolectric.buildActivity(HotActivity.class, intent).setup().get();
        RecyclerView list = ((RefreshRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        IndexHotListAdapter adapter = (IndexHotListAdapter) list.getAdapter();
        Waits.until(() -> adapter.getDatas().size() > 0);
        assertEquals("名师课堂", text(screen, R.id.title));
        assertTrue(Screen.texts(Screen.row(list, 0)).startsWith("气息练习的五个方法|"));
        Screen.tap(Screen.row(list, 0));
        Intent article = Screen.next(screen);
        assertTrue(article.getComponent().getClassName().endsWith("CmsDetailActivity"));
        // The detail screen receives an IndexCmsModel whose article_id is the tapped row's id.
        assertEquals("4", ((IndexCmsModel) article.getSerializableExtra("cms")).article_id);
    }

    @Test
    public void articleShowsItsContentAndShares() {
        CmsDetailActivity screen = openArticle("2");
        assertEquals("如何挑选第一支陶笛", text(screen, R.id.tv_title));
        assertEquals("2024-03-05 10:30:00", text(screen, R.id.tv_time));
        // The like text is "点赞 " followed by the count, here 8 for article 2.
        assertEquals("点赞 8", text(screen, R.id.tv_parise));
        Screen.tap(screen.findViewById(R.id.iv_menu));
        // The share dialog is polled for, not asserted right away, since it may show after the
        // tap's own processing.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void likingNeedsALoginThenTogglesAndIsStored() {
        // As a guest, tapping like only opens the login screen.
        CmsDetailActivity guest = openArticle("3");
        Screen.tap(guest.findViewById(R.id.ll_parise));
        assertTrue(Screen.nextClass(guest).endsWith("LoginActivity"));

        TestLogin.login("13900020001");
        // A fresh screen is opened after signing in, so it loads the article and like state with
        // the session.
        CmsDetailActivity screen = openArticle("3");
        // substring(3) drops the three characters "点赞 ", so for "点赞 8" the count is 8. The toggles
        // must then reach likes+1 and come back to likes.
        int likes = Integer.parseInt(text(screen, R.id.tv_parise).substring(3));
        Screen.tap(screen.findViewById(R.id.ll_parise));
        Waits.until(() -> text(screen, R.id.tv_parise).equals("点赞 " + (likes + 1)));
        // The server's article_like flag is read back, "1" after liking and "0" after unliking, so
        // the screen's count alone is not trusted.
        assertEquals("1", HttpManager.INSTANCE.getService().getArticlePage(3).blockingFirst().data.article_like);
        Screen.tap(screen.findViewById(R.id.ll_parise));
        Waits.until(() -> text(screen, R.id.tv_parise).equals("点赞 " + likes));
        assertEquals("0", HttpManager.INSTANCE.getService().getArticlePage(3).blockingFirst().data.article_like);
    }

    @Test
    public void emptyCommentIsRefusedAndTheCounterFollowsTheText() {
        Intent intent = new Intent().putExtra("article_id", "1").putExtra("title", "陶笛的起源与发展");
        CmsPutCommentActivity screen = Robolectric.buildActivity(CmsPutCommentActivity.class, intent).setup().get();
        assertEquals("陶笛的起源与发展", text(screen, R.id.tv_title));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("   ");
        Screen.tap(screen.findViewById(R.id.tv_menu));
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_comment)).setText("很好的文章");
        // The counter shows characters typed over the 400 limit: the five characters of 很好的文章 give
        // "5/400".
        assertEquals("5/400", text(screen, R.id.tv_num));

        InBuildingActivity soon = Robolectric.buildActivity(InBuildingActivity.class).setup().get();
        assertTrue(Screen.texts(soon.getWindow().getDecorView()).contains("敬请期待"));
    }
}
