/*
 * Opens the comment screen for product 2 with seller and goods name extras. One test checks that a
 * rated comment is sent, acknowledged by a toast, finishes the screen and is then found among the
 * product's reviews; the other checks that a blank comment is refused on the screen.
 */
package com.symerex.bayin.module.school.view.activity;

import android.content.Intent;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.BaseModel;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.CommentListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 发布评论: a rating and a comment on a bought product. */
@RunWith(AppTestRunner.class)
public class PutCommentActivityTest {

    private static PutCommentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutCommentActivity.class)
                .putExtra("product_id", "2").putExtra("sellerName", "八音乐器").putExtra("sellerImg", "").putExtra("goodsName", "六孔入门陶笛");
        return Robolectric.buildActivity(PutCommentActivity.class, intent).setup().get();
    }

    @Test
    public void aCommentWithStarsIsStoredAndTheScreenCloses() {
        TestLogin.login("13700000511");
        PutCommentActivity a = open();
        assertEquals("六孔入门陶笛", a.tvSchoolName.getText().toString());
        // The counter counts the text untrimmed: the comment's 9 characters plus two spaces on
        // each side make 13, of at most 200.
        a.ratingBar.setRating(4);
        a.etComment.setText("  声音清亮，适合入门  ");
        assertEquals("13/200", a.tvNum.getText().toString());
        tap(a.findViewById(R.id.tv_commit));
        // The screen finishes once the server has accepted the comment.
        Waits.until(a::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        BaseModel<CommentListModel> reviews = HttpManager.INSTANCE.getService().getReviewList("2", "product", "1").blockingFirst();
        boolean stored = false;
        // The stored review must be the trimmed text with the rating kept as the string "4".
        for (CommentListModel.Comment c : reviews.data.commentList) stored |= "声音清亮，适合入门".equals(c.review_content) && "4".equals(c.rate_star);
        assertTrue(stored);
    }

    @Test
    public void aBlankCommentIsRefused() {
        // No login in this test, so the refusal is expected before anything is sent.
        PutCommentActivity a = open();
        a.etComment.setText("   ");
        tap(a.findViewById(R.id.tv_commit));
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
