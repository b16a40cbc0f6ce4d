/*
 * Walks the online course screens from the majors list to a major's courses, then the video player
 * with its lessons and questions tabs, and finally asking and deleting a question. A tap only
 * records the Intent it starts. Tests therefore build the next screen themselves from the same
 * extras. Server state is read back through blocking ApiService calls, which confirm page views
 * and stored questions without the UI. The helpers rows, fragment, lesson and questions read an
 * adapter's data, a hosted fragment and server records.
 */
package com.symerex.bayin.module.course.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.course.model.VideoQuestionModel;
import com.symerex.bayin.module.course.view.fragment.VideoOtherFragment;
import com.symerex.bayin.module.course.view.fragment.VideoQAFragment;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailModel;
import com.symerex.bayin.module.school.view.activity.SchoolSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.symerex.bayin.module.curriculum.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 在线课程: the majors, a major's courses, the player with its lessons and questions, asking and deleting a question. */
@RunWith(AppTestRunner.class)
public class OnlineCourseTest {

    /**
     * Calls made here go through the app's own network service, so tests can check the server
     * state that the screens changed.
     */
    private static final ApiService API = HttpManager.INSTANCE.getService();

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RefreshRecyclerView list) {
        return ((RecyclerAdapter<T>) list.getRecyclerView().getAdapter()).getDatas();
    }

    private static <T extends Fragment> T fragment(VideoDetailActivity a, Class<T> type) {
        // Returns the first attached fragment of TYPE; if none is attached, it fails with the
        // class's simple name as the message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    private static SchoolCourseDetailModel lesson(String id) {
        // Blocks on the first emission of the detail request and unwraps data; tests use it to
        // read page_view counters before and after the UI acts.
        return API.getOnlineLessonDetail(id).blockingFirst().data;
    }

    private static List<String> questions(String video) {
        List<String> out = new ArrayList<>();
        // Only page 1 of a video's questions is read, so a question placed beyond that page would
        // not be seen.
        for (VideoQuestionModel q : API.getOnlineLessonQuestions(video, 1).blockingFirst().data.data) out.add(q.question);
        return out;
    }

    @Test
    public void majorsOpenTheMajorsCoursesWhichSearchAndOpenOne() {
        VideoTagActivity tags = start(VideoTagActivity.class);
        Waits.until(() -> tags.recyclerView.getAdapter() != null);
        View first = row(tags.recyclerView, 0);
        assertEquals("陶笛", text(first.findViewById(R.id.tv_title)));
        tap(first);
        ArticlesModel major = (ArticlesModel) next(tags, CourseNewListActivity.class).getSerializableExtra("model");
        assertEquals("21", major.id);
        // The courses screen is built from a fresh Intent carrying the same model, because the tap
        // only recorded the start.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseNewListActivity.class).putExtra("model", major);
        CourseNewListActivity list = Robolectric.buildActivity(CourseNewListActivity.class, open).setup().get();
        // Polls until the adapter's data holds the 3 courses of major 21.
        Waits.until(() -> rows(list.recyclerView).size() == 3);
        assertEquals("陶笛", text(list.findViewById(R.id.title)));
        tap(row(list.recyclerView.getRecyclerView(), 0));
        assertEquals("1", next(list, VideoDetailActivity.class).getStringExtra("user_id"));
        tap(list.findViewById(R.id.iv_menu));
        Intent search = next(list, SchoolSearchActivity.class);
        assertEquals("video", search.getStringExtra("type"));
        assertEquals("21", search.getStringExtra("video_id"));
        tap(list.tvClose);
        assertEquals(View.GONE, list.rlMajor.getVisibility());
    }

    @Test
    public void playerShowsTheLessonsPlaysAnotherAndReportsViews() {
        // Baselines taken before the player opens: the view counts of the lesson's first two
        // videos and of the lesson itself. Later checks compare against these; for example, a
        // baseline of 7 for video 0 must become 8.
        int first = Integer.parseInt(lesson("1").lessononlinevideo.get(0).page_view), second = Integer.parseInt(lesson("1").lessononlinevideo.get(1).page_view);
        int lessonViews = Integer.parseInt(lesson("1").lessononline.page_view);
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("user_id", "1")).setup();
        VideoDetailActivity a = c.get();
        Waits.until(() -> a.llContent.getVisibility() == View.VISIBLE);
        // Opening the player alone counts one view for video 0 on the server.
        Waits.until(() -> Integer.parseInt(lesson("1").lessononlinevideo.get(0).page_view) == first + 1);
        assertEquals("教学目录", a.tlTab.getTitleView(0).getText().toString());
        assertEquals("互动问答", a.tlTab.getTitleView(1).getText().toString());
        // the seed's path of the lesson's video, under the video host
        assertEquals(UrlConfig.videoHost + "video1.mp4", a.videoplayer.jzDataSource.getCurrentUrl().toString());
        // not on Wi-Fi: the player asks before playing
        assertEquals(View.VISIBLE, a.videoplayer.findViewById(R.id.wifi_layout).getVisibility());
        RecyclerView videos = fragment(a, VideoOtherFragment.class).getView().findViewById(R.id.recyclerView);
        View row = row(videos, 1);
        assertEquals("2.第二课 音阶", text(row.findViewById(R.id.tv_title)));
        tap(row);
        // Tapping row 1 plays the second video, which counts one view for it.
        Waits.until(() -> Integer.parseInt(lesson("1").lessononlinevideo.get(1).page_view) == second + 1);
        c.pause().stop();
        // After pause and stop, the test waits on the static playTimes reaching 0 before it reads
        // the lesson's total.
        Waits.until(() -> VideoDetailActivity.playTimes == 0);
        // Two videos were played, so the lesson's count must have grown by at least 2; the >=
        // accepts any further views.
        assertTrue(Integer.parseInt(lesson("1").lessononline.page_view) >= lessonViews + 2);
    }

    @Test
    public void questionsTabListsTheVideosQuestionsAndAsks() {
        VideoDetailActivity a = start(VideoDetailActivity.class, "user_id", "1");
        Waits.until(() -> a.llContent.getVisibility() == View.VISIBLE);
        VideoQAFragment qa = fragment(a, VideoQAFragment.class);
        RefreshRecyclerView list = qa.getView().findViewById(R.id.recyclerView);
        // Waits for the question list to load before its data is read.
        Waits.until(() -> !rows(list).isEmpty());
        List<String> shown = new ArrayList<>();
        // Each entry is the question text, a space and its create_time, so the check below ties a
        // question to its day; the trailing space in the expected text needs create_time to
        // continue after the day.
        for (Object q : rows(list)) shown.add(((VideoQuestionModel) q).question + " " + ((VideoQuestionModel) q).create_time);
        // The list itself is the failure message, so a mismatch prints every shown question.
        assertTrue(shown.toString(), shown.toString().contains("半孔指法怎么按？ 2024-03-15 "));
        tap(qa.dragButtom);
        assertEquals("1", next(a, VideoQAActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void askingStoresTheQuestionWhichCanBeDeleted() {
        TestLogin.login("13900000631");
        VideoQAActivity ask = start(VideoQAActivity.class, "user_id", "3");
        menu(ask);
        // With an empty question, the menu only shows this toast and submits nothing.
        waitToast("请输入您的问题");
        ask.etContent.setText("指法怎么练？");
        menu(ask);
        waitToast("提交成功");
        // The stored question is confirmed on the server through questions(), not through the
        // screen.
        assertTrue(questions("3").contains("指法怎么练？"));
        // Advances the main looper's clock by two seconds so delayed work posted after submitting
        // runs; follow then reads the Intent it started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        VideoQADetailsActivity details = follow(ask, VideoQADetailsActivity.class);
        assertTrue(ask.isFinishing());
        assertEquals("指法怎么练？", text(details.tvQuestion));
        tap(details.findViewById(R.id.iv_menu));
        // The delete button lives in the dialog opened by the details menu, which is reached as
        // the latest shown dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        Waits.until(details::isFinishing);
        // Once the details screen finishes, the server no longer lists the question.
        assertTrue(!questions("3").contains("指法怎么练？"));
    }
}
