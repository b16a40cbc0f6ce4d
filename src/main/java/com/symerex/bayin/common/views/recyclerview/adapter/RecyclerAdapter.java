/*
 * Adapts a list of items to a RecyclerView, with an optional header view at position 0 and exactly
 * one footer row after the items. Subclasses create item holders in onCreateBaseViewHolder, and
 * onBindViewHolder hands each row its item through BaseViewHolder.setData. The footer's look comes
 * from mFooterState together with the two enable flags: openLoadMore and showNoMore set the state
 * and refresh the last row, and binding a load-more footer posts mLoadMoreAction once. Each of the
 * adapter's own list edits calls notifyDataSetChanged.
 */
package com.symerex.bayin.common.views.recyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：可加一个头部（111），末尾总有一行：加载更多（222，显示时触发加载更多）或没有更多（333，showNoMore 后显示文字，否则为空行）。
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public static final int HEADER_TYPE = 111;
    public static final int LOAD_MORE_TYPE = 222;
    public static final int NO_MORE_TYPE = 333;
    /**
     * The footer stays NONE until openLoadMore or showNoMore; LOAD_MORE becomes LOADING when a
     * load-more footer is bound with an action set, and only a new openLoadMore brings it back.
     */
    private static final int STATE_NONE = 0, STATE_LOAD_MORE = 1, STATE_LOADING = 2, STATE_NO_MORE = 3;

    protected Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mData = new ArrayList<>();
    private View mHeader;
    private Action mLoadMoreAction;
    private boolean mLoadMoreEnable = true;
    private boolean mShowNoMoreEnable = true;
    private boolean mIsShowNoMoring;
    private int mFooterState = STATE_NONE;

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the live list itself, so edits made through it skip notifyDataSetChanged and the
     * caller must notify.
     */
    public List<T> getDatas() {
        return mData;
    }

    public void add(T item) {
        mData.add(item);
        // A full refresh also rebinds the footer, so a visible footer still in LOAD_MORE fires the
        // action then.
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setHeader(View header) {
        mHeader = header;
        notifyDataSetChanged();
    }

    public View getHeader() {
        return mHeader;
    }

    private int headerCount() {
        return mHeader == null ? 0 : 1;
    }

    /** 还有下一页：末行变为“加载中”，它一显示就触发加载更多 */
    public void openLoadMore() {
        mFooterState = STATE_LOAD_MORE;
        // The footer is always the last position; notifying it makes RecyclerView ask
        // getItemViewType again, which can swap the footer between its load-more and no-more
        // kinds.
        notifyItemChanged(getItemCount() - 1);
    }

    /** 没有下一页：末行显示“没有更多了” */
    public void showNoMore() {
        mFooterState = STATE_NO_MORE;
        notifyItemChanged(getItemCount() - 1);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // No notify here; the flag takes effect the next time the footer's view type is read.
        mLoadMoreEnable = loadMoreEnable;
    }

    public void setShowNoMoreEnable(boolean showNoMoreEnable) {
        mShowNoMoreEnable = showNoMoreEnable;
    }

    public boolean isShowNoMoring() {
        return mIsShowNoMoring;
    }

    public void setIsShowNoMoring(boolean isShowNoMoring) {
        mIsShowNoMoring = isShowNoMoring;
    }

    public void setLoadMoreAction(Action loadMoreAction) {
        mLoadMoreAction = loadMoreAction;
    }

    @Override
    public int getItemCount() {
        // The trailing 1 is the footer. With a header and 3 items the count is 5: position 0 is
        // the header, 1 to 3 the items, 4 the footer.
        return headerCount() + mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER_TYPE;
        if (position == getItemCount() - 1) {
            boolean more = mFooterState == STATE_LOAD_MORE || mFooterState == STATE_LOADING;
            return more && mLoadMoreEnable ? LOAD_MORE_TYPE : NO_MORE_TYPE;
        }
        // Every data row is type 0 unless a subclass overrides this, and that value reaches
        // onCreateBaseViewHolder.
        return 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // HEADER_TYPE only arises while mHeader is set. A View can have just one parent, and
        // adding one that still has a parent throws IllegalStateException, so it is detached
        // first.
        if (viewType == HEADER_TYPE) {
            // the header may still sit in the parent of an earlier holder
            if (mHeader.getParent() != null) ((ViewGroup) mHeader.getParent()).removeView(mHeader);
            return new BaseViewHolder<>(mHeader);
        }
        if (viewType == LOAD_MORE_TYPE || viewType == NO_MORE_TYPE) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            // 15 dp in pixels: at density 3 this is 45 px above and below the text.
            int pad = (int) (15 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999999);
            text.setText(viewType == LOAD_MORE_TYPE ? "正在加载..." : "没有更多了");
            // The TextView is the frame's only child, at index 0, which onBindViewHolder shows or
            // hides.
            footer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<>(footer);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_TYPE) return;
        if (type == LOAD_MORE_TYPE) {
            // fires once per openLoadMore; posted, as the action may change the list during layout
            if (mFooterState == STATE_LOAD_MORE && mLoadMoreAction != null) {
                mFooterState = STATE_LOADING;
                mHandler.post(mLoadMoreAction::onAction);
            }
            return;
        }
        if (type == NO_MORE_TYPE) {
            // The no-more text shows only after showNoMore and while it is enabled; in every other
            // case it is GONE and the footer row stays empty.
            boolean show = mFooterState == STATE_NO_MORE && mShowNoMoreEnable;
            ((ViewGroup) holder.itemView).getChildAt(0).setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        // With a header, position 1 maps to mData index 0; positions outside mData go to setEmpty.
        int index = position - headerCount();
        if (index >= 0 && index < mData.size()) {
            holder.setData(mData.get(index));
        } else {
            holder.setEmpty();
        }
    }
}
