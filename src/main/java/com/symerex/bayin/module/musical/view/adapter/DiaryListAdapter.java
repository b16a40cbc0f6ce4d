/*
 * Shows related products as RecyclerView rows. The constructor takes the item list and context.
 * onCreateViewHolder inflates diary_list_item into a DiaryListViewHolder. onBindViewHolder fills
 * in the image, name and prices, and opens the product detail on tap. The list is stored by
 * reference, not copied, so the adapter reads whatever the owner's list holds when it binds.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ArticleDetailModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;

import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter {


    List<ArticleDetailModel.RelatedProduct> diaryItems;
    Context context;

    public DiaryListAdapter(Context context, List<ArticleDetailModel.RelatedProduct> diaryItems) {
        this.context = context;
        this.diaryItems = diaryItems;
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; an empty list gives no rows.
        return diaryItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and ends the bind, and the row may be left partly
        // filled. Examples are a holder of another type failing the cast, or a position past the
        // list.
        try {
            DiaryListViewHolder viewHolder = (DiaryListViewHolder) holder;
            ArticleDetailModel.RelatedProduct resultsBean = diaryItems.get(position);
            ImageLoader.loadImage(resultsBean.product_img, viewHolder.image);
            viewHolder.name.setText(resultsBean.name);

            FontUtils.setDinBold(viewHolder.yenLabel );
            FontUtils.setDinBold(viewHolder.price);
            FontUtils.setDinMedium(viewHolder.realPrice);

            // A non-empty final_price means a discount. For example, final_price "80" and price
            // "100" show 80 in price and ￥100 struck through in realPrice. Otherwise price shows
            // the plain price and realPrice is hidden.
            if (StringUtils.isNotEmpty(resultsBean.final_price)) {
                viewHolder.price.setText(resultsBean.final_price);
                viewHolder.realPrice.setText("￥" + resultsBean.price);
                viewHolder.realPrice.setVisibility(View.VISIBLE);
                viewHolder.realPrice.getPaint().setFlags(viewHolder.realPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                viewHolder.price.setText(resultsBean.price);
                viewHolder.realPrice.setVisibility(View.GONE);
                // Sets realPrice's paint flags to anti-aliasing alone, which drops the strike the
                // discount branch may have added to this recycled view.
                viewHolder.realPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

            // The lambda captures this row's item, so each rebind installs a listener with the
            // current product id.
            viewHolder.rootView.setOnClickListener(view -> ActivityNavigator.openShopDetail(context, resultsBean.product_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.diary_list_item, null);
        return new DiaryListViewHolder(view);
    }

    class DiaryListViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView name, price, realPrice, yenLabel;
        View rootView;


        public DiaryListViewHolder(View v) {
            super(v);

            this.rootView = v;
            image = (RoundedImageView) v.findViewById(R.id.iv_image);
            name = (TextView) v.findViewById(R.id.tv_name);
            TextView desc = (TextView) v.findViewById(R.id.tv_tag);
            price = (TextView) v.findViewById(R.id.tv_price);

            // yenLabel gets the same bold font as price in onBindViewHolder.
            yenLabel = (TextView) v.findViewById(R.id.tv_1);

            realPrice = (TextView) v.findViewById(R.id.tv_real_price);

        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
