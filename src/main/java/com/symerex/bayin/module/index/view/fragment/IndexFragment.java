/*
 * A lazily loaded fragment that implements the presenter's IndexView with one bound
 * RefreshRecyclerView. showIndex accepts an IndexModel and leaves the views unchanged.
 */
package com.symerex.bayin.module.index.view.fragment;

import butterknife.BindView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.learn.presenter.IndexPresenter;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.index.model.IndexModel;

public class IndexFragment extends LazyFragment implements IndexPresenter.IndexView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    @Override
    public void showIndex(IndexModel widget) {
    }

}
