/*
 * Lists the user's courses in a pull-to-refresh list that loads more pages as the user scrolls.
 * Pull-to-refresh, load-more and onResume all set pageNumber and then call loadCourses.
 * loadCourses fetches that page from the HTTP service and, on success, either replaces the
 * adapter's rows (page 1) or appends to them. The shared pageNumber field is what tells the
 * response handler whether to clear first.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.module.user.view.adapter.MyCourseListAdapter;

public class MyCourseListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;
    MyCourseListAdapter adapter;

    /**
     * Page requested by the next loadCourses call; 1 means start over.
     */
    int pageNumber = 1;

    private void loadCourses() {
        HttpManager.INSTANCE.getService().getMyLessons(pageNumber)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<OrderListModel>() {

                    @Override
                    public void onSuccess(OrderListModel o) {
                        // A null body leaves the list and the refresh spinner as they are.
                        if (null == o) {
                            return;
                        }
                        try {
                            // Page 1 means refresh: stop the spinner and drop the old rows before
                            // adding the new ones; later pages only append.
                            if (pageNumber == 1) {
                                mRecyclerView.dismissSwipeRefresh();
                                adapter.clear();
                            }
                            adapter.addAll(o.list);
                            // The empty view is chosen from the total rows held, not from this
                            // page alone.
                            if (adapter.getDatas().size() == 0) {
                                adapter.setShowEmpty(true);
                            } else {
                                adapter.setShowEmpty(false);
                            }
                            // When the returned page equals the page count, e.g. page 3 of 3,
                            // load-more is switched off; otherwise it is reopened for the next
                            // page.
                            if (o.page.equals(o.pageCount)) {
                                mRecyclerView.showNoMore();
                            } else {
                                mRecyclerView.openLoadMore();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        ToastUtils.show(msg);
                        // The message is always shown; only the error code "1000000" also closes
                        // the screen.
                        if (errCode.equals("1000000")) {
                            MyCourseListActivity.this.finish();
                        }
                    }
                });
    }

    private void setupRecyclerView() {
        adapter = new MyCourseListAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addRefreshAction(() -> {
            pageNumber = 1;
            loadCourses();
        });
        mRecyclerView.setLoadMoreAction(() -> {
            pageNumber++;
            loadCourses();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_course_list_act);
        ButterKnife.bind(this);
        initTitleWithBack("我的课程");
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on first show and on every return to this screen, starting again from page 1.
        pageNumber = 1;
        loadCourses();
    }
}
