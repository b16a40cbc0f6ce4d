/*
 * Runs keyword searches for users and for community posts and passes each page of results to the
 * matching view. Each of the two constructors sets one view field. An instance built with a
 * SearchUserView serves searchUsers, and one built with a CommunityListView serves
 * loadCommunities. Both methods compute hasMore the same way and report failures only as a toast.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.SearchUserModel;

import java.util.List;

public class SearchPresenter extends Object {

    public interface SearchUserView {
        void onSearchUsersLoaded(List<SearchUserModel> user, int hasMore);
    }

    SearchUserView searchView;

    public SearchPresenter(SearchUserView view) {
        this.searchView = view;
    }

    /**
     * Searches for users matching kw at the given page through searchUsers.
     */
    public void searchUsers(String kw, int page) {
        HttpManager.INSTANCE.getService().searchUsers(kw, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<SearchUserModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<SearchUserModel> baseModel) {
                        try {
                            int hasMore = 0;
                            // hasMore is 0 when current_page equals last_page, as with "4" and
                            // "4", and 1 otherwise. If computing it throws, the error is printed
                            // and no callback fires.
                            if (baseModel.current_page.equals(baseModel.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            searchView.onSearchUsersLoaded(baseModel.data, hasMore);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure shows msg only, with no view callback.
                        ToastUtils.show(msg);
                    }
                });
    }

    public interface CommunityListView {
        void onCommunitiesLoaded(List<CommunityModel> communities, int hasMore);
    }

    CommunityListView communityView;

    public SearchPresenter(CommunityListView view) {
        this.communityView = view;
    }

    /**
     * Unlike CommunityPresenter, every page goes to the single onCommunitiesLoaded callback. The
     * view must therefore decide, from the page it requested, whether to replace its list or
     * append to it.
     */
    public void loadCommunities(String kw, int page) {
        HttpManager.INSTANCE.getService().searchWorks(kw, page)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityModel> baseModel) {
                        try {
                            int hasMore = 0;
                            if (baseModel.current_page.equals(baseModel.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            communityView.onCommunitiesLoaded(baseModel.data, hasMore);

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
