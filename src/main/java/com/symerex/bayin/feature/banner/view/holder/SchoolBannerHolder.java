/*
 * Renders each school banner page: the banner inflates the layout named by getLayoutId, and onBind
 * rounds the image view's corners, keeps the whole picture visible inside it and loads the model's
 * image through ImageLoader.
 */
package com.symerex.bayin.feature.banner.view.holder;

import android.view.View;
import android.widget.ImageView;

import com.zhpan.bannerview.holder.ViewHolder;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.CornerImageView;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.SchoolBannerModel;

public class SchoolBannerHolder implements ViewHolder<SchoolBannerModel> {
    /**
     * Corner radius fixed at construction; onBind applies it to each page's image view.
     */
    private int roundCorner;

    public SchoolBannerHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }

    @Override
    public void onBind(View view, SchoolBannerModel data, int position, int size) {
        CornerImageView imageView = view.findViewById(R.id.banner_image);
        imageView.setRoundCorner(roundCorner);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.loadImage(data.image, imageView);
    }

}
