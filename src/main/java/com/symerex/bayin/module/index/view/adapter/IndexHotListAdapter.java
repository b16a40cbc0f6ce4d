/*
 * Shows a RecyclerView list of content items as a cover image, a title and two counts, using the
 * same placeholder scheme as the article list: a flagged empty state or missing data switches
 * every position to an empty or loading holder. Other view types create the hot-list row holder.
 * That holder binds its views once in onInitializeView, refreshes them in setData, and opens the
 * item's detail screen through ActivityNavigator when clicked.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.index.model.IndexCmsModel;

public class IndexHotListAdapter extends RecyclerAdapter<IndexCmsModel> {

    public IndexHotListAdapter(Context context) {
        super(context);
    }

    private boolean showEmpty;

    // 1008: empty placeholder, 1009: loading placeholder while no data is present
    @Override
    public int getItemViewType(int position) {
        // The empty flag wins over the data check; without the flag, a null or zero-size list
        // gives the loading type, and only a non-empty list defers to the base type.
        if (showEmpty) return 1008;
        else if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<IndexCmsModel> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1008) {
            return new EmptyViewHolder(viewGroup, getContext(), "");
        } else if (i == 1009) {
            return new LoadingViewHolder(viewGroup, getContext());
        }
        return new ViewHolder(viewGroup);
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    class ViewHolder extends BaseViewHolder<IndexCmsModel> {

        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.iv_title)
        TextView ivTitle;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_like)
        TextView tv_like;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_hot_list_item);
        }

        @Override
        public void onItemViewClick(IndexCmsModel data) {
            super.onItemViewClick(data);
            ActivityNavigator.openCmsDetail(IndexHotListAdapter.this.mContext, data);
        }

        @Override
        public void setData(IndexCmsModel data) {
            super.setData(data);
            ImageLoader.loadImageWithPlaceholder(data.cover_image, ivImage, R.mipmap.cms_def);
            ivTitle.setText(data.title);
            // Each count is set on both branches, so a recycled row never keeps the previous
            // item's count; a blank count shows as empty text.
            if (StringUtils.isEmpty(data.click_count)) {
                tv_comment.setText("");
            } else {
                tv_comment.setText(data.click_count + "");
            }
            if (StringUtils.isEmpty(data.like_count)) {
                tv_like.setText("");
            } else {
                tv_like.setText(data.like_count + "");
            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Fills the @BindView fields from the row view; setData uses them, and they stay null
            // until this has run.
            ButterKnife.bind(this, itemView);
        }
    }

}
