/*
 * Tests the course presenters by reading what their views record in got through sent. The first
 * test reads a lesson's counts, records a view with a report and a favor, and checks both counters
 * rose. It then logs in, asks a question, sees it listed, and after notifyAction sees that list
 * empty. The second test checks that a guest's question is refused with a toast and no view call.
 */
package com.symerex.bayin.course.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.course.model.VideoQuestionModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailModel;

import org.junit.Test;
import server.BackendServer;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class CoursePresentersTest {

    private final List<Object> got = new ArrayList<>();

    private Object sent(Runnable call) {
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }

    /**
     * Two presenters of the same class, one built with the detail view and one with a
     * question-list callback; each test instance gets new ones.
     */
    private final CourseDetailPresenter detail = new CourseDetailPresenter(new CourseDetailPresenter.CourseDetailView() {
        public void onCourseDetailLoaded(SchoolCourseDetailModel model) { got.add(model); }
        public void onActionDone() { got.add("done"); }
    });
    private final CourseDetailPresenter questions = new CourseDetailPresenter((list, more) -> {
        List<String> texts = new ArrayList<>();
        // Each question is reduced to question@nickname so that list membership can be checked
        // with one string.
        for (VideoQuestionModel q : list) texts.add(q.question + "@" + q.user_info.nickname);
        got.add(texts);
    });

    @Test
    public void lessonVideosViewsAndQuestions() {
        SchoolCourseDetailModel lesson = (SchoolCourseDetailModel) sent(() -> detail.loadCourseDetail("2"));
        assertEquals("陶笛名曲《天空之城》/1", lesson.lessononline.title + "/" + lesson.lessononlinevideo.size());
        // These counts are the baselines for the check after the report and the favor.
        int views = Integer.parseInt(lesson.lessononlinevideo.get(0).page_view), plays = Integer.parseInt(lesson.lessononline.page_view);
        // With a null view there is no callback, so completion is detected from the backend
        // console's log line.
        new CourseReportPresenter(null).reportCourse("3");
        Waits.until(() -> BackendServer.console().contains("POST /app-parent/api/v2/lesson_online/addView -> 200 200"));
        assertEquals("done", sent(() -> detail.favorCourse("2", 2)));
        lesson = (SchoolCourseDetailModel) sent(() -> detail.loadCourseDetail("2"));
        // Expected values come from the baselines: the video count one higher and the lesson count
        // two higher; for example, 10 and 40 before would read 11/42.
        assertEquals((views + 1) + "/" + (plays + 2), lesson.lessononlinevideo.get(0).page_view + "/" + lesson.lessononline.page_view);

        TestLogin.login("13900000402");
        // The new question's id comes back through UserIdView and is used by notifyAction below.
        String id = (String) sent(() -> new CourseUserPresenter((CourseUserPresenter.UserIdView) got::add).loadUser("3", "怎么换气？"));
        assertTrue(((List<String>) sent(() -> questions.loadVideoQuestions("3", 1))).contains("怎么换气？@用户0402"));
        assertEquals("done", sent(() -> new CourseUserPresenter(() -> got.add("done")).notifyAction(id)));
        // After notifyAction on that id, the question list for the same video is empty.
        assertEquals(new ArrayList<>(), sent(() -> questions.loadVideoQuestions("3", 1)));
    }

    @Test
    public void refusedQuestionIsToasted() {
        new CourseUserPresenter((CourseUserPresenter.UserIdView) got::add).loadUser("3", "怎么换气？");
        Waits.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(got.isEmpty());
    }
}
