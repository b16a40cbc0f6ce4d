/*
 * Checks ArticleDetailPresenter against the recording view V, whose fields stay null or false
 * until the matching callback fires. One test signs a user in and issues the detail, comment,
 * collect and share requests together. It then reads the new comment back and reloads the detail
 * to see the like flag. The other test submits a comment with nobody signed in.
 */
package com.symerex.bayin.feature.shop.presenter;

import com.symerex.bayin.App;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.feature.shop.model.ArticleDetailModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.school.model.CommentListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ArticleDetailPresenterTest {

    static class V implements ArticleDetailPresenter.ArticleDetailView {
        ArticleDetailModel detail;
        CommentListModel comments;
        ShareModel share;
        boolean submitted, collected;

        public void showArticleDetail(ArticleDetailModel m) { detail = m; }
        public void showComments(CommentListModel c, int hasMore) { comments = c; }
        public void onCommentSubmitted() { submitted = true; }
        public void onCollected() { collected = true; }
        public void showShare(ShareModel s) { share = s; }
    }

    @Test
    public void detailCommentLikeAndShareOfADiary() {
        TestLogin.login("13900000701");
        V v = new V();
        ArticleDetailPresenter p = new ArticleDetailPresenter(v);
        // The four requests go out with no wait between them, and the test does not depend on the
        // order of their callbacks; the single wait below needs all four.
        p.loadArticleDetail("2");
        p.submitComment("2", "练得真认真");
        p.collectArticle("2");
        p.loadShareInfo("2");
        Waits.until(() -> v.detail != null && v.submitted && v.collected && v.share != null);
        assertEquals("古筝练习一个月的变化|2", v.detail.articleInfo.title + "|" + v.detail.relationProduct.size());
        assertEquals("古筝练习一个月的变化", v.share.title);
        // Comments are loaded only after the submission is confirmed, so page 1 is expected to
        // start with the comment just sent.
        p.loadComments("2", 1);
        Waits.until(() -> v.comments != null);
        assertEquals("练得真认真", v.comments.commentList.get(0).review_content);
        // Cleared so that the wait below ends only on the reloaded detail, not on the earlier one.
        v.detail = null;
        p.loadArticleDetail("2");
        Waits.until(() -> v.detail != null);
        // After collectArticle, the reloaded article reports is_like as "1".
        assertEquals("1", v.detail.articleInfo.is_like);
    }

    @Test
    public void commentWithoutLoginOpensLogin() {
        V v = new V();
        new ArticleDetailPresenter(v).submitComment("2", "你好");
        // Nobody is signed in here, so the presenter is expected to toast and start another
        // activity instead of calling onCommentSubmitted.
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(App.getInstance()).getNextStartedActivity());
        assertFalse(v.submitted);
    }
}
