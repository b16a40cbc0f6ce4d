/*
 * A product list adapter built on RecyclerAdapter that can stand in a placeholder row instead of
 * products. getItemViewType picks the empty placeholder while the empty flag is set and the
 * loading placeholder while there is no data; otherwise it uses the base type.
 * onCreateBaseViewHolder maps those types to holders. Product rows show the image, name and price,
 * strike through the original price when a final price exists, and open the product detail page
 * when clicked.
 */
package com.symerex.bayin.module.shop.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.feature.shop.model.ProductPageModel;

public class ShopListAdapter extends RecyclerAdapter<ProductPageModel.ProductItem> {

    public ShopListAdapter(Context context) {
        super(context);
    }

    /**
     * Set through setEmpty and checked before the data, so it overrides any loaded items.
     */
    private boolean empty;

    @Override
    public int getItemViewType(int position) {
        // Every position reports 1008 while empty is set, whatever the data holds.
        if (empty) {
            // empty view
            return 1008;
        }
        // A null or zero-size data list reports 1009, which becomes the loading placeholder.
        if (getDatas() == null || getDatas().size() == 0) {
            // loading view
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<ProductPageModel.ProductItem> onCreateBaseViewHolder(ViewGroup parent, int type) {
        if (type == 1008) {
            EmptyViewHolder holder = new EmptyViewHolder(parent, getContext(), "");
            return holder;
        }
        if (type == 1009) {
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(parent, getContext());
            return loadingViewHolder;
        }
        // Any type other than 1008 or 1009 gets a product row.
        return new ViewHolder(parent);
    }


    public class ViewHolder extends BaseViewHolder<ProductPageModel.ProductItem> {

        @BindView(R.id.iv_image)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_1)
        TextView tv_¥;
        @BindView(R.id.tv_real_price)
        TextView tv_real_price;

        public ViewHolder(ViewGroup root) {
            super(root, R.layout.diary_list_item);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // Binding runs after the base class has initialised the item view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemViewClick(ProductPageModel.ProductItem item) {
            super.onItemViewClick(item);
            // Opens the product detail page using the clicked item's product_id.
            ActivityNavigator.openShopDetail(ShopListAdapter.this.mContext, item.product_id);
        }

        @Override
        public void setData(ProductPageModel.ProductItem data) {
            super.setData(data);
            try {
                ImageLoader.loadImage(data.product_img,
                        ivCover);
                tvName.setText(data.name);
                FontUtils.setDinBold(tvPrice);
                FontUtils.setDinBold(tv_¥);
                FontUtils.setDinMedium(tv_real_price);
                // Example: final_price "80" and price "100" show "80" as the price and a
                // struck-through "￥100". An empty final_price shows "100" and hides the second
                // view.
                if (StringUtils.isNotEmpty(data.final_price)) {
                    tvPrice.setText(data.final_price);
                    tv_real_price.setText("￥" + data.price);
                    tv_real_price.setVisibility(View.VISIBLE);
                    // The OR keeps the paint's existing flags. Holders are reused, so the other
                    // branch must clear the strike-through again.
                    tv_real_price.getPaint().setFlags(tv_real_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvPrice.setText(data.price);
                    tv_real_price.setVisibility(View.GONE);
                    // Replacing the flags with only ANTI_ALIAS_FLAG removes a strike-through left
                    // over from a previous item.
                    tv_real_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                }
            } catch (Exception e) {
                // A failure while filling one row is only logged, and that row may be left partly
                // filled.
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes only the flag; the caller must notify the adapter for the rows to change.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
