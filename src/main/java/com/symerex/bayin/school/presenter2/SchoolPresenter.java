/*
 * Serves four view interfaces (course list, school list, school news with region and city data,
 * and course detail) from one class. The constructor decides which view field is set, and the
 * other three stay null, so only methods that report to that view may be called. Requests go
 * through HttpManager's service, and most of them send the current position from the UserSession
 * singleton as longitude and latitude strings. Paged responses become a 0/1 hasMore flag by
 * comparing current_page with last_page.
 */
package com.symerex.bayin.school.presenter2;

import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailsModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.model.SchoolNewsListModel;
import com.symerex.bayin.module.school.model.SelectCityListModel;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * 学校/课程列表 Presenter
 */
public class SchoolPresenter {

    // ========== View 接口 ==========

    public interface SchoolCourseListView {
        /**
         * hasMore is a flag, not a count: 0 when the current page is the last one, 1 when more
         * pages remain.
         */
        void showCourses(List<SchoolCourseListModel> courses, int hasMore);
    }

    /**
     * Shared by loadSchools and loadNearbySchools, so the view cannot tell which request produced
     * a given result.
     */
    public interface SchoolListView {
        void showSchools(SchoolListModel schools);
    }

    /**
     * Each successful news response feeds both showNews and showRegion. showCities comes from
     * loadCities, and showLoadError comes from failed news requests.
     */
    public interface SchoolNewsView {
        void showNews(List<SchoolListModel> news, int hasMore);
        void showRegion(SchoolNewsListModel.DiquBean region);
        void showCities(SelectCityListModel cities);
        void showLoadError();
    }

    /**
     * Receives results from loadCourseDetail and checkCourseCollected.
     */
    public interface SchoolCourseDetailView {
        void showCourseDetail(SchoolCourseDetailsModel detail);
        void onCollected();
        void onUncollected();
    }

    // ========== View 引用 ==========

    SchoolCourseListView courseListView;
    /**
     * Set only by the SchoolListView constructor; the other three view fields stay null in that
     * case.
     */
    SchoolListView schoolListView;
    SchoolNewsView newsView;
    SchoolCourseDetailView courseDetailView;

    public SchoolPresenter(SchoolCourseListView view) {
        this.courseListView = view;
    }

    public SchoolPresenter(SchoolListView view) {
        this.schoolListView = view;
    }

    public SchoolPresenter(SchoolNewsView view) {
        this.newsView = view;
    }

    public SchoolPresenter(SchoolCourseDetailView view) {
        this.courseDetailView = view;
    }

