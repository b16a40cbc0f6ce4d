/*
 * Sends one addVideoView request for a course id. A successful reply is discarded, and a failed
 * reply's message is shown as a toast. The constructor accepts a view but keeps no reference, so
 * nothing is reported back to the caller.
 */
package com.symerex.bayin.course.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

public class CourseReportPresenter {

    public interface CourseReportView {

    }

    public CourseReportPresenter(CourseReportView view) {
    }

    public void reportCourse(String courseId) {
        HttpManager.INSTANCE.getService()
                .addVideoView(courseId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });

    }
}
