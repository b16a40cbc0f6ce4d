/*
 * Pages through one budget category's records from the server into a pull-to-refresh list. A pull,
 * a resume or a scroll to the end sets pageNum and calls loadData. On success, showList replaces
 * the list for page 1 or appends to it otherwise, toggles the empty view, and opens or closes
 * load-more. pageNum is shared by the request and the display step, so it must be set before
 * loadData runs; it decides whether the result replaces or extends the list.
 */
package com.symerex.bayin.module.user.view.fragment;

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
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.user.model.BudgetModel;
import com.symerex.bayin.module.user.view.adapter.BudgetListAdapter;

import java.util.List;

public class BudgetListFragment extends LazyFragment {

    BudgetListAdapter adapter;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    /**
     * The 1-based page of the latest request; refresh and resume reset it to 1, and load-more
     * increments it.
     */
    int pageNum = 1;

    private String categoryId ;

    public BudgetListFragment() {
    }

    @SuppressLint("ValidFragment")
    public BudgetListFragment(String categoryId){
        this.categoryId = categoryId;
        // Kept in the arguments too, for the system to rebuild the page with the no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        setArguments(bundle);
    }

    private void loadData(int pageNum) {
        // The page number is sent as a string, together with the category id restored in
        // onCreateView.
        HttpManager.INSTANCE.getService().getBudgetModel(
                String.valueOf(pageNum),
                categoryId
        )
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BudgetModel>() {
                    @Override
                    public void onSuccess(BudgetModel model) {
                        try {
                            int hasMore;
                            // Paging stops on the last page. With current_page 3 and last_page 3,
                            // hasMore is 0 and the footer shows no more; with 2 and 3, hasMore is
                            // 1 and load-more stays open.
                            if (model.current_page.equals(model.last_page)) {
                                hasMore = 0;
                            } else {
                                hasMore = 1;
                            }
                            showList(model.data, hasMore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        onLoadError();
                    }
                });
    }

    public void showList(List<BudgetModel.Model> list, int hasMore) {
        // Page 1 ends the refresh spinner and clears old rows first, so a reload never duplicates
        // them.
        if (pageNum == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view depends on the total rows the adapter holds, not on this page alone, so
        // an empty later page leaves it off.
        if (adapter.getDatas().size() == 0) {
            adapter.setEmpty(true);
        } else {
            adapter.setEmpty(false);
        }
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.cms_list_frag, container,false);
        if (getArguments() != null) {
            // Read back from the arguments so a fragment rebuilt by the system with the empty
            // constructor still knows its category.
            categoryId = getArguments().getString("categoryId");
        }
        ButterKnife.bind(this, mView);
        adapter = new BudgetListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            pageNum = 1;
            loadData(pageNum);
        });
        recyclerView.setLoadMoreAction(() -> {
            pageNum++;
            loadData(pageNum);
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list is replaced rather than added to.
        pageNum = 1;
        loadData(pageNum);
    }

    public void onLoadError() {
        // Only a page-1 request has a spinner to stop; a failed load-more changes nothing here.
        if (pageNum == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }
}
