/*
 * Lists followed users in pages through FansPresenter. Each refresh or load-more sets page and
 * calls loadFans, and onFansLoaded appends the result, clearing the old rows first when page is 1.
 * Tapping a row's unfollow action opens a confirmation dialog whose callback receives that row's
 * position and model.
 */
package com.symerex.bayin.module.community.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.BaseDialog;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.community.presenter.FansPresenter;
import com.symerex.bayin.module.community.model.CommunityFansModel;
import com.symerex.bayin.module.community.view.adapter.CommunityAttentionAdapter;

import java.util.List;

public class CommunityUserListActivity extends BaseActivity implements FansPresenter.FansView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    CommunityAttentionAdapter adapter;
    private FansPresenter presenter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_user_list);
        ButterKnife.bind(this);
        initTitleWithBack("我的关注");
        presenter = new FansPresenter(this);

        adapter = new CommunityAttentionAdapter(this);
        adapter.setAttentionListener((position, model) -> {
            BaseDialog dialog = new BaseDialog("提示",
                    "确认不在关注该用户？", getResources().getString(R.string.string_cancel),
                    "确认", new CommunityUserDialogCallback(this, position, model));
            dialog.show(getSupportFragmentManager(), "");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadFans("", page);
        });
        recyclerView.setLoadMoreAction(() -> {
            page = page + 1;
            presenter.loadFans("", page);
        });
        presenter.loadFans("", page);
    }

    @Override
    public void onFansLoaded(List<CommunityFansModel> fans, int isMore) {
        // Page 1 means the initial load or a refresh, so the old rows are removed and the swipe
        // spinner stops; later pages only append.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(fans);
        // The empty state depends on the total held by the adapter, not on this page, so an empty
        // later page keeps the existing rows visible.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // An isMore of 0 closes load-more; any other value keeps it open.
        if (isMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
