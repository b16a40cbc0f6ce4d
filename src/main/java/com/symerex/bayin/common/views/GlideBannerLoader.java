package com.symerex.bayin.common.views;

/**
 * 轮播图的图片加载器，即 ImageLoader 的 Glide 加载。
 */
public class GlideBannerLoader extends ImageLoader {
}
