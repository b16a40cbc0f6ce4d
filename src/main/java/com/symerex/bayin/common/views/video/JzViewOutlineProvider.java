/*
 * Gives a view a rounded-rectangle outline with the radius passed to the constructor.
 */
package com.symerex.bayin.common.views.video;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class JzViewOutlineProvider extends ViewOutlineProvider {
    public JzViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    private float mRadius;

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rectTop = new Rect();
        view.getGlobalVisibleRect(rectTop);
        // The outline uses the view's own bounds from 0,0, so a 200 by 100 view gets a 200 by 100
        // rounded rect.
        Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(selfRect, mRadius);
    }
}
