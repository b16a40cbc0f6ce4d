/*
 * Loads the signed-in user's counters and post feed, submits new posts and reports to a
 * UserInfoView. loadUserInfo also stores the focus and fans counts in PrefsHelper, so other code
 * can read them without a request. The feed and the three submit methods call onRequestFailed on
 * failure as well as showing a toast, while the counter load only shows a toast. No state is kept
 * besides the view.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.CommunityModel;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class UserInfoPresenter extends Object {

    public interface UserInfoView {
        void onCountsLoaded(String focus_count, String fans_count, String works_count);
        void onRequestFailed();
        void onPostCreated(CommunityModel model);
        void onPostsLoaded(List<CommunityModel> communities, int hasMore);
    }

    UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }

    /**
     * Fetches the counters through loadCommunityTop.
     */
    public void loadUserInfo() {
        HttpManager.INSTANCE.getService().loadCommunityTop()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject apiResult) {
                        try {
                            // getIntValue returns 0 for a missing key, so an absent count reaches
                            // the view as "0" rather than empty.
                            int focus_count = apiResult.getIntValue("focus_count");
                            int fans_count = apiResult.getIntValue("fans_count");
                            int works_count = apiResult.getIntValue("works_count");

                            // Only the focus and fans counts are cached; works_count is passed to
                            // the view but not stored.
                            PrefsHelper.getInstance().putInt(AppConstants.searchAttentionCountKey, focus_count);
                            PrefsHelper.getInstance().putInt(AppConstants.searchFansCountKey, fans_count);

                            view.onCountsLoaded(String.valueOf(focus_count), String.valueOf(fans_count), String.valueOf(works_count));

                        } catch (Exception ex) {
                            // If parsing or storing throws, the view still gets a callback, with
                            // three empty strings in place of the numbers.
                            view.onCountsLoaded("", "", "");
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed request shows a toast but, unlike the other methods here, does
                        // not call onRequestFailed.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Loads one page of posts through getWorks, and every page goes to onPostsLoaded. hasMore is 1
     * until current_page equals last_page; for example, "1" of "2" gives 1.
     */
    public void loadPosts(int page) {
        HttpManager.INSTANCE.getService().getWorks(page)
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
                            view.onPostsLoaded(baseModel.data, hasMore);

                        } catch (Exception ex) {
                            // A handling error is only printed, so neither onPostsLoaded nor
                            // onRequestFailed runs.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRequestFailed();
                    }

                });
    }

    /**
     * The three submit variants differ only in the extra fields sent: a text post sends none, a
     * video post adds the video and cover (videosId, worksImgs), and an image post adds the images
     * (worksImgs). All of them report the created post through onPostCreated and failures through
     * onRequestFailed.
     */
    public void submitPost(String workstypeId, String privacytypeId, String title, String searchTitle) {
        // Text posts go through createWorks with only the four common fields.
        HttpManager.INSTANCE.getService().createWorks(workstypeId, privacytypeId, title, searchTitle)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommunityModel>() {
                    @Override
                    public void onSuccess(CommunityModel community) {
                        view.onPostCreated(community);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRequestFailed();
                    }
                });
    }

    public void submitVideoPost(String workstypeId, String privacytypeId, String title, String searchTitle, String videosId, String worksImgs) {
        // Video posts go through publishWorks, which adds videosId and worksImgs to the common
        // fields.
        HttpManager.INSTANCE.getService().publishWorks(workstypeId, privacytypeId, title, searchTitle, videosId, worksImgs)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommunityModel>() {
                    @Override
                    public void onSuccess(CommunityModel community) {
                        view.onPostCreated(community);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRequestFailed();
                    }
                });
    }

    public void submitImagePost(String workstypeId, String privacytypeId, String title, String searchTitle, String worksImgs) {
        // Image posts go through updateWorks, which adds worksImgs to the common fields.
        HttpManager.INSTANCE.getService().updateWorks(workstypeId, privacytypeId, title, searchTitle, worksImgs)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommunityModel>() {
                    @Override
                    public void onSuccess(CommunityModel community) {
                        view.onPostCreated(community);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        view.onRequestFailed();
                    }
                });
    }
}
