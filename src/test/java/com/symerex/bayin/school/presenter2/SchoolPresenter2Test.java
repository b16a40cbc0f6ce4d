/*
 * Checks SchoolPresenter and SearchPresenter: cities, schools and news by district or keyword,
 * school and lesson lists, hot searches and statistics, and toggling a lesson's collected state.
 * Which SchoolPresenter constructor runs depends on the view passed in, so one class serves
 * several screens. Results go into got and are read through sent, which returns the first entry
 * each call adds.
 */
package com.symerex.bayin.school.presenter2;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.school.model.SchoolCourseDetailsModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.model.SchoolNewsListModel;
import com.symerex.bayin.module.school.model.SearchHotModel;
import com.symerex.bayin.module.school.model.SelectCityListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SchoolPresenter2Test {

    private final List<Object> got = new ArrayList<>();

    private Object sent(Runnable call) {
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }

    private final SchoolPresenter.SchoolNewsView news = new SchoolPresenter.SchoolNewsView() {
        public void showNews(List<SchoolListModel> list, int more) { got.add(list.size() + " " + list.get(0).title); }
        // A null region is logged as "-", so a page without one still adds an entry.
        public void showRegion(SchoolNewsListModel.DiquBean region) { got.add(region == null ? "-" : region.title + " " + region.is_default); }
        // Logs the size of list one and the first title in the second group of list two.
        public void showCities(SelectCityListModel cities) { got.add(cities.one.size() + " " + cities.two.get(1).get(0).title); }
        public void showLoadError() { got.add("error"); }
    };

    /**
     * One detail view serves both loadCourseDetail and checkCourseCollected.
     */
    private final SchoolPresenter lesson = new SchoolPresenter(new SchoolPresenter.SchoolCourseDetailView() {
        public void showCourseDetail(SchoolCourseDetailsModel detail) { got.add(detail.institution_id_change.title + " " + detail.iscollect); }
        public void onCollected() { got.add("collected"); }
        public void onUncollected() { got.add("uncollected"); }
    });

    @Test
    public void schoolsByDistrictDetailAndLessons() {
        SchoolPresenter schools = new SchoolPresenter(news);
        assertEquals("2 西安市", sent(schools::loadCities));
        assertEquals("1 长安乐府", sent(() -> schools.loadSchoolNews(1, "5", "", "0")));
        // The region entry arrives after the news entry from the same call, so it is read as the
        // last entry. "西安市 1" means is_default is 1.
        assertEquals("西安市 1", got.get(got.size() - 1));
        assertEquals("1 清音琴行", sent(() -> schools.loadSchoolNewsByRegion(1, "琴行", "0")));
        // The cast selects the SchoolListView constructor, so the entry is the SchoolListModel
        // itself.
        assertEquals("八音艺术学校", ((SchoolListModel) sent(() -> new SchoolPresenter((SchoolPresenter.SchoolListView) got::add).loadSchools("1"))).title);
        // A two-argument lambda picks the course-list view. sent returns the list size boxed as an
        // Integer, which assertEquals compares with 1.
        assertEquals(1, sent(() -> new SchoolPresenter((list, more) -> got.add(list.size())).loadCourses(1, 1)));
        SearchPresenter search = new SearchPresenter(new SearchPresenter.SearchView() {
            public void showStatistics(int users, int works) { got.add(users + "/" + works); }
            public void showHotSearch(List<SearchHotModel> words) { got.add(words.get(0).keyword); }
        });
        assertEquals("琴行", sent(() -> search.loadHotSearch("23")));
        // The counts can vary, so only the "users/works" shape with digits is checked.
        assertTrue(((String) sent(() -> search.loadStatistics("陶笛"))).matches("\\d+/\\d+"));
    }

    @Test
    public void collectingALessonToggles() {
        TestLogin.login("13900000404");
        assertEquals("清音琴行 0", sent(() -> lesson.loadCourseDetail("2")));
        // Each call flips the state: the first collects and the next uncollects, and iscollect
        // goes from 0 to 1 in between.
        assertEquals("collected", sent(() -> lesson.checkCourseCollected("2")));
        assertEquals("清音琴行 1", sent(() -> lesson.loadCourseDetail("2")));
        // Ends uncollected, which leaves this user's lesson as the test found it.
        assertEquals("uncollected", sent(() -> lesson.checkCourseCollected("2")));
    }

    @Test
    public void failuresReachTheViews() {
        assertEquals("error", sent(() -> new SchoolPresenter(news).loadSchoolNews(1, "99", "", "0")));
        // There is no sign-in in this test, so the collect check shows only the sign-in toast, and
        // the test waits on that.
        lesson.checkCourseCollected("2");
        Waits.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
