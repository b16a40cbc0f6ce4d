/*
 * Shows a paged list of articles for the category given by the "cat_id" extra, titled by the
 * "title" extra. Refresh resets page to 1 and load-more adds one. showNews replaces the rows on
 * page 1 and appends them otherwise. showError only stops the page-1 refresh spinner.
 */
package com.symerex.bayin.module.index.view.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.learn.presenter.IndexPresenter;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.view.adapter.IndexHotListAdapter;

import java.util.List;

public class HotActivity extends BaseActivity implements IndexPresenter.IndexListView {

    RefreshRecyclerView recyclerView;

    IndexHotListAdapter adapter;
    IndexPresenter presenter;
    String catId;
    int page = 1;

    @Override
    public void showError() {
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }

    @Override
    public void showNews(List<IndexCmsModel> newsList, int hasMore) {
        // Page 1 means a fresh list, so the spinner stops and old rows are dropped before the new
        // ones are added.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(newsList);
        // The empty view shows only when no rows remain after adding, e.g. an empty page 3 keeps
        // pages 1 and 2 on screen.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // hasMore 0 closes load-more. Any other value keeps it open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_hot_act);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(HotActivity.this, this.getResources().getColor(R.color.white), 0);
        }
        String title = getIntent().getStringExtra("title");
        recyclerView = findViewById(R.id.recyclerView);

        initTitleWithBack(title);

        // A missing extra leaves catId null, and it is passed to every load as it is.
        catId = getIntent().getStringExtra("cat_id");
        adapter = new IndexHotListAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadNews(page, catId);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadNews(page, catId);
        });

        // The presenter is created after the actions are registered but before the first load. The
        // actions only run on later gestures.
        presenter = new IndexPresenter(this);
        presenter.loadNews(page, catId);

    }
}
