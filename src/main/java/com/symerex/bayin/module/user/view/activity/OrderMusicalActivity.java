/*
 * Lists the user's orders in a paged, pull-to-refresh list. Refresh, load-more and onResume each
 * set pageNumber and call initData. initData requests that page from the order endpoint, then
 * replaces the adapter rows on page 1 or appends them on later pages.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.feature.shop.model.OrderListModel;
import com.symerex.bayin.module.user.view.adapter.OrderSchoolListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderMusicalActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Shared by every trigger and the response handler; it decides whether a response clears the
     * list or appends to it.
     */
    int pageNumber = 1;

    private OrderSchoolListAdapter adapter;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderSchoolListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            pageNumber = 1;
            initData();
        });
        recyclerView.setLoadMoreAction(() -> {
            pageNumber++;
            initData();
        });
    }

    private void initData() {
        // The page number is sent as text, e.g. page 2 becomes "2".
        HttpManager.INSTANCE.getService().getMyOrders(pageNumber + "")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<OrderListModel>() {
                    @Override
                    public void onSuccess(OrderListModel model) {
                        // Any exception while filling the list, such as a null model, is caught
                        // and only printed, leaving the list in whatever state it had reached.
                        try {
                            // Page 1 stops the spinner and clears the old rows first; later pages
                            // append to what is shown.
                            if (pageNumber == 1) {
                                recyclerView.dismissSwipeRefresh();
                                adapter.clear();
                            }
                            adapter.addAll(model.list);
                            // The empty view depends on the total rows held after adding this
                            // page.
                            if (adapter.getDatas().size() == 0) {
                                adapter.setShowEmpty(true);
                            } else {
                                adapter.setShowEmpty(false);
                            }
                            // When page equals page count, e.g. page 4 of 4, load-more ends;
                            // otherwise the next page may be requested.
                            if (model.page.equals(model.pageCount)) {
                                recyclerView.showNoMore();
                            } else {
                                recyclerView.openLoadMore();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        ToastUtils.show(msg);
                        // A failed refresh still stops the spinner; a failed later page leaves the
                        // spinner state alone.
                        if (pageNumber == 1) {
                            recyclerView.dismissSwipeRefresh();
                        }
                        // Besides the toast, the error code "1000000" closes the screen.
                        if (errCode.equals("1000000")) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_musical);
        ButterKnife.bind(this);
        initTitleWithBack("我的订单");
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on first show and on every return.
        pageNumber = 1;
        initData();
    }
}
