/*
 * Exercises the all-lessons list: the major given in the extras, the newest and nearest sort tabs,
 * the two-list type popup, search, and a tap into one lesson. The list is read from the adapter's
 * data by titles, not from the rendered rows, and open waits until that data is non-empty. The
 * sort test sets a position on the shared UserSession and restores it afterwards. The popup test
 * reads a private field by reflection, to know when the categories have loaded.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.model.PositionEntity;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.view.activity.SchoolSearchActivity;
import com.symerex.bayin.module.curriculum.view.adapter.LessonListItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.symerex.bayin.module.curriculum.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 全部课程: lessons by major, sorted newest or nearest, the type popup, search and a tap into a lesson. */
@RunWith(AppTestRunner.class)
public class LessonAllActivityTest {

    /**
     * Titles come from LessonListItemAdapter's data list in adapter order, so they reflect sorting
     * and filtering even for rows that were never laid out.
     */
    private static List<String> titles(LessonAllActivity a) {
        List<String> out = new ArrayList<>();
        for (SchoolCourseListModel m : ((LessonListItemAdapter) a.recyclerView.getRecyclerView().getAdapter()).getDatas()) out.add(m.title);
        return out;
    }

    private static LessonAllActivity open(String... extras) {
        LessonAllActivity a = start(LessonAllActivity.class, extras);
        // Waiting for at least one title means the first page has arrived. A screen whose query
        // returns nothing would wait here forever.
        Waits.until(() -> !titles(a).isEmpty());
        return a;
    }

    @Test
    public void listsTheMajorsLessonsOpensOneAndSearches() {
        // The extras are passed as key and value pairs, naming the major and its id. For this
        // major the list holds one lesson.
        LessonAllActivity a = open("major", "古筝", "major_id", "61");
        assertEquals("古筝", text(a.tvMajor));
        assertEquals(Arrays.asList("古筝考级辅导"), titles(a));
        tap(row(a.recyclerView.getRecyclerView(), 0));
        // The row's lesson id reaches the details screen as "user_id".
        assertEquals("2", next(a, CurriculumDetailsActivity.class).getStringExtra("user_id"));
        tap(a.findViewById(R.id.iv_menu));
        assertEquals("index", next(a, SchoolSearchActivity.class).getStringExtra("type"));
    }

    @Test
    public void sortTabsListNewestOrNearestFirst() {
        // The position object belongs to the session singleton, so it is changed in place. The
        // finally block puts 0 back into both fields even when an assertion fails, so later tests
        // do not inherit this location.
        PositionEntity here = UserSession.getInstance().getPosition();
        here.latitue = 39.99;
        here.longitude = 116.31;
        try {
            LessonAllActivity a = open();
            // Default order is newest first. The distance tab reorders the same three lessons by
            // distance from the position set above.
            assertEquals(Arrays.asList("少儿钢琴启蒙", "古筝考级辅导", "陶笛零基础入门"), titles(a));
            tap(a.tvLessonAddress);
            // The wait keys on the new first title, because the list is replaced asynchronously
            // after the tab tap.
            Waits.until(() -> titles(a).get(0).equals("古筝考级辅导"));
            assertEquals(Arrays.asList("古筝考级辅导", "陶笛零基础入门", "少儿钢琴启蒙"), titles(a));
            tap(a.tvLessonNew);
            Waits.until(() -> titles(a).get(0).equals("少儿钢琴启蒙"));
        } finally {
            here.latitue = 0;
            here.longitude = 0;
        }
    }

    @Test
    public void typePopupPicksAnInstrumentOrAllLessons() throws Exception {
        LessonAllActivity a = open();
        // The type popup needs the category list, and nothing on screen shows when it has loaded,
        // so the private lessonList field is polled reflectively until it is non-null.
        Field categories = LessonAllActivity.class.getDeclaredField("lessonList");
        categories.setAccessible(true);
        Waits.until(() -> {
            try {
                return categories.get(a) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The window and then the popup's content are laid out so the popup lists have sizes,
        // which row needs before it can hand back their rows.
        layout(a.getWindow().getDecorView());
        tap(a.llLessonType);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(popup);
        // the fixed instruments first: 钢琴 is the first
        tap(row(popup.findViewById(R.id.recyclerView_right), 0).findViewById(R.id.rl_item));
        Waits.until(() -> titles(a).size() == 1);
        assertEquals("钢琴", text(a.tvMajor));
        assertEquals("少儿钢琴启蒙", titles(a).get(0));
        // the server's majors with the "all" header
        tap(a.llLessonType);
        // The second tap opens a new popup, so it is fetched again rather than reusing the first
        // one.
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layout(second.getContentView());
        // Left row 1 picks one of the server's major groups. Row 0 of the right list then carries
        // the visible "all" header, with the group's index letter "T".
        tap(row(second.getContentView().findViewById(R.id.recyclerView_left), 1));
        RecyclerView right = second.getContentView().findViewById(R.id.recyclerView_right);
        View header = row(right, 0).findViewById(R.id.rl_type_all);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("T", text(row(right, 0).findViewById(R.id.tv_index)));
        tap(header);
        // The "all" header clears the filter, bringing back all three lessons and the 全部课程 label.
        Waits.until(() -> titles(a).size() == 3);
        assertEquals("全部课程", text(a.tvMajor));
    }
}
