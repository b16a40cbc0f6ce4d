/*
 * Lists exam scores as rows of title and author and opens the score detail screen for a tapped
 * row. getItemViewType returns 1008 while showEmpty is set, 1009 while the data list is null or
 * empty, and the base adapter's type otherwise. onCreateBaseViewHolder turns 1008 into the
 * empty-state holder, 1009 into the loading holder and any other code into a score row.
 */
package com.symerex.bayin.module.distinction.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.opern.model.OpernItem;

/**
 * 考级曲谱列表
 */

public class DIsScoreListAdapter extends RecyclerAdapter<OpernItem> {

    public DIsScoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // showEmpty is tested first, so the owner can show the empty row even while data is
        // present.
        if (showEmpty) {
            return 1008;
        } else if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<OpernItem> onCreateBaseViewHolder(ViewGroup parent, int type) {
        // Any type other than the two codes builds a score row.
        if (type == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Money");
        } else if (type == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }

    private boolean showEmpty;

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }


    public class ViewHolder extends BaseViewHolder<OpernItem> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tv_author;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.score_dis_item);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemViewClick(OpernItem item) {
            super.onItemViewClick(item);
            ActivityNavigator.openScoreDetail(mContext, item);
        }

        @Override
        public void setData(OpernItem data) {
            super.setData(data);
            // Any exception while filling the row is printed and ignored, so a bad item leaves its
            // row partly filled instead of stopping the list.
            try {
                tvTitle.setText(data.title);
                tv_author.setText(data.author);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
