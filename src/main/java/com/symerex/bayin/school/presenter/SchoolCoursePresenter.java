/*
 * Fetches school course data for three kinds of receiver. A SchoolCourseView gets title-search
 * pages and the home data from getLessonIndex, which is built from the current UserSession
 * position. A ScheduleCallback gets loadSchedule's result for a lesson, and a TeacherCallback gets
 * loadTeacherTimes' result. Each constructor fills only one of the three receiver fields, so a
 * method has a receiver only on an instance built with its matching type. Only loadNearbyCourses
 * logs failures; the other failures are ignored.
 */
package com.symerex.bayin.school.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.school.bean.CourseScheduleData;
import com.symerex.bayin.school.bean.SchoolHomeData;

public class SchoolCoursePresenter {

    public interface TeacherCallback {
        void onTeachers(CourseScheduleData schedule);
    }

    /**
     * Set only by the TeacherCallback constructor; read by loadTeacherTimes.
     */
    TeacherCallback teacherCallback;

    public interface ScheduleCallback {
        void onSchedule(CourseScheduleData schedule);
    }

    /**
     * Set only by the ScheduleCallback constructor; read by loadSchedule.
     */
    ScheduleCallback scheduleCallback;


    public interface SchoolCourseView {
        void onCoursesLoaded(ListSchoolCourseModel discovery);
        void onHomeLoaded(SchoolHomeData home);
    }

    /**
     * Set only by the SchoolCourseView constructor; read by loadCoursesByPage and
     * loadNearbyCourses.
     */
    SchoolCourseView view;

    public SchoolCoursePresenter(SchoolCourseView view) {
        this.view = view;
    }

    /**
     * Unlike the CourseListPresenter searches, this passes the whole model to the view with no
     * hasMore flag, leaving any paging check to the receiver.
     */
    public void loadCoursesByPage(int currentPage, String search) {
        HttpManager.INSTANCE.getService()
                .getLessonsByTitle(currentPage, search)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ListSchoolCourseModel>() {
                    @Override
                    public void onSuccess(ListSchoolCourseModel model) {
                        view.onCoursesLoaded(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public SchoolCoursePresenter(TeacherCallback teacherCallback) {
        this.teacherCallback = teacherCallback;
    }

    /**
     * Calls getLessonTeachers but reports through onSchedule rather than TeacherCallback; the
     * reply is a CourseScheduleData holding both teachers and times.
     */
    public void loadSchedule(String lessonId) {
        HttpManager.INSTANCE.getService()
                .getLessonTeachers(lessonId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourseScheduleData>() {
                    @Override
                    public void onSuccess(CourseScheduleData model) {
                        scheduleCallback.onSchedule(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    public SchoolCoursePresenter(ScheduleCallback scheduleCallback) {
        this.scheduleCallback = scheduleCallback;
    }

    /**
     * Takes no arguments: the position comes from UserSession at call time, longitude first and
     * then latitue.
     */
    public void loadNearbyCourses() {
        HttpManager.INSTANCE.getService()
                .getLessonIndex(
                        String.valueOf(UserSession.getInstance().getPosition().longitude),
                        String.valueOf(UserSession.getInstance().getPosition().latitue)
                        )
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<SchoolHomeData>() {
                    @Override
                    public void onSuccess(SchoolHomeData model) {
                        view.onHomeLoaded(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.error(msg);
                    }
                });

    }

    /**
     * today is passed through as given alongside the class and teacher ids; the reply, a
     * CourseScheduleData, reaches onTeachers.
     */
    public void loadTeacherTimes(String classId, String teacher, String today) {
        HttpManager.INSTANCE.getService()
                .getTeacherTimes(classId, teacher, today)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourseScheduleData>() {
                    @Override
                    public void onSuccess(CourseScheduleData model) {
                        teacherCallback.onTeachers(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });

    }
}
