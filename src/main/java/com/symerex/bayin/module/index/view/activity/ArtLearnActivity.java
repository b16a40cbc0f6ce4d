/*
 * Shows a paged list of articles for one category, with a horizontal row of category tags above
 * it. onCreate builds the presenter, asks it for categories and then calls initViews, which sets
 * up both lists and requests page 1 for the starting catId. The presenter answers through showCats
 * and showArtList. The page and catId fields are shared by the refresh, load-more and tag-click
 * paths, and showArtList reads page to decide whether to replace or append, so each request sets
 * page before calling loadArtList.
 */
package com.symerex.bayin.module.index.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.learn.presenter.ArtLearnPresenter;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.view.adapter.ArtLearnAdapter;
import com.symerex.bayin.module.learnsound.model.Cat;
import com.symerex.bayin.module.learnsound.view.adapter.CatTagAdapter;

import java.util.List;

public class ArtLearnActivity extends BaseActivity implements ArtLearnPresenter.ArtLearnView {


    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Page of the most recent request, starting at 1. Refresh and tag changes reset it; load-more
     * adds one.
     */
    private int page = 1;
    private ArtLearnAdapter adapter;
    private CatTagAdapter tagAdapter;
    private ArtLearnPresenter presenter;
    /**
     * This starting id is used for the first load. showCats replaces it with the id of the first
     * category and reloads page 1 when the two differ.
     */
    private String catId = "2";

    private void initViews() {

        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ArtLearnAdapter(this);
        recyclerView.setAdapter(adapter);

        rvTag.setFocusable(false);
        rvTag.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTag.setLayoutManager(layoutManager2);

        // Pull-to-refresh restarts at page 1 so showArtList clears the old rows before adding the
        // new ones.
        recyclerView.addRefreshAction(() -> {

            page = 1;
            presenter.loadArtList(catId, page);

        });

        // Load-more asks for the next page, e.g. from 2 to 3, and that result is appended, not
        // cleared.
        recyclerView.setLoadMoreAction(() -> {

            page++;
            presenter.loadArtList(catId, page);
        });

        presenter.loadArtList(catId, page);
    }

    @Override
    public void showArtList(List<ArtLiarnModel> list, int hasMore) {
        // Page 1 means a fresh list, so the spinner stops and old rows are dropped.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view shows only when nothing is held after adding, so an empty later page
        // keeps earlier rows.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // hasMore 0 means no more pages. Any other value keeps load-more open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public void showCats(List<Cat> catList) {
        // Expects at least one category, because get(0) on an empty list throws. The first tag is
        // marked as selected.
        catList.get(0).isFlag = true;
        if (!TextUtils.equals(catId, catList.get(0).id)) {
            catId = catList.get(0).id;
            page = 1;
            presenter.loadArtList(catId, page);
        }
        tagAdapter = new CatTagAdapter(context, catList);
        // The listener receives the clicked category's id as str and reloads page 1 for it.
        tagAdapter.setListener((view, str) -> {

            catId = str;
            page = 1;
            presenter.loadArtList(catId, page);
        });

        rvTag.setAdapter(tagAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory);
        ButterKnife.bind(this);

        initTitleWithBack("艺学资讯");

        // The presenter must exist before initViews, whose first load and actions call it.
        presenter = new ArtLearnPresenter(this);

        presenter.loadCats();

        initViews();
    }
}
