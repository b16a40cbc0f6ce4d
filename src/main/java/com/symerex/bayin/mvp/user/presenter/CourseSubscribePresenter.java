/*
 * Loads the detail of one lesson appointment by lesson id and order id and hands the parsed model
 * to the view. On failure the server's message is toasted and the view is not called.
 */
package com.symerex.bayin.mvp.user.presenter;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.CourseSubModel;

/**
 * The appointment detail of one bought lesson: lesson, order, verify code and teachers.
 */
public class CourseSubscribePresenter {

    public interface CourseSubscribeView {
        void showDetail(CourseSubModel entity);
    }

    private final CourseSubscribeView view;

    public CourseSubscribePresenter(CourseSubscribeView view) {
        this.view = view;
    }

    /**
     * lessonId must be numeric: the endpoint takes it as an int.
     */
    public void loadDetail(String lessonId, String orderId) {
        // Integer.parseInt runs before any request is made, so a non-numeric or null lessonId
        // throws NumberFormatException to the caller and nothing is sent; for example, "42" is
        // sent as 42, while "abc" throws.
        HttpManager.INSTANCE.getService()
                .getAppointmentIndex(Integer.parseInt(lessonId), orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourseSubModel>() {
                    @Override
                    public void onSuccess(CourseSubModel data) {
                        view.showDetail(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
