/*
 * Shows the user's collected courses as a paged list with pull-to-refresh and load-more.
 * onCreateView wires the list to the adapter from newAdapter, and both the refresh and load-more
 * actions set pageNum and then call loadData; onResume also restarts at page 1. loadData sends
 * pageNum, collectType() and the session's longitude and latitude, and its answer either replaces
 * the list (page 1) or is appended to it. Subclasses change the collection type, adapter and
 * empty-state handling through the three protected hooks.
 */
package com.symerex.bayin.module.user.view.fragment;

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
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.user.view.adapter.MyCollectionCourseAdapter;

/**
 * 收藏的机构课程（lessoncollecttype_id 1），带离当前位置的距离；分页，回到本页时从第一页重新加载。
 */
public class MyCollectinCourseFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    RecyclerAdapter<SchoolCourseListModel> adapter;
    /**
     * The page the next loadData asks for: 1 means the answer replaces the list, and any other
     * value appends to it. Refresh, load-more and onResume all share it, so each sets it before
     * calling loadData.
     */
    int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cms_list_frag, container, false);
        // Binding must come before the list is configured, because it is what fills recyclerView.
        ButterKnife.bind(this, view);
        adapter = newAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            pageNum = 1;
            loadData();
        });
        recyclerView.setLoadMoreAction(() -> {
            // Advances before loading, so after page 1 has loaded pageNum becomes 2 and the answer
            // is appended below the first page.
            pageNum++;
            loadData();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at the first page, so opening or returning to the tab reloads the
        // list and the answer clears what was shown.
        pageNum = 1;
        loadData();
    }

    /** The list's adapter; the online-course tab has its own. */
    protected RecyclerAdapter<SchoolCourseListModel> newAdapter() {
        return new MyCollectionCourseAdapter(getActivity());
    }

    /** lessoncollecttype_id of the collections this tab lists. */
    protected int collectType() {
        return 1;
    }

    /**
     * The cast expects the adapter that this class's newAdapter returns, so a subclass that
     * returns another adapter overrides this as well.
     */
    protected void setShowEmpty(boolean showEmpty) {
        ((MyCollectionCourseAdapter) adapter).setShowEmpty(showEmpty);
    }

    private void loadData() {
        HttpManager.INSTANCE.getService().getCollectedLessons(pageNum, collectType(),
                String.valueOf(UserSession.getInstance().getPosition().longitude),
                String.valueOf(UserSession.getInstance().getPosition().latitue))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<BaseListModel<SchoolCourseListModel>>() {
                    @Override
                    public void onSuccess(BaseListModel<SchoolCourseListModel> model) {
                        // Only a first-page answer ends the swipe refresh and drops the old rows;
                        // later pages keep them.
                        if (pageNum == 1) {
                            recyclerView.dismissSwipeRefresh();
                            adapter.clear();
                        }
                        adapter.addAll(model.data);
                        // Emptiness is judged on all rows held, not just on this page's data.
                        setShowEmpty(adapter.getDatas().size() == 0);
                        // The two page fields are compared by value with equals: when they match
                        // there is no further page and the no-more footer is shown, otherwise
                        // load-more stays open.
                        if (model.current_page.equals(model.last_page)) {
                            recyclerView.showNoMore();
                        } else {
                            recyclerView.openLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure only a first-page request ends the refresh spinner; the rows
                        // already shown are left as they were.
                        if (pageNum == 1) {
                            recyclerView.dismissSwipeRefresh();
                        }
                    }
                });
    }
}
