/*
 * Lists exam teaching videos as rows with a cover image and a title and opens the video detail
 * screen for a tapped row. getItemViewType returns 1008 while showEmpty is set, 1009 while the
 * data list is null or empty, and the base type otherwise. onCreateBaseViewHolder maps 1008 to the
 * empty-state holder, 1009 to the loading holder and anything else to a video row.
 */
package com.symerex.bayin.module.distinction.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.opern.model.OpernItem;

/**
 * 考级视频教学
 */

public class DIsVideoListAdapter extends RecyclerAdapter<OpernItem> {

    public DIsVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case: with showEmpty false and two items, both positions take the base type and
        // get ViewHolder rows; with showEmpty true the same positions get the empty row.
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
        if (type == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Money");
        } else if (type == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }


    /**
     * Takes precedence over the loading check in getItemViewType, so it must be set back to false
     * before real rows can show.
     */
    private boolean showEmpty;

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }


    public class ViewHolder extends BaseViewHolder<OpernItem> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_bg)
        RoundedImageView iv_bg;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.video_dis_item);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemViewClick(OpernItem item) {
            super.onItemViewClick(item);
            ActivityNavigator.openDisVideoDetail(mContext, item);
        }

        @Override
        public void setData(OpernItem data) {
            super.setData(data);
            try {
                // White is both the placeholder while the cover loads and the error image, so a
                // failed load leaves a plain white card.
                Glide.with(getContext()).load(data.image_url)
                        .apply(new RequestOptions().placeholder(R.color.white)
                                .error(R.color.white)).into(iv_bg);
                // Sits in the same try as the image load, so an exception from that call skips
                // setting the title.
                tvTitle.setText(data.title);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
