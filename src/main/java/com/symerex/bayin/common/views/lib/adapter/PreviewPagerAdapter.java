/*
 * Builds one zoomable PhotoView per preview page. instantiateItem creates the view, loads the
 * compressed or original path with Glide, and adds it to the container filling it. It returns the
 * view itself as the page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.symerex.bayin.common.views.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.lib.photoview.PhotoView;

import java.util.List;

/**
 * 大图预览的页：每页一个可缩放的 PhotoView，显示压缩图或原图（本地路径或网址）；点一下通知 listener（可为 null）。
 */
public class PreviewPagerAdapter extends PagerAdapter {

    public interface OnPhotoTapListener {
        void onPhotoTap();
    }

    private final List<LocalMedia> images;
    private final Context context;
    private final OnPhotoTapListener listener;

    public PreviewPagerAdapter(List<LocalMedia> images, Context context, OnPhotoTapListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LocalMedia media = images.get(position);
        PhotoView photoView = new PhotoView(context);
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(photoView);
        // PhotoView turns a confirmed single tap into performClick, which reaches this click
        // listener.
        photoView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoTap();
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
