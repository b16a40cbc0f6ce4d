/*
 * Shows a three-column vertical grid of articles that the list presenter loads when the screen is
 * created. The request starts before the grid's spacing and layout manager are set up. The adapter
 * is only created in showArticles, so the grid stays empty until that callback arrives. Course
 * results and load errors go to callbacks that do nothing.
 */
package com.symerex.bayin.module.course.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.presenter.CourseListPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.course.view.adapter.VideoTagAdapter;
import com.symerex.bayin.module.index.model.ArticlesModel;

import java.util.List;

public class VideoTagActivity extends BaseActivity implements CourseListPresenter.CourseListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoTagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tag);
        ButterKnife.bind(this);
        initTitleWithBack("在线视频");

        CourseListPresenter askPresenter = new CourseListPresenter(this);
        askPresenter.loadArticles();


        // A 2 dp gap, converted to pixels for the screen density, is used for both spacing
        // arguments.
        recyclerView.addItemDecoration(new SpaceItemGridDecoration(DensityUtils.dp2px(context, 2),
                DensityUtils.dp2px(context, 2)));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void showCourses(List<CourserListModel.Model> courses, int hasMore) {

    }

    @Override
    public void showArticles(List<ArticlesModel> articles) {
        // Each call builds a fresh adapter over the given list and replaces any previous one,
        // rather than updating it.
        adapter = new VideoTagAdapter(this,articles);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoadError() {

    }
}
