/*
 * Wraps a RecyclerView inside a pull-to-refresh layout inflated from view_refresh_recycler, using
 * RefreshView as the pulled-down indicator. Flags read from XML attributes are kept in fields and
 * only reach the RecyclerAdapter when setAdapter is called, so setAdapter must come before
 * openLoadMore, showNoMore or setLoadMoreAction, which all dereference mAdapter. A pull gesture
 * runs the action given to addRefreshAction, and the caller ends the spinner with
 * dismissSwipeRefresh once its data is in. With a GridLayoutManager, header, load-more and no-more
 * rows are made to span the full width.
 */
package com.symerex.bayin.common.views.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.views.recyclerview.adapter.Action;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;

/**
 * 自定义上啦加载，下拉刷新
 * 1.可添加分隔线
 * 2.可设置上啦加载下拉刷新事件
 */

public class RefreshRecyclerView extends FrameLayout {
    private final String TAG = "RefreshRecyclerView";
    private RecyclerView                mRecyclerView;
    private RecyclerAdapter             mAdapter;
    private RecyclerRefreshLayout       swipeRefreshLayout;
    private Action                      mRefreshAction;
    private AppCompatImageView iv_loading;
    /**
     * Copied into the adapter by setAdapter, and also checked by setLoadMoreAction so that
     * load-more stays off when the XML turned it off.
     */
    private boolean mLoadMoreEnable;

    private boolean mShowNoMoreEnable;


    public RefreshRecyclerView(Context context) {
        this(context, null);

    }


    private View createHeaderView() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_header, null);
        iv_loading = header.findViewById(R.id.iv_loading);
        AnimationDrawable drawable = (AnimationDrawable) iv_loading.getDrawable();
        drawable.start();
        return header;
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaches the inflated layout to this FrameLayout, so both child views below are looked
        // up in it.
        View view = inflate(context, R.layout.view_refresh_recycler, this);
        mRecyclerView = view.findViewById(R.id.lemon_recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setNestedScrollingEnabled(true);//启用嵌套滑动
        // Swaps in the custom indicator view at full width and wrap-content height.
        swipeRefreshLayout.setRefreshView(new RefreshView(getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        swipeRefreshLayout.setDragDistanceConverter(new IDragDistanceConverterImpl());
        // Passed as a raw value, not scaled by screen density as setItemSpace does.
        swipeRefreshLayout.setRefreshTargetOffset(200);
        // The getBoolean indices below refer to positions in this styleable array, so they must
        // follow the attribute order declared for RefreshRecyclerView.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);

        mLoadMoreEnable = array.getBoolean(0, true);//默认设置可以加载更多

        mShowNoMoreEnable = array.getBoolean(2, true);//默认设置没有数据状态的布局显示

        boolean show_divider = array.getBoolean(1, true);//默认设置显示分隔线

        // The action may still be unset when the user first pulls, hence the null check; the
        // spinner then keeps showing until dismissSwipeRefresh is called.
        swipeRefreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(mRefreshAction!=null)
                    mRefreshAction.onAction();
            }
        });
        array.recycle();
    }

    //添加分割线
    public void addItemDecoration(RecyclerView.ItemDecoration spaceItemDecoration) {
        mRecyclerView.addItemDecoration(spaceItemDecoration);
    }

    public void addRefreshAction(Action refreshAction) {
        // A null argument is ignored, so an action already set cannot be cleared this way.
        if (refreshAction == null) return;
        mRefreshAction=refreshAction;
    }

    public void dismissSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void openLoadMore() {
        mAdapter.openLoadMore();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        if (adapter == null) return;
        mRecyclerView.setAdapter(adapter);
        this.mAdapter = adapter;
        // Pushes the XML-derived flags into each new adapter; an adapter set later gets the same
        // flags.
        mAdapter.setLoadMoreEnable(mLoadMoreEnable);
        mAdapter.setShowNoMoreEnable(mShowNoMoreEnable);
    }


    public void setItemSpace(int space) {
        float density = DensityUtils.getDensity(getContext());
        // Converts dp to pixels and truncates, e.g. 5 at density 1.5 gives 7.5, which becomes 7
        // px.
        space = (int) (space * density);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(space);
        // Each call adds another decoration, and RecyclerView adds up the offsets from all of
        // them.
        mRecyclerView.addItemDecoration(spaceItemDecoration);
    }

    public void setLayoutManager(final RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads mAdapter when layout runs, so an adapter must be set before the grid
                    // lays out; e.g. with 3 columns a header returns 3 and a normal item returns
                    // 1.
                    int type = mAdapter.getItemViewType(position);
                    // 特殊类型的条目占满整行
                    return type == RecyclerAdapter.HEADER_TYPE || type == RecyclerAdapter.LOAD_MORE_TYPE || type == RecyclerAdapter.NO_MORE_TYPE ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadMoreAction(Action loadMoreAction) {
        // Returns early while the adapter reports isShowNoMoring or when load-more was turned off
        // in XML; the call after it sets that flag, so a later call does not replace the action
        // until the flag is cleared.
        if (mAdapter.isShowNoMoring()||!mLoadMoreEnable) return;
        mAdapter.setIsShowNoMoring(true);
        mAdapter.setLoadMoreAction(loadMoreAction);
    }

    public void showNoMore() {
        mAdapter.showNoMore();
    }

    public void smoothScrollToPosition(int pos) {
        mRecyclerView.smoothScrollToPosition(pos);
    }
}
