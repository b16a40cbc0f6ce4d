/*
 * A lazily loaded fragment that implements the presenter's index-list view callbacks and binds one
 * refreshable list from its layout.
 */
package com.symerex.bayin.module.index.view.fragment;

import butterknife.BindView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.learn.presenter.IndexPresenter;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

import com.symerex.bayin.module.index.model.IndexCmsModel;

import java.util.List;

/**
 * showNews and showError leave recyclerView untouched. getHttpTaskKey
 * returns null.
 */
public class CmsListFragment extends LazyFragment implements IndexPresenter.IndexListView {
    /**
     * CmsListFragment_ViewBinding fills this when ButterKnife binds the fragment's view, and nulls
     * it again on unbind.
     */
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    @Override
    public void showNews(List<IndexCmsModel> result, int hasMore) {
    }

    @Override
    public void showError() {
    }

    public Object getHttpTaskKey() {
        return null;
    }
}
