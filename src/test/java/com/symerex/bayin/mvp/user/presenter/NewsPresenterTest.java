/*
 * Checks NewsPresenter. A signed-in user's first page of messages arrives newest first with its
 * next-page value, and reading all messages reaches onAllRead. A signed-out load ends the refresh
 * and shows a toast.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.user.model.NewsMsgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class NewsPresenterTest {

    List<NewsMsgModel> news;
    /**
     * Starts at -1, so the later assertion of 0 proves the callback really set it.
     */
    int next = -1;
    boolean finished, allRead;

    final NewsPresenter presenter = new NewsPresenter(new NewsPresenter.NewsView() {
        public void onRefreshFinished() {
            finished = true;
        }

        public void onAllRead() {
            allRead = true;
        }

        public void onNewsLoaded(List<NewsMsgModel> data, int nextPage) {
            news = data;
            next = nextPage;
        }
    });

    @Test
    public void messagesNewestFirstThenAllRead() {
        TestLogin.login("13800138000");
        presenter.loadNews(1);
        Waits.until(() -> news != null);
        assertEquals("优惠券到账", news.get(0).p_intro);
        assertEquals(0, next);
        // Signs in as another number before readAllNews, so read-all runs for that user rather
        // than the one whose messages were just loaded.
        TestLogin.login("13900000031");
        presenter.readAllNews();
        Waits.until(() -> allRead);
    }

    @Test
    public void signedOutLoadFails() {
        presenter.loadNews(1);
        // Waits on onRefreshFinished, then checks the toast.
        Waits.until(() -> finished);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
