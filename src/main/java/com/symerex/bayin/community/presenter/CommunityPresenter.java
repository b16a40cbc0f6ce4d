/*
 * Loads a user's profile and that user's community posts, or the signed-in user's own posts, and
 * feeds them to a ProfileView. Both list loaders compute hasMore from BaseListModel's page fields
 * and then route the data by page number. Page 1 goes to onCommunitiesLoaded to replace the list,
 * and later pages go to onMoreCommunitiesLoaded to extend it. Callers must therefore pass 1 for a
 * fresh load and advance the page themselves, since the presenter stores no paging state.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityUserModel;

import java.util.List;

public class CommunityPresenter extends Object {

    public interface ProfileView {
        void onUserLoaded(CommunityUserModel user);

        void onCommunitiesLoaded(List<CommunityModel> communities, int hasMore);

        void onMoreCommunitiesLoaded(List<CommunityModel> communities, int hasMore);
    }

    ProfileView view;

    public CommunityPresenter(ProfileView view) {
        this.view = view;
    }

    /**
     * Fetches page currentPage of user_id's posts through getUserWorks.
     */
    public void loadCommunities(String user_id, int currentPage) {
        HttpManager.INSTANCE.getService().getUserWorks(user_id, currentPage)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityModel> baseModel) {
                        try {
                            int hasMore = 0;
                            // An empty last_page means there is no paging information and is
                            // treated as no more pages. Otherwise hasMore is 1 unless current_page
                            // equals last_page; for example, "1" against "3" gives 1.
                            if (StringUtils.isNotEmpty(baseModel.last_page)) {
                                if (baseModel.current_page.equals(baseModel.last_page)) {
                                    hasMore = 0;
                                } else {
                                    hasMore = 1;
                                }
                            } else {
                                hasMore = 0;
                            }
                            // The first page replaces the list, later pages are appended
                            if (currentPage == 1) {
                                view.onCommunitiesLoaded(baseModel.data, hasMore);
                            } else {
                                view.onMoreCommunitiesLoaded(baseModel.data, hasMore);
                            }

                        } catch (Exception ex) {
                            // Errors while handling the result, such as a null current_page when
                            // last_page is set, are only printed, and neither view callback runs.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure shows a toast only, and no view callback reports it.
                        ToastUtils.show(msg);
                    }

                });
    }

    /**
     * Uses the same paging rule as loadCommunities(String, int), but over the signed-in user's own
     * communities.
     */
    public void loadCommunities(int currentPage) {
        // getMyWorks takes only the page and no user id. The branches that follow match the ones
        // in the method above.
        HttpManager.INSTANCE.getService().getMyWorks(currentPage)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<CommunityModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<CommunityModel> baseModel) {
                        try {
                            int hasMore = 0;
                            if (StringUtils.isNotEmpty(baseModel.last_page)) {
                                if (baseModel.current_page.equals(baseModel.last_page)) {
                                    hasMore = 0;
                                } else {
                                    hasMore = 1;
                                }
                            } else {
                                hasMore = 0;
                            }
                            if (currentPage == 1) {
                                view.onCommunitiesLoaded(baseModel.data, hasMore);
                            } else {
                                view.onMoreCommunitiesLoaded(baseModel.data, hasMore);
                            }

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

    public void loadUser(String user_id) {
        // Loads the profile for user_id and hands the model straight to onUserLoaded.
        HttpManager.INSTANCE.getService().getCommunityUser(user_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommunityUserModel>() {
                    @Override
                    public void onSuccess(CommunityUserModel baseModel) {
                        view.onUserLoaded(baseModel);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
