/*
 * Shows the recommendation feed: four section rows (banners, flagships, brands and diaries)
 * followed by paged articles. Every resume resets page to 1 and calls loadMusicalTabs.
 * showMusicalTabs passes the result as a JSON string to renderData, which rebuilds the four
 * placeholder rows, fills each section and appends the first articles. Pull-to-refresh and
 * load-more call loadArticleList instead, and showArticleList appends that result, first resetting
 * to the four placeholders when page is 1. The fragment is registered on EventBus from
 * onCreateView until onDestroyView.
 */
package com.symerex.bayin.module.musical.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ArticleHomeModel;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.feature.shop.presenter.CourseListPresenter;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.utils.CacheManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.Action;
import com.symerex.bayin.module.musical.view.adapter.RecommendAdapter;
import com.symerex.bayin.module.user.model.LoginMsgEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拜音乐 推荐
 */
public class RecommendFragment extends LazyFragment implements CourseListPresenter.MusicalView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private CourseListPresenter presenter;
    private RecommendAdapter adapter;
    /**
     * The page that the next article request asks for. Resume, refresh and load-more all change
     * it.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.musical_recommend_frag, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendAdapter(getActivity());
        // Four empty items hold positions 0 to 3 for the section rows, which renderData fills by
        // notifying each slot. Articles therefore start at index 4.
        adapter.add(new ArticleListModel.ArticleItem());
        adapter.add(new ArticleListModel.ArticleItem());
        adapter.add(new ArticleListModel.ArticleItem());
        adapter.add(new ArticleListModel.ArticleItem());
        recyclerView.setAdapter(adapter);
        // Refresh reloads only the article list from page 1. The section data is requested again
        // only on resume.
        recyclerView.addRefreshAction(new Action() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadArticleList(page);
            }
        });
        // page is raised before the request. For example, after the first page the next load-more
        // asks for page 2.
        recyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                page++;
                presenter.loadArticleList(page);
            }
        });
        // Load-more stays off until a response reports that more pages exist.
        recyclerView.showNoMore();
        // Created after the refresh and load-more actions are registered. Those actions run only
        // on later gestures, after this line.
        presenter = new CourseListPresenter(this);
        CacheManager cacheManager = CacheManager.getInstance(getActivity());
        String storedMusicalData = cacheManager.getAsString("musicalIndex");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent messageEvent) {
    }

    /**
     * An empty string only makes the list visible and stops the refresh spinner. The rows are left
     * as they are.
     */
    private void renderData(String storedMusicalData) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.dismissSwipeRefresh();
        if (!StringUtils.isEmpty(storedMusicalData)) {
            try {
                // After a resume page is 1, so the rows are reset to the four placeholders before
                // the sections are filled.
                if (page == 1) {
                    adapter.clear();
                    adapter.add(new ArticleListModel.ArticleItem());
                    adapter.add(new ArticleListModel.ArticleItem());
                    adapter.add(new ArticleListModel.ArticleItem());
                    adapter.add(new ArticleListModel.ArticleItem());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The string is parsed back into ArticleHomeModel. articleList is read below without a
            // check, so the response must include it.
            ArticleHomeModel homeModel = JSON.parseObject(storedMusicalData, ArticleHomeModel.class);
            adapter.setBanners(homeModel.bannerList);
            // Each section setter is followed by a change notice for its own slot, 0 to 3, so only
            // that row rebinds.
            adapter.notifyItemChanged(0);
            adapter.setFlagships(homeModel.specialInfo);
            adapter.notifyItemChanged(1);
            adapter.setBrands(homeModel.brandInfo);
            adapter.notifyItemChanged(2);
            adapter.setDiaries(homeModel.articleInfo);
            adapter.notifyItemChanged(3);
            List<ArticleListModel.ArticleItem> articleLists = homeModel.articleList.list;
            if (articleLists != null && articleLists.size() > 0) {
                adapter.addAll(homeModel.articleList.list);
                // The changed range starts at 4, right after the section rows. For example, 10 new
                // articles cover positions 4 to 13.
                adapter.notifyItemRangeChanged(4, homeModel.articleList.list.size());
            }
            ArticleListModel articleList = homeModel.articleList;
            // The two values are compared with equals. When the page index matches the total, as
            // on page 3 of 3, load-more is switched off.
            if (articleList.pageIndex.equals(articleList.pageTotal)) {
                recyclerView.showNoMore();
            } else {
                recyclerView.openLoadMore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab data is reloaded on every resume from page 1, so the home articles replace the list
        // instead of being appended after later pages. presenter was created in onCreateView.
        page = 1;
        presenter.loadMusicalTabs();
    }

    @Override
    public void showMusicalTabs(JSONObject result) {
        // The presenter's JSONObject is turned back into a string so that renderData can parse it
        // as ArticleHomeModel.
        renderData(result.toJSONString());
    }

    @Override
    public void showArticleList(ArticleListModel articleList, int hasMore) {
        recyclerView.dismissSwipeRefresh();
        // On page 1 the rows are reset to the four placeholders before the new articles are
        // appended. Later pages only append.
        if (page == 1) {
            adapter.clear();
            adapter.add(new ArticleListModel.ArticleItem());
            adapter.add(new ArticleListModel.ArticleItem());
            adapter.add(new ArticleListModel.ArticleItem());
            adapter.add(new ArticleListModel.ArticleItem());
        }
        adapter.addAll(articleList.list);
        // A hasMore of 0 stops load-more; any other value keeps it open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
