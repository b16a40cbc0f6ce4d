/*
 * Shows a paged, pull-to-refresh list filtered by a major and a grade, using two
 * OpernListPresenter instances. categoryPresenter drives the filter chain: onCreate calls
 * loadFavorites, showRecommend keeps the majors, selects the first and calls loadRecommend, and
 * showHot keeps the grades, selects the first and requests page 1 from listPresenter. showList
 * fills the adapter. Refresh, load-more and the two header menus all reload through loadPage with
 * the current pageIndex, majorId and gradeId.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.MenuListModel;
import com.symerex.bayin.common.utils.PopupMenuUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.opern.model.OpernItem;
import com.symerex.bayin.opern.presenter.OpernListPresenter;
import com.symerex.bayin.module.distinction.view.adapter.DIsScoreListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisScoreListActivity extends BaseActivity implements OpernListPresenter.OpernView,
        OpernListPresenter.OpernListView {


    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    @BindView(R.id.ll_major)
    LinearLayout rlMajor;
    @BindView(R.id.iv_major)
    AppCompatImageView iv_major;
    @BindView(R.id.iv_grade)
    AppCompatImageView iv_grade;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_major)
    TextView tv_major;

    private DIsScoreListAdapter adapter;
    private OpernListPresenter categoryPresenter;
    private OpernListPresenter listPresenter;
    private String majorId;
    private String gradeId;
    /**
     * Page of the latest request. A value of 1 marks a fresh list, which makes showList clear old
     * rows and lets showError stop the refresh spinner.
     */
    int pageIndex = 1;
    /**
     * Both lists start empty, so the header menus do nothing until showRecommend and showHot
     * replace them.
     */
    private List<OpernItem> majors = new ArrayList<>();
    private List<OpernItem> grades = new ArrayList<>();

    private void initRecyclerView() {
        adapter = new DIsScoreListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Refresh restarts at page 1 with the current filters, so the next showList replaces the
        // rows instead of appending.
        recyclerView.addRefreshAction(() -> {
            pageIndex = 1;
            listPresenter.loadPage(pageIndex, majorId, gradeId);
        });
        // Load-more raises the page before requesting it; for example, after pages 1 and 2 the
        // request is for page 3, and its items are appended.
        recyclerView.setLoadMoreAction(() -> {
            pageIndex++;
            listPresenter.loadPage(pageIndex, majorId, gradeId);
        });
    }

    private void initData() {
        categoryPresenter.loadFavorites();
    }

    /**
     * This method has no body; the list is filled only in showList.
     */
    @Override
    public void showMore(List<OpernItem> pageData, int maxPage) {

    }

    @Override
    public void showError() {
        // Only a failed first page dismisses the refresh spinner; a failure on a later page leaves
        // the view as it is.
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }

    @Override
    public void showRecommend(List<OpernItem> recommendData) {
        // The list must be non-empty, because its first entry becomes both the shown label and the
        // active major filter before grades are requested.
        majors = recommendData;
        tv_major.setText(majors.get(0).title);
        majorId = majors.get(0).id;
        categoryPresenter.loadRecommend();
    }

    @Override
    public void showHot(List<OpernItem> hotData) {
        // Once both filters have their first value, page pageIndex (still 1 at start) is
        // requested.
        grades = hotData;
        tv_grade.setText(grades.get(0).title);
        gradeId = grades.get(0).id;
        listPresenter.loadPage(pageIndex, majorId, gradeId);
    }

    @Override
    public void showList(List<OpernItem> pageData, int maxPage) {
        // On page 1 the old rows are dropped, so a refresh or a filter change replaces the list
        // rather than extending it.
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(pageData);
        // The empty view follows the adapter's total, not this page. An empty page 3 after 20 rows
        // keeps those rows shown.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A maxPage of 0 stops load-more; any other value turns it back on.
        if (maxPage == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    /**
     * Each header opens a popup of the matching list's titles, highlights itself while the popup
     * is open, and restores its colour and arrow on dismiss.
     */
    @OnClick({R.id.ll_major, R.id.ll_grade})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_major:
                // If majors have not arrived yet, the click is ignored.
                if (majors.size() > 0) {
                    iv_major.setImageDrawable(getResources().getDrawable(R.mipmap.school_button_up));
                    tv_major.setTextColor(context.getResources().getColor(R.color.c_FF9F00));
                    List<MenuListModel> list = new ArrayList();
                    for (OpernItem bean : majors) {
                        list.add(new MenuListModel(bean.title, false));
                    }
                    // The menu is built from majors in order, so majors.get(position) is the entry
                    // the user picked.
                    PopupMenuUtils.createMenuPopup(context, tv_major, list, true, new PopupMenuUtils.MenuSelectListener() {
                        @Override
                        public void onSelected(int position, String content) {
                            majorId = majors.get(position).id;
                            // A filter change restarts at page 1, so rows from the old filter are
                            // cleared when the new page arrives.
                            pageIndex = 1;
                            listPresenter.loadPage(pageIndex, majorId, gradeId);
                        }

                        @Override
                        public void onDismiss() {
                            tv_major.setTextColor(context.getResources().getColor(R.color.blackD5));
                            iv_major.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down));
                        }
                    }).showAsDropDown(tv_major);
                }
                break;
            case R.id.ll_grade:
                if (grades.size() > 0) {
                    iv_grade.setImageDrawable(getResources().getDrawable(R.mipmap.school_button_up));
                    tv_grade.setTextColor(context.getResources().getColor(R.color.c_FF9F00));
                    List<MenuListModel> list = new ArrayList();
                    for (OpernItem bean : grades) {
                        list.add(new MenuListModel(bean.title, false));
                    }
                    PopupMenuUtils.createMenuPopup(context, tv_grade, list, true, new PopupMenuUtils.MenuSelectListener() {
                        @Override
                        public void onSelected(int position, String content) {
                            gradeId = grades.get(position).id;
                            pageIndex = 1;
                            listPresenter.loadPage(pageIndex, majorId, gradeId);
                        }

                        @Override
                        public void onDismiss() {
                            tv_grade.setTextColor(context.getResources().getColor(R.color.blackD5));
                            iv_grade.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down));
                        }
                    }).showAsDropDown(tv_grade);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_video);
        ButterKnife.bind(this);
        initTitleWithBack("考级乐谱");
        // This activity implements both view interfaces, so the casts choose which
        // OpernListPresenter constructor each presenter uses and which callbacks it reports to.
        categoryPresenter = new OpernListPresenter((OpernListPresenter.OpernView) this);
        listPresenter = new OpernListPresenter((OpernListPresenter.OpernListView) this);
        // initRecyclerView creates the adapter that showList later fills, so it runs before
        // initData starts the load chain.
        initRecyclerView();
        initData();
    }
}
