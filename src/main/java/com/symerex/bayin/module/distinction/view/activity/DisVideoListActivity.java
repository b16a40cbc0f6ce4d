/*
 * Shows a paged, pull-to-refresh list filtered by a major and a grade, driven by one
 * OpernListPresenter. onCreate calls loadFavorites. showRecommend keeps the majors, selects the
 * first and calls loadRecommend, and showHot keeps the grades, selects the first and calls
 * loadMore for page 1. showMore fills the adapter. Refresh, load-more and the two header menus all
 * reload through loadMore with the current pageIndex, majorId and gradeId.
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
import com.symerex.bayin.module.distinction.view.adapter.DIsVideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisVideoListActivity extends BaseActivity implements OpernListPresenter.OpernView {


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
    private OpernListPresenter presenter;
    private DIsVideoListAdapter adapter;
    private String majorId;
    private String gradeId;
    /**
     * Page of the latest request. A value of 1 means a fresh list, so showMore clears old rows and
     * showError stops the spinner.
     */
    int pageIndex = 1;
    /**
     * Both lists stay empty until the presenter callbacks replace them, so header clicks do
     * nothing before then.
     */
    private List<OpernItem> majors = new ArrayList<>();
    private List<OpernItem> grades = new ArrayList<>();

    private void initRecyclerView() {
        adapter = new DIsVideoListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Refresh starts over at page 1 with the current filters, so the next showMore replaces
        // the rows.
        recyclerView.addRefreshAction(() -> {
            pageIndex = 1;
            presenter.loadMore(pageIndex, majorId, gradeId);
        });
        // Load-more raises the page first; for example, page 2 loaded means page 3 is requested
        // next and its items are appended.
        recyclerView.setLoadMoreAction(() -> {
            pageIndex++;
            presenter.loadMore(pageIndex, majorId, gradeId);
        });
    }

    private void initData() {
        presenter.loadFavorites();
    }


    @Override
    public void showRecommend(List<OpernItem> recommendData) {
        majors = recommendData;
        // The majors list must be non-empty, because its first entry becomes the header label and
        // the active major before grades are requested.
        tv_major.setText(majors.get(0).title);
        majorId = majors.get(0).id;
        presenter.loadRecommend();
    }

    @Override
    public void showHot(List<OpernItem> hotData) {
        grades = hotData;
        tv_grade.setText(grades.get(0).title);
        gradeId = grades.get(0).id;
        // With both filters set to their first entries, the first page is requested while
        // pageIndex is still 1.
        presenter.loadMore(pageIndex, majorId, gradeId);
    }

    @Override
    public void showMore(List<OpernItem> hotData, int i) {
        // On page 1 the adapter is cleared first, so a refresh or a filter change does not mix old
        // and new rows.
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(hotData);
        // Emptiness is judged on the adapter's total rows, so an empty later page keeps the
        // earlier rows visible.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // An i of 0 means there are no more pages and shows the end marker; any other value
        // re-enables load-more.
        if (i == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public void showError() {
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
        }
    }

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
                    // The menu lists majors in order, so the selected position indexes majors
                    // directly.
                    PopupMenuUtils.createMenuPopup(context, tv_major, list, true, new PopupMenuUtils.MenuSelectListener() {
                        @Override
                        public void onSelected(int position, String content) {
                            majorId = majors.get(position).id;
                            // Changing a filter resets to page 1, so the rows from the previous
                            // filter are cleared when the new page arrives.
                            pageIndex = 1;
                            presenter.loadMore(pageIndex, majorId, gradeId);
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
                    // Works like the major menu but for grades: picking an entry updates gradeId
                    // and reloads page 1.
                    PopupMenuUtils.createMenuPopup(context, tv_grade, list, true, new PopupMenuUtils.MenuSelectListener() {
                        @Override
                        public void onSelected(int position, String content) {
                            gradeId = grades.get(position).id;
                            pageIndex = 1;
                            presenter.loadMore(pageIndex, majorId, gradeId);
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
        initTitleWithBack("考级视频");
        // This single presenter handles both the filter chain and the paging, because this
        // activity implements only OpernView.
        presenter = new OpernListPresenter(this);
        initRecyclerView();
        initData();
    }
}
