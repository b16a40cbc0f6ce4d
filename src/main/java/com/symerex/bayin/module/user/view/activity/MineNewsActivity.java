/*
 * Shows the user's messages in a RefreshRecyclerView with pull-to-refresh and paging through
 * NewsPresenter. pageIndex is shared by the refresh, load-more and onResume paths and decides how
 * onNewsLoaded treats the result. Page 1 clears the list and stops the refresh spinner, while
 * later pages append. A menu action marks every message read, and the presenter confirms it
 * through onAllRead.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.mvp.user.presenter.NewsPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.user.model.NewsMsgModel;
import com.symerex.bayin.module.user.view.adapter.MineNewsListAdapter;

import java.util.List;

public class MineNewsActivity extends BaseActivity implements NewsPresenter.NewsView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Pages start at 1. Refresh and onResume reset the index to 1, and load-more increments it
     * before requesting.
     */
    private int pageIndex = 1;

    private MineNewsListAdapter newsAdapter;

    private NewsPresenter       newsPresenter;

    private void initViews() {
        initTitleWithMenu("消息", "全部已读", view -> {
            newsPresenter.readAllNews();
        });

        newsAdapter = new MineNewsListAdapter(this);
        newsPresenter = new NewsPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newsAdapter);

        // A refresh resets to page 1, so onNewsLoaded clears the old items instead of appending.
        recyclerView.addRefreshAction(() -> {
            pageIndex = 1;
            newsPresenter.loadNews(pageIndex);
        });

        recyclerView.setLoadMoreAction(() -> {
            pageIndex++;
            newsPresenter.loadNews(pageIndex);
        });
    }

    @Override
    public void onRefreshFinished() {
        // The spinner is dismissed only for page-1 requests, since those are the ones started by a
        // swipe refresh or onResume.
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_news_act);
        ButterKnife.bind(this);
        newsPresenter = new NewsPresenter(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        pageIndex = 1;
        // Each return to the screen reloads from page 1, so items loaded on deeper pages are
        // discarded.
        newsPresenter.loadNews(pageIndex);
    }

    @Override
    public void onAllRead() {
        newsAdapter.markAllRead();
    }

    @Override
    public void onNewsLoaded(List<NewsMsgModel> data, int nextPage) {
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
            newsAdapter.clear();
        }

        newsAdapter.addAll(data);

        // The empty view is shown only when the adapter holds no items after this page is added.
        if(newsAdapter.getDatas().size() == 0){
            newsAdapter.setShowEmpty(true);
        }else{
            newsAdapter.setShowEmpty(false);
        }

        // A nextPage of 0 ends paging. For example, a load-more at pageIndex 2 that answers with 0
        // shows the no-more footer; any other value reopens load-more.
        if (nextPage == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
