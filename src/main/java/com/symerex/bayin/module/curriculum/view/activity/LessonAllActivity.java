/*
 * Shows a paged, filterable list of courses backed by a CourseListPresenter. The presenter loads
 * instrument categories and course pages, then reports back through onCategoriesLoaded and
 * onCoursePage. Filter state lives in newSortFlag, addressSortFlag, majorId and searchKeyword,
 * plus pageNum. Each user action changes some of these, resets pageNum to 1 and requests a page,
 * while load-more increments pageNum. onCoursePage reads pageNum to decide between replacing and
 * appending rows, so pageNum must be set before every loadCourses call.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.curriculum.view.adapter.LessonListItemAdapter;
import com.symerex.bayin.module.curriculum.view.dialog.LessonTypePopup;
import com.symerex.bayin.module.school.model.IndexSchoolEvent;
import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.school.bean.InstrumentItem;
import com.symerex.bayin.school.presenter.CourseListPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonAllActivity extends BaseActivity implements CourseListPresenter.CourseListView {
    @BindView(R.id.iv_lesson_type)
    ImageView ivLessonType;
    @BindView(R.id.ll_lesson_type)
    LinearLayout llLessonType;
    @BindView(R.id.tv_lesson_new)
    TextView tvLessonNew;
    @BindView(R.id.tv_lesson_address)
    TextView tvLessonAddress;
    @BindView(R.id.tv_lesson_price)
    TextView tvLessonPrice;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.rl_lesson_type)
    RelativeLayout rlLessonType;
    @BindView(R.id.tv_major)
    TextView tvMajor;

    private LessonListItemAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Sort flags are the strings "1" (on) and "0" (off), passed straight to the presenter. The
     * defaults select newest-first with the address sort off, the same state schoolSearch
     * restores.
     */
    private String newSortFlag = "1", addressSortFlag = "0", searchKeyword = "";
    /**
     * One-based page index. onCoursePage clears the adapter only when this equals 1.
     */
    private int pageNum = 1;

    /**
     * An empty string means no category filter. onCreate overwrites it with the major_id intent
     * extra, which is null when the extra is absent.
     */
    private String majorId = "";
    /**
     * Categories from onCategoriesLoaded, stored as received. They stay null until that callback
     * arrives and are passed to the type popup unchanged.
     */
    private List<InstrumentItem> lessonList;
    private CourseListPresenter presenter;

    /**
     * Requires presenter to exist already, so onCreate creates the presenter first. Ends by
     * requesting the first page with the current filters.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LessonListItemAdapter(this);
        recyclerView.setAdapter(adapter);
        //刷新
        recyclerView.addRefreshAction(() -> {
            pageNum = 1;
            presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
        });
        //加载更多
        recyclerView.setLoadMoreAction(() -> {
            pageNum++;
            presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
        });
        presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
        recyclerView.showNoMore();
    }

    @Override
    public void onCategoriesLoaded(List<InstrumentItem> instruments) {
        this.lessonList = instruments;
    }


    /**
     * Each branch changes one filter and reloads from page 1. The three sort tabs are mutually
     * exclusive, so selecting one deselects the other two.
     */
    @OnClick({R.id.ll_lesson_type, R.id.tv_lesson_new, R.id.tv_lesson_address, R.id.tv_lesson_price})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.ll_lesson_type:
                // While the category popup is open, the header text is dark and the arrow shows
                // unfolded. The dismiss listener restores the grey text and folded arrow.
                tvMajor.setTextColor(getResources().getColor(R.color.c_252628));
                ivLessonType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_all_course_unfold));
                popupWindow = LessonTypePopup.show(context, rlLessonType, lessonList);
                popupWindow.setOnDismissListener(() -> {
                    tvMajor.setTextColor(getResources().getColor(R.color.c_55575c));
                    ivLessonType.setImageDrawable(getResources().getDrawable(R.mipmap.ic_all_course_fold));
                });
                // The selection listener is set on LessonTypePopup each time the popup opens.
                // Picking a category filters by its id, while reset clears the filter back to all
                // courses.
                LessonTypePopup.setListener(new LessonTypePopup.OnTypeSelectListener() {
                    @Override
                    public void onSelect(InstrumentItem item) {
                        majorId = item.getId();
                        tvMajor.setText(item.getTitle());
                        pageNum = 1;
                        presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
                    }

                    @Override
                    public void onReset() {
                        tvMajor.setText("全部课程");
                        majorId = "";
                        pageNum = 1;
                        presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
                    }
                });
                popupWindow.setAnimationStyle(R.style.CustomAnimDialog);
                popupWindow.showAsDropDown(rlLessonType);
                break;
            case R.id.tv_lesson_new:
                updateNewTab(true);
                updateAddressTab(false);
                updatePriceTab(false);
                pageNum = 1;
                presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
                break;
            case R.id.tv_lesson_address:
                updateNewTab(false);
                updateAddressTab(true);
                updatePriceTab(false);
                pageNum = 1;
                presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
                break;
            case R.id.tv_lesson_price:
                updateNewTab(false);
                updateAddressTab(false);
                updatePriceTab(true);
                pageNum = 1;
                presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_all);
        ButterKnife.bind(this);

        // The title's search icon opens the school search screen, passing "index".
        initTitleWithIcon("全部课程", R.mipmap.icon_comm_search, v -> ActivityNavigator.openSchoolSearch(LessonAllActivity.this, "index"));
        // The major extra only sets the header label; the actual filter comes from the major_id
        // extra read below.
        String keyword = getIntent().getStringExtra("major");
        if (StringUtils.isEmpty(keyword)) {
            tvMajor.setText("全部课程");
        } else {
            tvMajor.setText(keyword);
        }
        majorId = getIntent().getStringExtra("major_id");

        presenter = new CourseListPresenter(this);
        presenter.loadCategories();
        initRecyclerView();
    }

    /*
     * 搜索学校
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void schoolSearch(IndexSchoolEvent event) {
        // A new search discards earlier choices. Sorting returns to newest-first with the address
        // sort off, the category is cleared and the label reset, then page 1 is loaded with the
        // keyword.
        searchKeyword = event.search;
        pageNum = 1;
        newSortFlag = "1";
        majorId = "";
        addressSortFlag = "0";
        tvMajor.setText("全部课程");
        updateNewTab(true);
        updateAddressTab(false);
        updatePriceTab(false);
        presenter.loadCourses(newSortFlag, addressSortFlag, majorId, searchKeyword, pageNum);
    }

    /**
     * Sets newSortFlag to "1" when selected and "0" otherwise. A selected tab gets dark text on
     * the outlined background; an unselected one gets grey text on the rounded fill.
     */
    private void updateNewTab(boolean selected) {
        newSortFlag = selected ? "1" : "0";
        tvLessonNew.setTextColor(getResources().getColor(selected ? R.color.c_252628 : R.color.c_999da6));
        tvLessonNew.setBackground(selected ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    /**
     * Restyles the price tab with the same colours and backgrounds the other two tabs use.
     */
    private void updatePriceTab(boolean selected) {
        tvLessonPrice.setTextColor(getResources().getColor(selected ? R.color.c_252628 : R.color.c_999da6));
        tvLessonPrice.setBackground(selected ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    /**
     * Sets addressSortFlag to "1" when selected and "0" otherwise, then applies the shared tab
     * styling.
     */
    private void updateAddressTab(boolean selected) {
        addressSortFlag = selected ? "1" : "0";
        tvLessonAddress.setTextColor(getResources().getColor(selected ? R.color.c_252628 : R.color.c_999da6));
        tvLessonAddress.setBackground(selected ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    /**
     * Page 1 replaces the list and later pages append. For example, page 1 with 10 items and then
     * page 2 with 5 leaves 15 rows. hasMore of 0 closes load-more.
     */
    @Override
    public void onCoursePage(ListSchoolCourseModel result, int hasMore) {
        // The refresh spinner is dismissed on every page result, whatever triggered the load.
        recyclerView.dismissSwipeRefresh();
        if (pageNum == 1) {
            adapter.clear();
        }
        adapter.addAll(result.data);
        // The empty state looks at the whole adapter list, not just this page. An empty later page
        // therefore keeps earlier rows visible without showing the empty view.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
