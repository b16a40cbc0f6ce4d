/*
 * Fetches and deletes the user's questions through HttpManager's service, composing each request
 * with HttpManager's transformer and handling it in a BaseObserver. Results go to whichever view
 * interface the instance was built with: list pages to QuestionListView, and one question or the
 * delete confirmation to QuestionDetailView. Every failure is only shown as a toast with its
 * message.
 */
package com.symerex.bayin.feature.question.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.MyQuestionModel;

import java.util.List;

/**
 * The user's own questions on online lessons. Each constructor fills one view field: the list
 * screen uses getQuestionList, the detail screen getQuestionDetail and deleteQuestion.
 */
public class QuestionPresenter {

    public interface QuestionListView {
        /**
         * totalPages is 0 when this was the last page.
         */
        void onQuestionList(List<MyQuestionModel> list, int totalPages);
    }

    public interface QuestionDetailView {
        void onQuestionDetail(MyQuestionModel model);

        /**
         * The question was deleted.
         */
        void onActionDone();
    }

    /**
     * Only the field that matches the constructor used is set and the other stays null, so call
     * just that view's methods.
     */
    QuestionListView listView;
    QuestionDetailView detailView;

    public QuestionPresenter(QuestionListView listView) {
        this.listView = listView;
    }

    public QuestionPresenter(QuestionDetailView detailView) {
        this.detailView = detailView;
    }

    public void getQuestionList(final int page) {
        HttpManager.INSTANCE.getService()
                .getMyQuestions(page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<MyQuestionModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<MyQuestionModel> data) {
                        // last_page arrives as a string. Loading page 2 of 5 passes 5 as
                        // totalPages; loading page 5, or any later page, passes 0.
                        int lastPage = Integer.parseInt(data.last_page);
                        listView.onQuestionList(data.data, page < lastPage ? lastPage : 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The view gets no callback on failure, so a list screen receives nothing
                        // for that page.
                        ToastUtils.show(msg);
                    }
                });
    }

    public void getQuestionDetail(String id) {
        HttpManager.INSTANCE.getService()
                .getUserQuestion(id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<MyQuestionModel>() {
                    @Override
                    public void onSuccess(MyQuestionModel data) {
                        detailView.onQuestionDetail(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void deleteQuestion(String id) {
        HttpManager.INSTANCE.getService()
                .deleteOnlineLessonQuestion(id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The returned JSON is not read; success alone triggers onActionDone.
                        detailView.onActionDone();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
