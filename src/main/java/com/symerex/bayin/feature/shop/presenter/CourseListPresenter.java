/*
 * Loads shop and lesson data for one of two views. Each constructor stores only its own view, and
 * no callback checks for null. The musical-tab and article-list loads need a presenter built with
 * a MusicalView, and the four lesson loads need one built with a CourseListView. loadMusicalTabs
 * writes the store index into CacheManager before posting a MusicalUpdateEvent. Every lesson load
 * calls showLoadError on failure, and the three course loads pass data.data with a more-pages
 * flag.
 */
package com.symerex.bayin.feature.shop.presenter;

import com.symerex.bayin.App;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.feature.shop.model.MusicalUpdateEvent;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.CacheManager;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.index.model.ArticlesModel;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class CourseListPresenter {

    /**
     * Set only by the MusicalView constructor; null in a presenter built for CourseListView.
     */
    MusicalView musicalView;
    /**
     * Set only by the CourseListView constructor; null in a presenter built for MusicalView.
     */
    CourseListView courseListView;

    public CourseListPresenter(MusicalView view) {
        this.musicalView = view;
    }

    public CourseListPresenter(CourseListView view) {
        this.courseListView = view;
    }

    /**
     * 加载分类标签并缓存
     */
    public void loadMusicalTabs() {
        HttpManager.INSTANCE.getService().getStoreIndex()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The category array is cached as a JSON string under "musicalTab" and the
                        // whole response under "musicalIndex". Both writes happen before the event
                        // is posted, so a subscriber reacting to MusicalUpdateEvent finds the new
                        // values already in the cache.
                        CacheManager.getInstance(App.getInstance()).put("musicalTab", data.getJSONArray("categoryArr").toJSONString());
                        CacheManager.getInstance(App.getInstance()).put("musicalIndex", data.toJSONString());
                        EventBus.getDefault().post(new MusicalUpdateEvent());
                        // The view is called last, after the cache writes and the event.
                        musicalView.showMusicalTabs(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public void loadArticleList(int pageIndex) {
        // Requests one article page with the page number as a string.
        HttpManager.INSTANCE.getService().getStoreArticles(String.valueOf(pageIndex))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ArticleListModel>() {
                    @Override
                    public void onSuccess(ArticleListModel data) {
                        // No try block here, so a null pageIndex throws inside onSuccess.
                        // Otherwise hasMore is 0 when pageIndex equals pageTotal as strings, e.g.
                        // "4" and "4", and 1 otherwise.
                        int hasMore = data.pageIndex.equals(data.pageTotal) ? 0 : 1;
                        musicalView.showArticleList(data, hasMore);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }


    public void loadArticles() {
        // Fetches the online lesson majors as a list of ArticlesModel, which goes to showArticles
        // unchanged.
        HttpManager.INSTANCE.getService().getOnlineLessonMajors()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<ArticlesModel>>() {
                    @Override
                    public void onSuccess(List<ArticlesModel> data) {
                        try {
                            courseListView.showArticles(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        courseListView.showLoadError();
                    }
                });
    }

    public void loadCourses(String type, String tagId) {
        // Searches by type and tag with no page argument; the response still carries the page
        // fields used for hasMore.
        HttpManager.INSTANCE.getService().searchOnlineLessons(type, tagId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourserListModel>() {
                    @Override
                    public void onSuccess(CourserListModel data) {
                        try {
                            // hasMore is 0 when current_page equals last_page, e.g. both 3, and 1
                            // otherwise, such as page 1 of 3. Only the inner data list reaches the
                            // view.
                            int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                            courseListView.showCourses(data.data, hasMore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        courseListView.showLoadError();
                    }
                });
    }

    public void loadCoursesByCategory(int page, String categoryId) {
        // Same handling as loadCourses, but paged by category id through the institution lessons
        // endpoint.
        HttpManager.INSTANCE.getService().getInstitutionLessons(page, categoryId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourserListModel>() {
                    @Override
                    public void onSuccess(CourserListModel data) {
                        try {
                            int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                            courseListView.showCourses(data.data, hasMore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        courseListView.showLoadError();
                    }
                });
    }

    public void loadCoursesPage(int page, String tagId) {
        // Same handling again, paged by tag id over all online lessons.
        HttpManager.INSTANCE.getService().getAllOnlineLessons(page, tagId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourserListModel>() {

                    @Override
                    public void onSuccess(CourserListModel data) {
                        try {
                            int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                            courseListView.showCourses(data.data, hasMore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        courseListView.showLoadError();
                    }
                });
    }

    /**
     * Callbacks for the store tabs and article list; showMusicalTabs gets the same raw JSON
     * response that was cached.
     */
    public interface MusicalView {
        void showMusicalTabs(JSONObject result);

        void showArticleList(ArticleListModel data, int hasMore);
    }

    /**
     * Callbacks for lesson lists; showLoadError is the only failure signal any load in this class
     * sends.
     */
    public interface CourseListView {
        void showCourses(List<CourserListModel.Model> data, int hasMore);

        void showArticles(List<ArticlesModel> data);

        void showLoadError();
    }
}
