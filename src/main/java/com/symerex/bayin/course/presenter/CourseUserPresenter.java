/*
 * Wraps two lesson-question requests. loadUser posts for a course and activity and passes the
 * reply's user_id to a UserIdView. notifyAction deletes by activity id and tells a
 * CourseActionView when done. Each constructor fills only one of the two view fields, so only the
 * method matching the listener given has a receiver. Both methods show the server's failure
 * message as a toast.
 */
package com.symerex.bayin.course.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;

public class CourseUserPresenter {

    public interface CourseActionView {
        void onActionDone();
    }

    public interface UserIdView {
        void onUserId(String userId);
    }

    CourseActionView actionView;
    UserIdView userIdView;

    public CourseUserPresenter(CourseActionView actionView) {
        this.actionView = actionView;
    }

    public CourseUserPresenter(UserIdView userIdView) {
        this.userIdView = userIdView;
    }

    /**
     * The reply is read as a fastjson JSONObject; getString returns null when user_id is absent,
     * and that null is passed on to the view.
     */
    public void loadUser(String courseId, String activityId) {
        HttpManager.INSTANCE.getService()
                .postOnlineLessonQuestion(courseId, activityId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {

                        userIdView.onUserId(model.getString("user_id"));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Only the activity id is sent; success brings no data to the view beyond the onActionDone
     * call.
     */
    public void notifyAction(String activityId) {
        HttpManager.INSTANCE.getService()
                .deleteOnlineLessonQuestion(activityId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        actionView.onActionDone();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });

    }
}
