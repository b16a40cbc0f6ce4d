/*
 * Builds the indicator that slides in during pull-to-refresh: a white, centered LinearLayout
 * holding one image whose frame animation starts as soon as the view is built. The animation runs
 * without regard to the IRefreshStatus callbacks, which are all left empty, so the indicator looks
 * the same at every stage of the pull.
 */
package com.symerex.bayin.common.views.recyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dinuscxj.refresh.IRefreshStatus;
import com.symerex.bayin.R;

public class RefreshView extends LinearLayout implements IRefreshStatus {
    public RefreshView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        //做成序列帧动画
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(R.drawable.refresh_loading);
        addView(imageView);
        // Padding and the 100 by 100 image size are raw pixels, not scaled by density.
        setPadding(100, 400, 100, 50);
        setGravity(Gravity.CENTER);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // addView has already given the image LinearLayout params, which makes this cast valid.
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = 100;
        layoutParams.height = 100;
        imageView.setLayoutParams(layoutParams);
        ((AnimationDrawable)imageView.getDrawable()).start();
    }
    @Override
    public void reset() {

    }

    @Override
    public void refreshing() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void pullProgress(float v, float v1) {

    }

    @Override
    public void refreshComplete() {

    }
}
