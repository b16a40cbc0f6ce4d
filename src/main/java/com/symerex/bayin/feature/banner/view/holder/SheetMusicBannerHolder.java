/*
 * Renders each sheet-music category banner page: onBind rounds the image view's corners and has
 * Glide load the category image, cropped to fill the view.
 */
package com.symerex.bayin.feature.banner.view.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhpan.bannerview.holder.ViewHolder;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.CornerImageView;
import com.symerex.bayin.module.index.model.SheetMusicModel;

public class SheetMusicBannerHolder implements ViewHolder<SheetMusicModel> {
    /**
     * Corner radius fixed at construction and applied on each bind.
     */
    private int roundCorner;

    public SheetMusicBannerHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }

    @Override
    public void onBind(View view, SheetMusicModel data, int position, int size) {
        CornerImageView imageView = view.findViewById(R.id.banner_image);
        imageView.setRoundCorner(roundCorner);

        // Glide.with(view) ties the request to the view's lifecycle; the same colour shows while
        // loading and when loading fails.
        Glide.with(view).load(data.opern_category_image).apply(new RequestOptions().centerCrop().placeholder(R.color.c_f7f9fc).error(R.color.c_f7f9fc)).into(imageView);
    }
}
