package com.symerex.bayin.module.index.view.fragment;

import butterknife.BindView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.learn.presenter.IndexPresenter;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;

import java.util.List;

/**
 * showIndex accepts a list of any element type and leaves recyclerView untouched. getHttpTaskKey
 * returns null.
 */
public class CmsListFragment extends LazyFragment implements IndexPresenter.IndexListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    @Override
    public void showIndex(List<?> result) {
    }

    @Override
    public Object getHttpTaskKey() {
        return null;
    }
}
