/*
 * Shows a searchable, paged product list. onCreate reads the "searchText" extra, binds views and
 * calls initData, which wires the list, its pull-to-refresh and load-more actions and the search
 * box, then creates ProductPresenter and loads page 1. Every load goes through loadData with the
 * current searchText and page. The presenter replies through showProducts or showProductError,
 * which read page to choose between replacing and appending. A new intent delivered to this
 * instance restarts the search from page 1.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.Action;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.module.order.presenter.ProductPresenter;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.module.shop.view.adapter.ShopListAdapter;

import java.util.List;

public class ShopListActivity extends BaseActivity implements ProductPresenter.ProductListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    ShopListAdapter adapter;
    ProductPresenter presenter;

    /**
     * 1-based page of the last request; refresh, Enter and a new intent reset it to 1, and
     * load-more increments it.
     */
    int page = 1;
    /**
     * Search query, first taken from the intent extra and replaced by the trimmed box text on
     * Enter.
     */
    String searchText;

    private void loadData() {
        presenter.loadProductList(searchText, page);
    }

    private void initData() {
        adapter = new ShopListAdapter(context);
        mRecyclerView.addItemDecoration(new SpaceItemGridDecoration(0, 75));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addRefreshAction(new Action() {
            @Override
            public void onAction() {
                page = 1;
                loadData();
            }
        });
        mRecyclerView.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                page++;
                loadData();
            }
        });
        etSearch.setText(searchText);
        // Expects a non-null "searchText" extra; places the cursor after the prefilled text.
        etSearch.setSelection(searchText.length());
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard and runs a fresh search from page 1; returning false
                // lets the key event continue to other handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    page = 1;
                    searchText = etSearch.getText().toString().trim();
                    loadData();
                }
                return false;
            }
        });
        // The first loadData runs only after the presenter exists, because loadData calls it
        // directly.
        presenter = new ProductPresenter(this);
        loadData();
    }

    @Override
    public void showProducts(List<ProductPageModel.ProductItem> list, int moreState) {
        try {
            // Page 1 stops the refresh spinner and replaces the data; later pages append to it.
            if (page == 1) {
                mRecyclerView.dismissSwipeRefresh();
                adapter.clear();
            }
            adapter.addAll(list);
            // An empty result uses a linear layout for the empty state, and any results use a
            // 2-column grid. A new layout manager is set on page 1 only.
            if (adapter.getDatas().size() == 0) {
                if (page == 1) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                }
                adapter.setEmpty(true);
            } else {
                if (page == 1) {
                    mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                }
                adapter.setEmpty(false);
            }
            // moreState 0 ends paging with a no-more footer; any other value keeps load-more open.
            if (moreState == 0) {
                mRecyclerView.showNoMore();
            } else {
                mRecyclerView.openLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list_act);
        if (Build.VERSION.SDK_INT > 22){
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        searchText = getIntent().getStringExtra("searchText");
        initData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        searchText = intent.getStringExtra("searchText");
        page = 1;
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clears only the box text; the list and searchText stay as they are until the
                // next search.
                etSearch.setText("");
                break;
        }
    }

    /**
     * A failed first page shows the empty state in a linear layout; a failed later page leaves the
     * list unchanged and page as it was.
     */
    @Override
    public void showProductError() {
        if (page == 1) {
            mRecyclerView.dismissSwipeRefresh();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter.clear();
            adapter.setEmpty(true);
        }
    }
}
