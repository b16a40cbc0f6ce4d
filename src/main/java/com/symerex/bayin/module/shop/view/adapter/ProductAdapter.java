/*
 * Binds product items to RecyclerView rows that show image, name and price, and opens the
 * product's detail screen by product_id when a row is tapped. When a product has a non-empty
 * final_price, that becomes the main price and the list price appears beside it struck through.
 * Otherwise the list price is the only price. onCreateViewHolder inflates one layout for every
 * view type, and onBindViewHolder casts each holder back to ProductViewHolder.
 */
package com.symerex.bayin.module.shop.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    Context context;
    List<ProductPageModel.ProductItem> products;

    public ProductAdapter(Context context, List<ProductPageModel.ProductItem> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ProductViewHolder.
        ProductViewHolder productViewHolder = ((ProductViewHolder) holder);
        final ProductPageModel.ProductItem product = products.get(position);
        ImageLoader.loadImage(product.product_img, productViewHolder.ivImage);
        productViewHolder.tvName.setText(product.name);
        FontUtils.setDinBold(productViewHolder.tvPrice);
        FontUtils.setDinBold(productViewHolder.tvUnit);
        FontUtils.setDinMedium(productViewHolder.tvRealPrice);
        // Example: final_price "89" with price "120" shows 89 as the price and "￥120" struck
        // through. An empty final_price shows 120 and hides the second view.
        if (StringUtils.isNotEmpty(product.final_price)) {
            productViewHolder.tvPrice.setText(product.final_price);
            productViewHolder.tvRealPrice.setText("￥" + product.price);
            productViewHolder.tvRealPrice.setVisibility(View.VISIBLE);
            // The strike flag is OR-ed in so other paint flags survive. It must be set on every
            // bind because the other branch overwrites the flags on a reused holder.
            productViewHolder.tvRealPrice.getPaint().setFlags(productViewHolder.tvRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            productViewHolder.tvPrice.setText(product.price);
            productViewHolder.tvRealPrice.setVisibility(View.GONE);
            // Replaces the whole flag set with 1, which drops the strike-through, so a recycled
            // row that last showed a discount does not strike this price.
            productViewHolder.tvRealPrice.getPaint().setFlags(1);
        }

        productViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // product is captured per bind, so a reused row opens whichever product it was
                // last bound to.
                ActivityNavigator.openShopDetail(context, product.product_id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row takes layout params from the
        // RecyclerView while the RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.diary_list_item, parent, false);
        RecyclerView.ViewHolder holder = new ProductViewHolder(view);
        return holder;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        RoundedImageView ivImage;
        TextView tvName;
        TextView tvTag;
        TextView tvPrice;
        TextView tvUnit;
        TextView tvRealPrice;

        public ProductViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            ivImage = view.findViewById(R.id.iv_image);
            tvName = view.findViewById(R.id.tv_name);
            tvTag = view.findViewById(R.id.tv_tag);
            tvPrice = view.findViewById(R.id.tv_price);
            tvUnit = view.findViewById(R.id.tv_1);
            tvRealPrice = view.findViewById(R.id.tv_real_price);
            // Initial state only. onBindViewHolder sets the strike again on each bind.
            tvRealPrice.getPaint().setFlags(tvRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
