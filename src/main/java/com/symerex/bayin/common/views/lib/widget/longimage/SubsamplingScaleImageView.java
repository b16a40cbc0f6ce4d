/*
 * PhotoView that overrides only the base fit. The image is scaled to the view width with no
 * translation, so it starts top-aligned. applyMatrix still centres it vertically if it ends up
 * shorter than the view.
 */
package com.symerex.bayin.common.views.lib.widget.longimage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.symerex.bayin.common.views.lib.photoview.PhotoView;

/**
 * 长图：按宽铺满、从顶部开始显示，上下拖动看全图，缩放与 PhotoView 相同。
 */
public class SubsamplingScaleImageView extends PhotoView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void fitImage(Matrix matrix, float drawableWidth, float drawableHeight, float viewWidth, float viewHeight) {
        // A 540-wide drawable in a 1080-wide view gives scale 2. resetMatrix only calls this when
        // the intrinsic width is positive.
        float scale = viewWidth / drawableWidth;
        matrix.setScale(scale, scale);
    }
}
