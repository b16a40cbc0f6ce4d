/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more, fetching each page
 * through FansPresenter.loadFocus with an empty first argument. Results come back in onFansLoaded,
 * and the shared page counter decides there whether the list is replaced or extended: refresh sets
 * it to 1, load-more raises it before asking. Tapping the attention control on an item asks for
 * confirmation in a BaseDialog, whose CommunityFansDialogCallback receives the item's position and
 * model.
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
import com.symerex.bayin.community.presenter.FansPresenter.FansView;
import com.symerex.bayin.module.community.model.CommunityFansModel;
import com.symerex.bayin.module.community.view.adapter.CommunityFansAdapter;

import java.util.List;

public class CommunityFansListActivity extends BaseActivity implements FansView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    CommunityFansAdapter adapter;
    private int page = 1;

    private FansPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_user_list);
        ButterKnife.bind(this);
        initTitleWithBack("我的粉丝");
        presenter = new FansPresenter(this);
        adapter = new CommunityFansAdapter(this);
        adapter.setAttentionListener((position, model) -> {
            BaseDialog baseDialog = new BaseDialog("提示", "确认不在关注该用户？", getResources().getString(R.string.string_cancel), "确认", new CommunityFansDialogCallback(this,position,model));
            baseDialog.show(getSupportFragmentManager(), "");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadFocus("", page);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadFocus("", page);
        });
        presenter = new FansPresenter(this);
        presenter.loadFocus("", page);
        // Load-more starts switched off; onFansLoaded opens it once a response reports a nonzero
        // hasMore.
        recyclerView.showNoMore();

    }

    /**
     * Example: page 2 returning no fans keeps the existing rows, so the empty view stays hidden,
     * and a hasMore of 0 then ends load-more.
     */
    @Override
    public void onFansLoaded(List<CommunityFansModel> fans, int hasMore) {
        recyclerView.dismissSwipeRefresh();
        if (page == 1){
            adapter.clear();
        }
        adapter.addAll(fans);
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmptyView(true);
        } else {
            adapter.setShowEmptyView(false);
        }
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

}