    /** 加载课程列表 */
    public void loadCourses(int page, int sort) {
        // Sends sort, a fixed 5 and the page as numbers. These are followed by the session
        // position's longitude and latitue, read at call time and converted with String.valueOf.
        HttpManager.INSTANCE.getService().getAllLessons(sort, 5, page,
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ListSchoolCourseModel>() {
                    @Override
                    public void onSuccess(ListSchoolCourseModel data) {
                        if (data != null) {
                            try {
                                // Example: current_page 4 with last_page 4 gives hasMore 0, and
                                // page 1 of 4 gives 1. A null current_page throws, and the catch
                                // drops the exception, leaving the view uncalled.
                                int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                                courseListView.showCourses(data.data, hasMore);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                    }
                    // Failures are ignored, so the course list view receives nothing.
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载学校列表 */
    public void loadSchools(String institutionId) {
        // Sends the institution id with the position, and the whole SchoolListModel goes to
        // showSchools.
        HttpManager.INSTANCE.getService().getInstitutionDetail(institutionId,
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolListModel>() {
                    @Override
                    public void onSuccess(SchoolListModel data) {
                        schoolListView.showSchools(data);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载附近学校 */
    public void loadNearbySchools(String schoolId) {
        // Uses the same view callback as loadSchools, but a different service call keyed by
        // schoolId.
        HttpManager.INSTANCE.getService().getSchoolDetail(schoolId,
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolListModel>() {
                    @Override
                    public void onSuccess(SchoolListModel data) {
                        schoolListView.showSchools(data);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载学院资讯新闻 */
    public void loadSchoolNewsByRegion(int page, String keyword, String cityValue) {
        // The position is read once into locals, so the zero check and the request use the same
        // strings.
        String lon = String.valueOf(UserSession.getInstance().getPosition().longitude);
        String lat = String.valueOf(UserSession.getInstance().getPosition().latitue);
        // A zero coordinate printed as "0.0" is sent as "0". For example, a longitude of 0.0
        // becomes lon "0", while 113.26 is sent unchanged.
        if (lon.equals("0.0")) lon = "0";
        if (lat.equals("0.0")) lat = "0";

        HttpManager.INSTANCE.getService().getSchoolsByDistrict(page, lon, lat, keyword, cityValue)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolNewsListModel>() {
                    @Override
                    public void onSuccess(SchoolNewsListModel data) {
                        if (data != null) {
                            try {
                                // Here the paging data sits under rows, so a response without rows
                                // throws, and the catch skips both view calls.
                                int hasMore = data.rows.current_page.equals(data.rows.last_page) ? 0 : 1;
                                newsView.showNews(data.rows.data, hasMore);
                                // Runs after showNews, so if showNews throws, the region is never
                                // shown.
                                newsView.showRegion(data.diqu);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        // This is the only path that reports a news failure to the view.
                        newsView.showLoadError();
                    }
                });
    }

    /** 加载学院资讯新闻 */
    public void loadSchoolNews(int page, String keyword, String firstFilter, String secondFilter) {
        String lon = String.valueOf(UserSession.getInstance().getPosition().longitude);
        String lat = String.valueOf(UserSession.getInstance().getPosition().latitue);
        if (lon.equals("0.0")) lon = "0";
        if (lat.equals("0.0")) lat = "0";

        // Same flow as loadSchoolNewsByRegion, but with two filter strings in place of the city
        // value and a different service call.
        HttpManager.INSTANCE.getService().getSchoolsByDistrictFiltered(page, lon, lat, keyword, firstFilter, secondFilter)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolNewsListModel>() {
                    @Override
                    public void onSuccess(SchoolNewsListModel data) {
                        if (data != null) {
                            try {
                                int hasMore = data.rows.current_page.equals(data.rows.last_page) ? 0 : 1;
                                newsView.showNews(data.rows.data, hasMore);
                                newsView.showRegion(data.diqu);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        newsView.showLoadError();
                    }
                });
    }

    /** 加载城市列表 */
    public void loadCities() {
        HttpManager.INSTANCE.getService().getDistricts()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SelectCityListModel>() {
                    @Override
                    public void onSuccess(SelectCityListModel data) {
                        try {
                            // Any exception from showCities is printed and dropped. Failures give
                            // no callback.
                            newsView.showCities(data);
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载课程详情 */
    public void loadCourseDetail(String courseId) {
        // The detail goes to the view without a null check, and failures are ignored.
        HttpManager.INSTANCE.getService().getLessonDetails(courseId,
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolCourseDetailsModel>() {
                    @Override
                    public void onSuccess(SchoolCourseDetailsModel detail) {
                        courseDetailView.showCourseDetail(detail);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 检查课程是否已收藏 */
    public void checkCourseCollected(String courseId) {
        // courseId must parse as an int, because Integer.parseInt throws NumberFormatException
        // here, before any request is made, for a value like "abc". The fixed "1" is sent as the
        // second argument.
        HttpManager.INSTANCE.getService().setLessonCollect(Integer.parseInt(courseId), "1")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // iscollect "1" reports onCollected, and any other value, such as "0",
                        // reports onUncollected. A response without iscollect gives null from
                        // getString, and the equals call then throws inside onSuccess with no
                        // catch here.
                        if (data.getString("iscollect").equals("1")) {
                            courseDetailView.onCollected();
                        } else {
                            courseDetailView.onUncollected();
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }
}
