/*
 * Lists products in rows. onCreateBaseViewHolder builds an EmptyViewHolder for type 1008, a
 * LoadingViewHolder for 1009 and a GoodsListViewHolder for any other type. Each goods row fills
 * its image, name and prices from its ProductItem and opens the product detail when its container
 * is tapped.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;

public class RecommendListAdapter extends RecyclerAdapter<ProductPageModel.ProductItem> {

    private boolean showEmpty;

    public RecommendListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // While showEmpty is true, every position reports type 1008, so each row is built as an
        // empty-state holder.
        if (showEmpty) {
            return 1008;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<ProductPageModel.ProductItem> onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "");
        }
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new GoodsListViewHolder(parent);
    }


    class GoodsListViewHolder extends BaseViewHolder<ProductPageModel.ProductItem> {
        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_real_price)
        TextView tvRealPrice;
        @BindView(R.id.tv_1)
        TextView tv_¥;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public GoodsListViewHolder(ViewGroup parent) {
            super(parent, R.layout.musical_list_item);
        }

        @Override
        public void setData(ProductPageModel.ProductItem data) {
            super.setData(data);
            ImageLoader.loadImage(data.product_img, ivImage);
            tvName.setText(data.name);

            // The fonts are applied on every bind, including on recycled rows that already have
            // them.
            FontUtils.setDinBold(tvPrice);
            FontUtils.setDinBold(tv_¥);
            FontUtils.setDinMedium(tvRealPrice);

            // With a discount price, show the original price struck through.
            if (StringUtils.isNotEmpty(data.final_price)) {
                // For example, final_price "80" and price "100" show 80 in tvPrice and ￥100,
                // struck through, in tvRealPrice.
                tvPrice.setText(data.final_price);
                tvRealPrice.setText("￥" + data.price);
                tvRealPrice.setVisibility(View.VISIBLE);
                tvRealPrice.getPaint().setFlags(tvRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvPrice.setText(data.price);
                tvRealPrice.setVisibility(View.GONE);
                // The plain-price branch hides tvRealPrice and sets its paint flags to
                // anti-aliasing alone, dropping the strike added for a discounted item this holder
                // showed before.
                tvRealPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            // The anonymous listener captures data, so each rebind installs a listener for the
            // current product id.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openShopDetail(mContext, data.product_id);
                }
            });
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
