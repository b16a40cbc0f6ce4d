package com.symerex.bayin.course.presenter;

import b.a.a.e_2;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

/**
 * Sends a course report. The view passed in is never stored, so a failure toast is the only thing
 * the user ever sees.
 */
public class CourseReportPresenter {

    public interface CourseReportView {

    }

    public CourseReportPresenter(CourseReportView view) {
    }

    public void reportCourse(String courseId) {
        HttpManager.INSTANCE.getService()
                .reportCourse(courseId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<e_2>() {
                    @Override
                    public void onSuccess(e_2 model) {

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });

    }
}
