/*
 * Paged course list for one school. onCreateView binds the list, restores the school from the
 * arguments if needed, creates the presenter and sets up the list, which requests page 1 at once.
 * Pull-to-refresh resets page to 1, and load-more increments it, before asking the presenter for
 * courses of school.id. The presenter answers through showCourses or showLoadError, and both read
 * the shared page field to decide whether the reply replaces or extends the list.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.presenter.CourseListPresenter;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.learnsound.view.adapter.LearnCourseListAdapter;
import com.symerex.bayin.module.school.model.SchoolListModel;

import java.util.List;

public class LearnVideoListFragment extends LazyFragment implements CourseListPresenter.CourseListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    private SchoolListModel school;
    /**
     * Page last requested; a value of 1 tells the callbacks that the reply is a fresh load.
     */
    int page =1;
    private LearnCourseListAdapter adapter;
    private CourseListPresenter presenter;

    public LearnVideoListFragment() {
    }

    @SuppressLint("ValidFragment")
    public LearnVideoListFragment(SchoolListModel school){
        // The school is also stored as a serializable argument, so the no-argument constructor
        // path can read it back in onCreateView.
        this.school = school;
        Bundle bundle = new Bundle();
        bundle.putSerializable("school", school);
        setArguments(bundle);
    }
    private void setupRecyclerView() {
        adapter = new LearnCourseListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadCoursesByCategory(page,school.id);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadCoursesByCategory(page,school.id);
        });
        presenter.loadCoursesByCategory(page,school.id);
    }

    @Override
    public void showArticles(List<ArticlesModel> articles) { }

    @Override
    public void showCourses(List<CourserListModel.Model> models, int next) {
        // A first-page reply ends the refresh spinner and drops the old rows before the new ones
        // are added.
        if (page == 1){
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(models);
        if(adapter.getDatas().size() == 0){
            adapter.setEmpty(true);
        }else {
            adapter.setEmpty(false);
        }
        // A next of 0 is taken as the last page, so load-more is closed; any other value keeps it
        // open.
        if (next == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public void showLoadError() {
        // An error on a later page leaves the list as it is; only a first-page refresh spinner
        // needs stopping.
        if(page == 1){
            recyclerView.dismissSwipeRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_learn_video_list, container, false);
        ButterKnife.bind(this, rootView);
        // After a rotation or a process restore the system re-creates this fragment with the
        // arguments that the SchoolListModel constructor set.
        if (school == null && getArguments() != null) {
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
        presenter = new CourseListPresenter(this);
        setupRecyclerView();
        return rootView;
    }
}
