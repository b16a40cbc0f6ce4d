/*
 * Loads an appointment order for confirmation and submits it, passing results to one
 * CourseOrderView. loadOrder fetches a CourseOrder from course, student, teacher and order ids.
 * submitOrder confirms with course, teacher and order ids plus a student name and coupon id. Both
 * show the server's failure message as a toast, and the view hears only of success.
 */
package com.symerex.bayin.school.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.school.bean.CourseOrder;

public class CourseOrderPresenter {

    public interface CourseOrderView {
        void onOrderLoaded(CourseOrder order);
        void onOrderSubmitted();
    }

    CourseOrderView view;

    public CourseOrderPresenter(CourseOrderView view) {
        this.view = view;
    }

    /**
     * The ids go to getConfirmAppointment by position, so swapping studentId and teacherId would
     * send each in the other's place.
     */
    public void loadOrder(String courseId, String studentId, String teacherId, String orderId){
        HttpManager.INSTANCE.getService()
                .getConfirmAppointment(courseId, studentId, teacherId, orderId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CourseOrder>(){
                    @Override
                    public void onSuccess(CourseOrder model) {
                        view.onOrderLoaded(model);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * couponId and studentName are forwarded unchanged; the reply body is dropped and only
     * onOrderSubmitted is called.
     */
    public void submitOrder(String courseId, String teacherId, String orderId, String studentName, String couponId) {
        HttpManager.INSTANCE.getService()
                .confirmAppointment(courseId, teacherId, orderId, studentName, couponId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        view.onOrderSubmitted();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
