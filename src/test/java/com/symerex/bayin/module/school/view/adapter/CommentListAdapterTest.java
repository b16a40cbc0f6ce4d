/*
 * Checks CommentListAdapter inside a bare Activity. show() fetches reviews through
 * getReviewList("1", "product", "1") and binds them into a RecyclerView, and the tests read the
 * first laid-out row. The comments list is the same object the adapter holds. After a like tap,
 * the tests watch its is_like field change and then compare the row's count with the count read
 * beforehand.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.CommentListModel;
import com.symerex.bayin.module.user.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;

/** Product reviews: what a row shows and the like toggle. */
@RunWith(AppTestRunner.class)
public class CommentListAdapterTest {

    /**
     * All three fields are set by show(), which each test calls first.
     */
    private Activity activity;
    private RecyclerView list;
    private List<CommentListModel.Comment> comments;

    private View firstRow() {
        // View holders exist only after the list is measured and laid out; without layout(),
        // findViewHolderForAdapterPosition returns null.
        layout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private void show() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // blockingFirst waits for the first response, so the comments are in hand before the
        // adapter is built.
        comments = HttpManager.INSTANCE.getService().getReviewList("1", "product", "1").blockingFirst().data.commentList;
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CommentListAdapter(activity, comments));
        // setContentView attaches the list to a window so it can be laid out and its rows clicked.
        activity.setContentView(list);
    }

    private static String likes(View row) {
        return ((TextView) row.findViewById(R.id.tv_like)).getText().toString();
    }

    @Test
    public void aRowShowsTheReviewAndItsLikes() {
        show();
        View row = firstRow();
        assertEquals(comments.get(0).name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(comments.get(0).review_content, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // like_count is a string in the model and the row shows it unchanged.
        assertEquals(comments.get(0).like_count, likes(row));
    }

    @Test
    public void likingTogglesTheCountOnceSignedIn() {
        show();
        // Without a session, the like tap starts the login screen instead of changing the count.
        tap(firstRow().findViewById(R.id.ll_like));
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        TestLogin.login("13700000512");
        // The count is parsed so the expected values can be computed; for example, 4 becomes 5
        // after the like and 4 again after the unlike.
        int before = Integer.parseInt(comments.get(0).like_count);
        tap(firstRow().findViewById(R.id.ll_like));
        // The test waits until the model's is_like turns to 1, then the redrawn row must show one
        // more like.
        Waits.until(() -> "1".equals(comments.get(0).is_like));
        assertEquals(String.valueOf(before + 1), likes(firstRow()));
        // A second tap undoes the like, so is_like returns to 0 and the row shows the original
        // count.
        tap(firstRow().findViewById(R.id.ll_like));
        Waits.until(() -> "0".equals(comments.get(0).is_like));
        assertEquals(String.valueOf(before), likes(firstRow()));
    }
}
