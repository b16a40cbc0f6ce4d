/*
 * Checks three paths of CourseListPresenter, each through a small recording view: the musical
 * tabs, the article pages and the online courses. The tabs test also registers an EventBus
 * subscriber before loading. This confirms that loading the tabs posts a MusicalUpdateEvent and
 * writes them into the CacheManager entry musicalTab.
 */
package com.symerex.bayin.feature.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.App;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.utils.CacheManager;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.feature.shop.model.MusicalUpdateEvent;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.index.model.ArticlesModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class CourseListPresenterTest {

    static class V implements CourseListPresenter.MusicalView {
        JSONObject tabs;
        ArticleListModel articles;
        /**
         * Set to -1 so it shows that showArticleList has not run yet; the hasMore values seen here
         * are 0 and 1.
         */
        int more = -1;

        public void showMusicalTabs(JSONObject result) { tabs = result; }
        public void showArticleList(ArticleListModel data, int hasMore) { articles = data; more = hasMore; }
    }

    static class Courses implements CourseListPresenter.CourseListView {
        List<CourserListModel.Model> courses;

        public void showCourses(List<CourserListModel.Model> data, int hasMore) { courses = data; }
        public void showArticles(List<ArticlesModel> data) { }
        public void showLoadError() { }
    }

    public static class Listener {
        boolean heard;

        @Subscribe
        public void on(MusicalUpdateEvent e) { heard = true; }
    }

    @Test
    public void musicalTabsAreCachedAndAnnounced() {
        Listener l = new Listener();
        // Registered before the load so that an event posted during it is caught; it is
        // unregistered after the wait so it does not outlive the test.
        EventBus.getDefault().register(l);
        V v = new V();
        new CourseListPresenter(v).loadMusicalTabs();
        Waits.until(() -> v.tabs != null);
        EventBus.getDefault().unregister(l);
        assertTrue(l.heard);
        assertEquals("陶笛", v.tabs.getJSONArray("categoryArr").getJSONObject(0).getString("alias_name"));
        assertTrue(CacheManager.getInstance(App.getInstance()).getAsString("musicalTab").contains("古筝"));
    }

    @Test
    public void articlesComePageByPage() {
        V v = new V();
        new CourseListPresenter(v).loadArticleList(1);
        Waits.until(() -> v.articles != null);
        // Page 1 holds two articles with hasMore 1, and page 2 below reports 0, so the paging ends
        // there.
        assertEquals("2|1", v.articles.list.size() + "|" + v.more);
        v.articles = null;
        // Page 2 is asked of a new presenter; the view's articles were set to null first, so the
        // wait ends only on this page.
        new CourseListPresenter(v).loadArticleList(2);
        Waits.until(() -> v.articles != null);
        assertEquals("陶笛保养小技巧|0", v.articles.list.get(0).title + "|" + v.more);
    }

    @Test
    public void onlineCoursesComeByMajor() {
        Courses v = new Courses();
        // "21" is passed as the major; the check only needs a non-empty page whose first title
        // contains the expected word.
        new CourseListPresenter(v).loadCoursesPage(1, "21");
        Waits.until(() -> v.courses != null);
        assertTrue(v.courses.size() > 0 && v.courses.get(0).title.contains("陶笛"));
    }
}
