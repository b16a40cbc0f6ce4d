/*
 * Loads images with Glide in two ways. The instance method fulfils the banner library's loader
 * contract. The static methods used by screens all go through the private load, which builds a
 * request bound to the ImageView and applies RequestOptions. The public variants differ only in
 * those options: a placeholder that is also the error image, a centre crop, or a circle crop.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）。静态方法供各页面使用；实例作为轮播图 Banner 的图片加载器。
 */
public class ImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Bound to the given context, unlike the static methods, which bind to the view. The
        // request's lifecycle therefore follows that context.
        Glide.with(context).load(path).into(imageView);
    }

    private static void load(Object model, ImageView imageView, RequestOptions options) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's fragment or
        // activity. into() also cancels any earlier request for the same view.
        Glide.with(imageView).load(model).apply(options).into(imageView);
    }

    public static void load(Object url, ImageView imageView) {
        load(url, imageView, new RequestOptions());
    }

    /** placeholder 也用作加载失败时的图 */
    public static void load(String url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void loadImage(Object url, ImageView imageView) {
        load(url, imageView, new RequestOptions());
    }

    public static void loadImage(Object url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /** 没有地址时直接显示默认图 */
    public static void loadImageOrDefault(String url, ImageView imageView, int defaultRes) {
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
        } else {
            load(url, imageView, new RequestOptions().placeholder(defaultRes).error(defaultRes));
        }
    }

    /** placeholder 为 0 时不设占位图 */
    public static void displayImage(String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder);
        load(url, imageView, options);
    }

    /** 封面：裁剪铺满 */
    public static void loadCover(String url, ImageView imageView) {
        // centerCrop scales the image, keeping its aspect ratio, until it covers the view, then
        // cuts off what overflows.
        load(url, imageView, new RequestOptions().centerCrop());
    }

    /** 头像：圆形 */
    public static void loadAvatar(String url, ImageView imageView) {
        load(url, imageView, RequestOptions.circleCropTransform());
    }

    public static void loadCircleHead(String url, ImageView imageView) {
        load(url, imageView, RequestOptions.circleCropTransform());
    }

    public static void loadCircleImage(String url, ImageView imageView) {
        load(url, imageView, RequestOptions.circleCropTransform());
    }
}
