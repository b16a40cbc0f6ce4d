/*
 * Feeds a RecyclerView list of article items, each shown as an image, title, source, read count
 * and time. getItemViewType picks a placeholder type when the list is flagged empty or holds no
 * data. onCreateBaseViewHolder maps those types to an empty or loading holder, and every other
 * type to the article row holder. The row holder binds its views in onInitializeView, fills them
 * in setData, and on click opens a web page for the article.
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
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.index.model.ArtLiarnModel;

public class ArtLearnAdapter extends RecyclerAdapter<ArtLiarnModel> {

    public ArtLearnAdapter(Context context) {
        super(context);
    }


    /**
     * Set through setShowEmpty; while true it outranks the data check, so every position reports
     * the empty type even when data is present.
     */
    private boolean showEmpty;

    // 1008: empty placeholder, 1009: loading placeholder while no data is present
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) return 1008;
        else if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<ArtLiarnModel> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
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

    class ViewHolder extends BaseViewHolder<ArtLiarnModel> {

        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_school)
        TextView tvSchool;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.advisory_item);
        }

        @Override
        public void onItemViewClick(ArtLiarnModel data) {
            super.onItemViewClick(data);
            // The page address is the front host, then the article detail path, then the item's id
            // with no separator between them; the title argument is empty.
            ActivityNavigator.openWebUrlTitleWithData(ArtLearnAdapter.this.mContext, "", UrlConfig.frontHost + AppConstants.articleDetailUrl + data.id, data);
        }

        @Override
        public void setData(ArtLiarnModel data) {
            super.setData(data);
            try {
                ImageLoader.loadImage(data.image, ivImage);
                tvTitle.setText(data.title);
                tvSchool.setText(data.refer);
                tvReadNum.setText(data.view_num + "");
                // If create_time is null or not a whole number, such as "abc", parseLong throws;
                // the catch then blanks the time, while the image, title, source and count set
                // above stay shown.
                tvTime.setText(TimeUtils.formatTime(Long.parseLong(data.create_time)));
            } catch (NumberFormatException e) {
                tvTime.setText("");
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
