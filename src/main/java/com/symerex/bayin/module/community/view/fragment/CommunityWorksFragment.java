/*
 * Shows a paged, pull-to-refresh list of communities found for a keyword passed to the
 * constructor. The list is built in onCreateView. Resume, refresh and load-more each call
 * SearchPresenter.loadCommunities, and the results come back through onCommunitiesLoaded. That
 * callback reads the shared page field to choose between replacing the rows and adding to them,
 * and then sets the empty state and the load-more footer.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.community.presenter.SearchPresenter;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.view.adapter.CommunityItemAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class CommunityWorksFragment extends LazyFragment implements SearchPresenter.CommunityListView {

    CommunityItemAdapter adapter;
    private SearchPresenter presenter;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    /**
     * Page last requested; 1 means a fresh list, and each load-more adds one before asking.
     */
    int page = 1;
    private String keyword;
    /**
     * A constructor argument is used instead of fragment arguments, so the ValidFragment lint rule
     * is silenced for it.
     */
    @SuppressLint("ValidFragment")
    public CommunityWorksFragment(String keyword){
        this.keyword=keyword;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.community_user_frag, container, false);
        ButterKnife.bind(this, view);
        adapter = new CommunityItemAdapter(getActivity());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadCommunities(keyword,page);
        });
        // Raising page first makes onCommunitiesLoaded append the new rows rather than clear the
        // list.
        recyclerView.setLoadMoreAction(() -> {
            page = page + 1;
            presenter.loadCommunities(keyword,page);
        });

        // Built after the list actions are registered; they only reach presenter when triggered,
        // by which time it is set.
        presenter = new SearchPresenter(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Reloads from page 1; onCommunitiesLoaded treats page 1 as a replacement and
            // later pages as appends.
            page = 1;
            presenter.loadCommunities(keyword,page);
    }

    @Override
    public void onCommunitiesLoaded(List<CommunityModel> data, int hasMore) {
        // A page 1 result stops the refresh spinner and empties the adapter, so reloads replace
        // the rows.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(data);
        // Empty mode depends on the total after appending. For example, page 1 with zero
        // communities turns it on, and an empty page 3 keeps what pages 1 and 2 added.
        if (adapter.getDatas().size() == 0) {
            adapter.setEmptyMode(true);
        } else {
            adapter.setEmptyMode(false);
        }
        // A hasMore of 0 shows the no-more footer; any other value keeps load-more open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }

    }
}
