/*
 * Maps drag distance to content offset with exponential easing that approaches twice the refresh
 * distance.
 */
package com.symerex.bayin.common.views.recyclerview;

import com.dinuscxj.refresh.IDragDistanceConverter;

/**
 * 下拉阻尼：拉得越远越难拉，内容最多下移到刷新距离的两倍。
 */
public class IDragDistanceConverterImpl implements IDragDistanceConverter {

    @Override
    public float convert(float scrollDistance, float refreshDistance) {
        float limit = refreshDistance * 2;
        // Zero gives zero, and a drag equal to limit yields about 63% of limit.
        return limit * (1 - (float) Math.exp(-scrollDistance / limit));
    }
}
