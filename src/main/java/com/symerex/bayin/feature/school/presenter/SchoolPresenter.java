/*
 * Fetches school and institution data through HttpManager's service and hands each result to one
 * of two view callbacks. Each constructor stores only one view and leaves the other null. A
 * presenter built for CmsListView serves the list, filter and learn-sound loads, and one built for
 * MiddleSchoolView serves the detail, video and share loads. Every success callback checks its
 * view for null, so calling a method meant for the other view sends the request but drops the
 * result. Failures are logged for the two list loads and ignored elsewhere.
 */
package com.symerex.bayin.feature.school.presenter;

import android.util.Log;

import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.index.model.IndexListCmsModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.school.model.MiddleSchoolDetailModel;

import java.util.List;

public class SchoolPresenter {

    /**
     * Set only by the CmsListView constructor; null otherwise.
     */
    CmsListView cmsListView;
    /**
     * Set only by the MiddleSchoolView constructor; null otherwise.
     */
    MiddleSchoolView middleSchoolView;

    public SchoolPresenter(MiddleSchoolView view) {
        this.middleSchoolView = view;
    }

    public SchoolPresenter(CmsListView view) {
        this.cmsListView = view;
    }

    /**
     * 获取Cms列表
     */
    public void loadIndexList(int pageIndex) {
        // Requests one page of the institution list and passes it to showList with a more-pages
        // flag.
        HttpManager.INSTANCE.getService().getInstitutionList(pageIndex)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<IndexListCmsModel>() {
                    @Override
                    public void onSuccess(IndexListCmsModel data) {
                        try {
                            if (cmsListView != null) {
                                // 1 while more pages remain and 0 on the last: current_page 2 with
                                // last_page 5 gives 1, and 5 with 5 gives 0. A null current_page
                                // throws here, and the catch below drops the page.
                                int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                                cmsListView.showList(data, hasMore);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Only the message is logged; the view gets no call on failure.
                        Log.e("dev", msg);
                    }
                });
    }

    /**
     * 获取Cms列表 筛选
     */
    public void loadFilteredList(int pageIndex, String travel) {
        // Same flow as loadIndexList, with the travel filter sent alongside the page number.
        HttpManager.INSTANCE.getService().getInstitutions(pageIndex, travel)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<IndexListCmsModel>() {
                    @Override
                    public void onSuccess(IndexListCmsModel data) {
                        try {
                            if (cmsListView != null) {
                                int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                                cmsListView.showList(data, hasMore);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        Log.e("dev", msg);
                    }
                });
    }

    /**
     * 获取视频列表
     */
    public void loadVideoList(String id) {
        // Integer.parseInt runs before the request is built, so a non-numeric or null id throws to
        // the caller and nothing is sent.
        HttpManager.INSTANCE.getService().getVideoList(Integer.parseInt(id))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<LearnSoundModel>() {
                    @Override
                    public void onSuccess(LearnSoundModel data) {
                        if (middleSchoolView != null) {
                            // Only the video list inside the response reaches the view.
                            middleSchoolView.showVideoList(data.videoList);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 获取学校详情
     */
    public void loadMiddleSchoolDetail(String id) {
        // Longitude and latitude come from UserSession's position at the moment of the call, not
        // when the response arrives.
        HttpManager.INSTANCE.getService().getMiddleSchoolDetail(id, UserSession.getInstance().getPosition().longitude, UserSession.getInstance().getPosition().latitue)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<MiddleSchoolDetailModel>() {
                    @Override
                    public void onSuccess(MiddleSchoolDetailModel data) {
                        if (middleSchoolView != null) {
                            middleSchoolView.showMiddleSchoolDetail(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }


    /**
     * 获取学音信息
     */
    public void loadLearnSound() {
        // Takes no arguments; the result goes to the CmsListView, not the MiddleSchoolView.
        HttpManager.INSTANCE.getService().getUnionInstitutions()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<LearnSoundModel>() {
                    @Override
                    public void onSuccess(LearnSoundModel data) {
                        if (cmsListView != null) {
                            cmsListView.showLearnSound(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 加载分享信息
     */
    public void loadShareInfo(String id) {
        // The id is parsed to an int before the request, as in loadVideoList, with the same throw
        // on bad input.
        HttpManager.INSTANCE.getService().getInstitutionShare(Integer.parseInt(id))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel data) {
                        try {
                            if (middleSchoolView != null) {
                                middleSchoolView.showShare(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * Callbacks for a school detail screen, fed by loadMiddleSchoolDetail, loadVideoList and
     * loadShareInfo.
     */
    public interface MiddleSchoolView {

        void showMiddleSchoolDetail(MiddleSchoolDetailModel middleSchoolDetailModel);

        void showVideoList(List<LearnSoundModel.VideoModel> videoModelList);

        void showShare(ShareModel data);
    }

    /**
     * Callbacks fed by loadIndexList, loadFilteredList and loadLearnSound; hasMore is 1 when
     * another page can be requested and 0 on the last page.
     */
    public interface CmsListView {
        void showList(IndexListCmsModel data, int hasMore);

        void showLearnSound(LearnSoundModel data);
    }
}
