/*
 * Checks QuestionPresenter's list, detail and delete calls through fields that its views write,
 * polling until they are set. Each test gets a new instance, so list, detail and deleted start
 * unset. pages starts at -1 so that a reported 0 can be told apart from no report.
 */
package com.symerex.bayin.feature.question.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.user.model.MyQuestionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class QuestionPresenterTest {

    List<MyQuestionModel> list;
    int pages = -1;
    MyQuestionModel detail;
    boolean deleted;

    final QuestionPresenter.QuestionDetailView detailView = new QuestionPresenter.QuestionDetailView() {
        public void onQuestionDetail(MyQuestionModel model) {
            detail = model;
        }

        public void onActionDone() {
            deleted = true;
        }
    };

    @Test
    public void myQuestionsAndOneDetail() {
        TestLogin.login("13800138000");
        new QuestionPresenter((l, totalPages) -> {
            list = l;
            pages = totalPages;
        }).getQuestionList(1);
        new QuestionPresenter(detailView).getQuestionDetail("1");
        // Both requests run at once, so the wait ends only when both results have arrived.
        Waits.until(() -> list != null && detail != null);
        assertTrue(list.stream().anyMatch(q -> "半孔指法怎么按？".equals(q.question)));
        assertEquals(0, pages);
        assertEquals("王老师", detail.teacher_title);
    }

    @Test
    public void deletingAnotherUsersQuestionFails() {
        TestLogin.login("13900000041");
        new QuestionPresenter(detailView).deleteQuestion("1");
        // Waits for any toast, then checks its text: deleting another user's question is reported
        // as not found, and deleted stays false.
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提问不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(false, deleted);
    }
}
