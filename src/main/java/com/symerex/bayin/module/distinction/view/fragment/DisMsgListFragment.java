/*
 * Shows a paged list of exam items for one distinction id in a pull-to-refresh list. onCreateView
 * restores the id, binds the views and wires two actions: refresh resets page to 1 and load-more
 * increments it, and both then call loadData; onResume also reloads page 1. loadData requests that
 * page, and on success showData fills the adapter and sets the paging footer. The shared page
 * field decides whether results replace the list or are appended.
 */
package com.symerex.bayin.module.distinction.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.model.BaseListModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.opern.model.OpernItem;
import com.symerex.bayin.module.distinction.view.adapter.DIsMsgListAdapter;

import java.util.List;

public class DisMsgListFragment extends LazyFragment {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    DIsMsgListAdapter messageAdapter;
    private String distinctionId;


    public DisMsgListFragment() {
    }

    /**
     * The id is stored as given, and kept in the arguments for the system to rebuild the fragment
     * with the no-argument constructor; it is sent with every list request.
     */
    public DisMsgListFragment(String distinctionId) {
        this.distinctionId = distinctionId;
        Bundle bundle = new Bundle();
        bundle.putString("distinctionId", distinctionId);
        setArguments(bundle);
    }

    /**
     * Page currently requested; showData and dismissRefreshOnError read it to tell a first page,
     * which replaces the list, from later pages, which append.
     */
    int page = 1;

    private void loadData(int page) {
        // The request sends the page and distinctionId, and the result comes back through
        // onSuccess or onFailure below.
        HttpManager.INSTANCE.getService().getExamList(page,distinctionId)
                .compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<BaseListModel<OpernItem>>() {
            @Override
            public void onSuccess(BaseListModel<OpernItem> model) {
                try {
                    // Pages are compared with equals: for example, current 3 and last 3 give 0 (no
                    // more), while 2 and 3 give 1; a null current_page throws and is caught below,
                    // so nothing is shown.
                    int hasMore =model. current_page.equals(model.last_page) ? 0 : 1;
                    showData(model.data, hasMore);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissRefreshOnError();
            }
        });
    }



    public void showData(List<OpernItem> listArr, int hasMore) {
        // On page 1 old rows are cleared and the swipe spinner stopped, so a refresh replaces the
        // list instead of adding to it.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            messageAdapter.clear();
        }
        messageAdapter.addAll(listArr);
        // The empty state uses the adapter's total, so an empty later page leaves earlier rows
        // visible.
        if (messageAdapter.getDatas().size()==0){
            messageAdapter.setShowEmpty(true);
        }
        else
            messageAdapter.setShowEmpty(false);
        // A hasMore of 0 shows the no-more footer; any other value enables loading the next page.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg_list_frag, container, false);
        // The id is read before the actions are wired, so every request from this view uses the
        // restored value.
        if (getArguments() != null) {
            distinctionId = getArguments().getString("distinctionId");
        }
        // Must run before recyclerView is used, since binding assigns that field.
        ButterKnife.bind(this, view);
        messageAdapter = new DIsMsgListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(messageAdapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            loadData(page);
        });
        recyclerView.setLoadMoreAction(() -> {
                    page++;
                    loadData(page);
                }
        );
        return view;
    }


    /**
     * Runs on every resume and reloads from page 1, so the list is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadData(page);

    }


    /**
     * Only the first-page spinner is stopped on failure; the list and the page counter are left as
     * they were.
     */
    public void dismissRefreshOnError() {
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }
}
