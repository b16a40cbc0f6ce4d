/*
 * Lazily created fragment that pages through one category's courses into a pull-to-refresh list.
 * `onCreateView` restores the category id, binds the views and calls `initRecyclerView`, which
 * wires refresh and load-more to the presenter and requests the first page. The presenter answers
 * through `showCourses`. The shared `page` counter decides whether a result replaces the rows or
 * is appended to them.
 */
package com.symerex.bayin.module.school.view.fragment;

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
import com.symerex.bayin.school.presenter2.SchoolPresenter;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.view.adapter.UnderLineCourseAdapter;

import java.util.List;

public class SchoolCurriculumFragment extends LazyFragment implements SchoolPresenter.SchoolCourseListView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Taken from the constructor, or from the "categoryId" argument in `onCreateView`. `getInt`
     * yields 0 when the argument is absent.
     */
    private int categoryId;

    private UnderLineCourseAdapter adapter;

    private SchoolPresenter presenter;

    /**
     * A 1-based page number: refresh resets it to 1, load-more increments it before the request,
     * and `showCourses` reads it to choose between replace and append.
     */
    int page = 1;

    public SchoolCurriculumFragment() {
    }

    @SuppressLint("ValidFragment")
    public SchoolCurriculumFragment(int categoryId) {
        this.categoryId = categoryId;
        // Kept in the arguments too, for the system to rebuild the fragment with the no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        setArguments(bundle);
    }

    /**
     * The refresh and load-more lambdas read `presenter` only when they fire, so it can be created
     * after they are registered. It must exist before the first `loadCourses` call at the end.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UnderLineCourseAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadCourses(categoryId, page);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadCourses(categoryId, page);
        });
        presenter = new SchoolPresenter(this);
        presenter.loadCourses(categoryId, page);
    }

    @Override
    public void showCourses(List<SchoolCourseListModel> list, int hasMore) {
        // A page-1 result, whether from the first load or from a refresh, stops the refresh
        // spinner and clears the old rows. Later pages are appended to the rows already shown.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view depends on the total row count after adding this batch, not on the batch
        // size, so an empty page 3 still shows the earlier rows.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A hasMore of 0 means there are no further pages. Any other value keeps load-more open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_curriculum, container, false);
        // Arguments take priority over the constructor value, because after the system recreates
        // the fragment only the arguments carry the id.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
        }
        // Binding fills `recyclerView`, so it must run before `initRecyclerView` uses that view.
        ButterKnife.bind(this, view);
        initRecyclerView();
        initExtra();
        return view;
    }

    private void initExtra() {
    }

}
