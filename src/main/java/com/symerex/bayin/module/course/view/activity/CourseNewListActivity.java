/*
 * Lists the courses under an article passed in the launching Intent as "model", with
 * pull-to-refresh and paging through CourseListPresenter. onCreate reads the article, sets a title
 * bar whose search icon opens a video search limited to the article id, requests page 1 and then
 * wires up the list. The presenter replies through showCourses or showLoadError. Both read the
 * shared page field to tell a first page from a later one. Tapping either close control hides the
 * rl_major bar and reloads from page 1.
 */
package com.symerex.bayin.module.course.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.presenter.CourseListPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.course.view.adapter.CourseListAdapter;
import com.symerex.bayin.module.index.model.ArticlesModel;

import java.util.List;

/**
 * 列表、课程列表
 */
public class CourseNewListActivity extends BaseActivity implements CourseListPresenter.CourseListView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.rl_major)
    RelativeLayout rlMajor;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    private CourseListPresenter presenter;
    private ArticlesModel article;
    int page = 1;
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musical_video);
        // The Intent must carry an ArticlesModel under "model", because the title bar and every
        // page request read its title and id.
        article = (ArticlesModel) getIntent().getSerializableExtra("model");
        ButterKnife.bind(this);
        initTitleWithIcon(article.title, R.mipmap.search, v -> ActivityNavigator.openSchoolSearchWithVideo(CourseNewListActivity.this, "video", article.id));
        presenter = new CourseListPresenter(this);
        presenter.loadCoursesPage(page, article.id);
        initRecyclerView();
    }

    /**
     * Articles are not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showArticles(List<ArticlesModel> articles) {

    }

    /**
     * Connects the adapter and both list actions; each action reuses article.id and the shared
     * page counter.
     */
    private void initRecyclerView() {
        adapter = new CourseListAdapter(CourseNewListActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadCoursesPage(page, article.id);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadCoursesPage(page, article.id);
        });
    }

    /**
     * A failed first page only stops the refresh spinner. In every case the rows stay as they
     * were, and page keeps any increment made by load-more.
     */
    @Override
    public void showLoadError() {
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }

    @Override
    public void showCourses(List<CourserListModel.Model> datas, int hasMore) {
        // Page 1 replaces the list: the spinner stops and old rows are removed before the new ones
        // are added.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(datas);
        // The empty state follows the adapter's total after appending, so an empty later page
        // keeps earlier rows visible.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A hasMore of 0 shows the no-more footer; any other value keeps load-more open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @OnClick({R.id.tv_close, R.id.iv_close})
    public void onClicks() {
        rlMajor.setVisibility(View.GONE);

        // Resetting to page 1 makes showCourses clear the list before refilling it.
        page = 1;
        presenter.loadCoursesPage(page, article.id);
    }
}
