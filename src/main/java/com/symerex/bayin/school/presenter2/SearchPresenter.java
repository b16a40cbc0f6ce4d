/*
 * Feeds a search screen with two independent results for a given name: user and works counts, and
 * a hot-keyword list. Each comes from its own request through HttpManager's service and goes to
 * the single SearchView. Failures in either request are ignored, so the view receives nothing for
 * that part.
 */
package com.symerex.bayin.school.presenter2;

import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.school.model.SearchHotModel;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * 搜索 Presenter
 */
public class SearchPresenter {

    public interface SearchView {
        void showStatistics(int userCount, int worksCount);
        void showHotSearch(List<SearchHotModel> hotKeywords);
    }

    SearchView view;

    public SearchPresenter(SearchView view) {
        this.view = view;
    }

    /** 加载统计数据 */
    public void loadStatistics(String name) {
        // fastjson's getIntValue returns 0 for a missing or null key, so an absent userCount or
        // worksCount is shown as 0 rather than failing.
        HttpManager.INSTANCE.getService().getSearchCount(name)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        int userCount = data.getIntValue("userCount");
                        int worksCount = data.getIntValue("worksCount");
                        view.showStatistics(userCount, worksCount);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载热搜榜 */
    public void loadHotSearch(String name) {
        // Goes through the service's getSearchHistory call. The list is forwarded as received,
        // with no null or empty check.
        HttpManager.INSTANCE.getService().getSearchHistory(name)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<SearchHotModel>>() {
                    @Override
                    public void onSuccess(List<SearchHotModel> hotKeywords) {
                        view.showHotSearch(hotKeywords);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }
}
