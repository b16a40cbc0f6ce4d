/*
 * Fetches and changes a community post's detail, comments and likes through the shared HTTP
 * service, and passes the results to a CommentView. Each method builds a request, applies
 * HttpManager's common transformer and subscribes a BaseObserver. That observer's onSuccess calls
 * one view callback, and its onFailure shows the server message as a toast. List loads turn
 * BaseListModel's page fields into a hasMore flag of 0 or 1. The presenter keeps no state besides
 * the view given to its constructor, and the calls need no particular order.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityCommentModel;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityZanModel;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class CommentPresenter extends Object {

    /**
     * Callbacks the presenter drives. onSuccess serves both addComment and replyComment.
     */
    public interface CommentView {
        void onCommunityLoaded(CommunityModel model);
        void onCommentsLoaded(List<CommunityCommentModel> comments, int hasMore, String total);
        void onZansLoaded(List<CommunityZanModel> zans, int hasMore, String total);
        void onSuccess();
        void onZanRemoved();
        void onCommentDeleted();
    }

    CommentView view;

    public CommentPresenter(CommentView view) {
        this.view = view;
    }

    /**
     * Requests one page of comments for community_id, with a fixed page size of "10" sent as a
     * string.
     */
    public void loadComments(String community_id, int page) {
        HttpManager.INSTANCE.getService().getCommunityComments(community_id, page, "10")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityCommentModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityCommentModel> baseModel) {
                        try {
                            int hasMore = 0;
                            // hasMore is 0 when the current page equals the last page, and 1
                            // otherwise. For example, current_page "2" with last_page "5" gives 1,
                            // and "5" with "5" gives 0.
                            if (baseModel.current_page.equals(baseModel.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            view.onCommentsLoaded(baseModel.data, hasMore, baseModel.total);

                        } catch (Exception ex) {
                            // Any exception in this block, such as one from a null current_page,
                            // is only printed, and onCommentsLoaded is not called.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure only shows msg. The view gets no callback, so it must not wait
                        // for one.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Fetches the post itself by id through getWorkDetail and passes the model on unchanged.
     */
    public void loadCommunity(String community_id) {
        HttpManager.INSTANCE.getService().getWorkDetail(community_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommunityModel>() {
                    @Override
                    public void onSuccess(CommunityModel communityModel) {
                        view.onCommunityLoaded(communityModel);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Sends a new comment through setReply. The JSON result is ignored, and only onSuccess is
     * signalled.
     */
    public void addComment(String id, String user_id, String content) {
        HttpManager.INSTANCE.getService().setReply(id, user_id, content)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        view.onSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Sends content for an existing id through updateReply. Success is reported through the same
     * onSuccess callback as addComment, so the view cannot tell the two apart.
     */
    public void replyComment(String id, String content) {
        HttpManager.INSTANCE.getService().updateReply(id, content)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        view.onSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Loads one page of likes for id. The page size is left to the service, and hasMore is derived
     * the same way as in loadComments.
     */
    public void loadZans(String id, int page) {
        HttpManager.INSTANCE.getService().getWorkSupporters(id, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityZanModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityZanModel> baseModel) {
                        try {
                            int hasMore = 0;
                            if (baseModel.current_page.equals(baseModel.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            view.onZansLoaded(baseModel.data, hasMore, baseModel.total);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Calls deleteReply for id and reports onZanRemoved on success.
     */
    public void removeZan(String id) {
        HttpManager.INSTANCE.getService().deleteReply(id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        view.onZanRemoved();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Calls deleteWork for id and reports onCommentDeleted on success.
     */
    public void deleteComment(String id) {
        HttpManager.INSTANCE.getService().deleteWork(id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        view.onCommentDeleted();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
