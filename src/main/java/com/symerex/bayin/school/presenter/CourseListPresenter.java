/*
 * Loads instrument categories and searched course pages for a CourseListView. Both course searches
 * read the current position from UserSession at call time and send longitude and latitue as
 * strings ahead of the filters. Each page is then reported with a 1/0 hasMore flag. Failures are
 * only logged, so the view hears nothing when a request fails.
 */
package com.symerex.bayin.school.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.school.bean.InstrumentItem;

import java.util.List;

public class CourseListPresenter {
    public interface CourseListView {
        /**
         * hasMore is 1 when the page returned is not the last one, and 0 otherwise.
         */
        void onCoursePage(ListSchoolCourseModel discovery, int hasMore);
        void onCategoriesLoaded(List<InstrumentItem> categories);
    }

    CourseListView view;

    public CourseListPresenter(CourseListView view) {
        this.view = view;
    }

    /**
     * The server reply is decoded straight into InstrumentItem objects, the same type that
     * getInstruments fills with built-in entries.
     */
    public void loadCategories() {
        HttpManager.INSTANCE.getService()
                .getMajors()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<InstrumentItem>>() {
                    @Override
                    public void onSuccess(List<InstrumentItem> model) {
                        view.onCategoriesLoaded(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.error(msg);
                    }
                });
    }

    /**
     * The filter arguments are passed through unchanged, in the order distance, category, price,
     * filter, page.
     */
    public void loadCourses(
            String distance,
            String category,
            String price,
            String filter,
            int page) {

        // getPosition is called once per coordinate, so the two values come from two separate
        // reads of the session; String.valueOf turns each into the string the service takes.
        HttpManager.INSTANCE.getService()
                .searchLessonsByMajor(
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue),
                        distance,
                        category,
                        price,
                        filter,
                        page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ListSchoolCourseModel>() {
                    @Override
                    public void onSuccess(ListSchoolCourseModel model) {
                        // 1 while more pages follow, 0 on the last page
                        view.onCoursePage(model, !model.current_page.equals(model.last_page) ? 1 : 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.error(msg);
                    }
                });
    }

    /**
     * Like loadCourses, but keyed by teacher, with no distance or price filter; results go to the
     * same onCoursePage.
     */
    public void loadCoursesByTeacher(
            String teacher,
            String category,
            String filter,
            int page) {
        HttpManager.INSTANCE.getService()
                .searchLessons(
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue),
                        teacher,
                        category,
                        filter,
                        page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ListSchoolCourseModel>() {
                    @Override
                    public void onSuccess(ListSchoolCourseModel model) {
                        // For example, current_page 1 with last_page 4 gives hasMore 1, while 4
                        // with 4 gives 0. Because equals is called on current_page, that field
                        // must be non-null.
                        view.onCoursePage(model, !model.current_page.equals(model.last_page) ? 1 : 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.error(msg);
                    }
                });
    }

}
