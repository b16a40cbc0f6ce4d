/*
 * Shows a list of image paths as rounded thumbnails and opens a full-screen preview when one is
 * tapped. onCreateViewHolder inflates community_image_item and binds its view. onBindViewHolder
 * loads the thumbnail for the path at that position, and the click builds the full URL list and
 * starts ImagePreview at that index. The list given to the constructor is stored as is and read on
 * every call, so it must not be null: getItemCount calls size on it.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.views.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommunityImagesAdapter extends RecyclerView.Adapter {


    Context context;
    List<String> imageUrls;

    public CommunityImagesAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }


    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder itemHolder = (ViewHolder) holder;

        // The stored paths are keys under UrlConfig.imageHost, for the thumbnail and the preview.
        ImageLoader.loadImage(UrlConfig.imageHost + imageUrls.get(position), itemHolder.fiv);


        // Builds a URL for every path, so the preview can page through all images. For example, a
        // tap on the third cell of five opens a five-image preview at index 2.
        itemHolder.fiv.setOnClickListener(v -> {

            List<String> bigImageUrl = new ArrayList<>();
            for (String url : imageUrls) {
                bigImageUrl.add(UrlConfig.imageHost + url);
            }
            // ImagePreview is a shared instance, configured again on every tap. The settings: no
            // download or close button, closing by tap or drag, an indicator shown, error toasts
            // on, and img_def as the error placeholder.
            ImagePreview imagePreview = ImagePreview.getInstance();
            imagePreview.setContext(context);
            imagePreview.setIndex(position);
            imagePreview.setImageList(bigImageUrl);
            imagePreview.setZoomTransitionDuration(300);
            imagePreview.setShowDownButton(false);
            imagePreview.setEnableClickClose(true);
            imagePreview.setEnableDragClose(true);
            imagePreview.setShowIndicator(true);
            imagePreview.setShowCloseButton(false);
            imagePreview.setShowErrorToast(true);
            imagePreview.setErrorPlaceHolder(R.mipmap.img_def);

            imagePreview.start();



        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.community_image_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fiv)
        RoundedImageView fiv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
