/*
 * Fetches an online lesson's detail and its paged question list, and sends a favor action; each
 * method makes one request whose result goes to a callback interface. Two constructors each set
 * one receiver. The CourseDetailView constructor feeds loadCourseDetail and favorCourse, and the
 * VideoQuestionCallback constructor feeds loadVideoQuestions; the other field stays null. Failures
 * are ignored, except question loads, which log the message.
 */
package com.symerex.bayin.course.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.module.course.model.VideoQuestionModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailModel;

import java.util.List;

public class CourseDetailPresenter {

    public interface CourseCallback {

    }

    public interface VideoQuestionCallback {
        /**
         * hasMore is a 1 or 0 flag computed in loadVideoQuestions, not a count of remaining items.
         */
        void onVideoQuestionsLoaded(List<VideoQuestionModel> questions, int hasMore);
    }



    public interface CourseDetailView {
        void onCourseDetailLoaded(SchoolCourseDetailModel courseDetail);
        void onActionDone();
    }

    /**
     * Set only by the CourseDetailView constructor; read by loadCourseDetail and favorCourse.
     */
    CourseDetailView view;
    /**
     * Set only by the VideoQuestionCallback constructor; read by loadVideoQuestions.
     */
    VideoQuestionCallback callback;


    public CourseDetailPresenter(VideoQuestionCallback callback) {
        this.callback = callback;
    }

    /**
     * The reply model goes straight to the view; a failed request leaves the view untouched, so it
     * receives no error signal.
     */
    public void loadCourseDetail(String courseId) {
        HttpManager.INSTANCE.getService().getOnlineLessonDetail(courseId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolCourseDetailModel>() {
                    @Override
                    public void onSuccess(SchoolCourseDetailModel model) {
                        view.onCourseDetailLoaded(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * currentPage is sent to the server unchanged; the reply's current_page and last_page then
     * decide hasMore. For example, current_page 2 with last_page 3 gives 1, and 3 with 3 gives 0.
     */
    public void loadVideoQuestions(String courseId, int currentPage) {
        HttpManager.INSTANCE.getService()
                .getOnlineLessonQuestions(courseId, currentPage)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<VideoQuestionModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<VideoQuestionModel> model) {
                        // 1 while more pages follow, 0 on the last page
                        callback.onVideoQuestionsLoaded(model.data, !model.current_page.equals(model.last_page) ? 1 : 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.error(msg);
                    }
                });
    }

    public CourseDetailPresenter(CourseDetailView view) {
        this.view = view;

    }

    /**
     * id and action are forwarded as given to recordOnlineLessonView; the reply body is dropped
     * and only onActionDone reaches the view.
     */
    public void favorCourse(String id, int action) {
        HttpManager.INSTANCE.getService()
                .recordOnlineLessonView(id, action)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        view.onActionDone();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
