/*
 * A product grid adapter with a single row type over a list the caller supplies and keeps.
 * ShopStoreDetailActivity appends to that same list and calls notifyDataSetChanged, so the adapter
 * never copies or changes the items itself. Each row is inflated from recommend_list_item, shows
 * the image, name and price, strikes through the original price when a final price is present, and
 * opens the product detail page on click.
 */
package com.symerex.bayin.module.shop.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.feature.shop.model.ProductPageModel;

import java.util.List;

public class ShopStoreAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Kept by reference, not copied, and it must be non-null because getItemCount calls size on
     * it.
     */
    List<ProductPageModel.ProductItem> items;

    public ShopStoreAdapter(Context context, List<ProductPageModel.ProductItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this adapter's ViewHolder, so the cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        final ProductPageModel.ProductItem item = items.get(position);
        ImageLoader.loadImage(item.product_img, viewHolder.ivCover);
        viewHolder.tvName.setText(item.name);
        FontUtils.setDinBold(viewHolder.tvPrice);
        FontUtils.setDinBold(viewHolder.tv_¥);
        FontUtils.setDinMedium(viewHolder.tv_real_price);
        // Example: final_price "80" and price "100" show "80" and a struck-through "￥100". An
        // empty final_price shows only "100".
        if (StringUtils.isNotEmpty(item.final_price)) {
            viewHolder.tvPrice.setText(item.final_price);
            viewHolder.tv_real_price.setText("￥" + item.price);
            viewHolder.tv_real_price.setVisibility(View.VISIBLE);
            viewHolder.tv_real_price.getPaint().setFlags(viewHolder.tv_real_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.tvPrice.setText(item.price);
            viewHolder.tv_real_price.setVisibility(View.GONE);
            // Resetting to ANTI_ALIAS_FLAG alone clears a strike-through left on a recycled holder
            // by a previous item.
            viewHolder.tv_real_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        }
        // The listener is replaced on every bind and captures the item bound at that moment, so a
        // recycled row opens its current product.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openShopDetail(context, item.product_id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_list_item, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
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


        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Runs once per holder, so onBindViewHolder can use the bound fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
