/*
 * Loads paged lists of users related to a given user and passes each page to a single FansView
 * callback. loadFans uses getSubscribedFans and loadFocus uses getFansList. Both report through
 * onFansLoaded with the same hasMore rule, so a view can show either list with one handler but
 * must track which one it asked for.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityFansModel;

import java.util.List;

public class FansPresenter extends Object {

    public interface FansView {
        void onFansLoaded(List<CommunityFansModel> fans, int hasMore);
    }

    FansView view;

    public FansPresenter(FansView view) {
        this.view = view;
    }

    public void loadFans(String user_id, int currentPage) {
        HttpManager.INSTANCE.getService().getSubscribedFans(user_id, currentPage)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityFansModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityFansModel> baseModel) {
                        try {
                            int hasMore = 0;
                            // hasMore is 1 until current_page equals last_page; for example, page
                            // "3" of "3" gives 0. If computing it throws, for instance on a null
                            // current_page, the error is printed and the view gets nothing.
                            if (baseModel.current_page.equals(baseModel.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            view.onFansLoaded(baseModel.data, hasMore);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure shows a toast and produces no view callback.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Handled the same way as loadFans but against getFansList, and the results also arrive
     * through onFansLoaded.
     */
    public void loadFocus(String user_id, int currentPage) {
        HttpManager.INSTANCE.getService().getFansList(user_id, currentPage)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityFansModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityFansModel> baseModel) {
                        try {
                            int hasMore = 0;
                            if (baseModel.current_page.equals(baseModel.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            view.onFansLoaded(baseModel.data, hasMore);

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
}
