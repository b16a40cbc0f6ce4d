package com.symerex.bayin.common.views.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.symerex.bayin.R;

/**
 * The community player: a JzvdStd on the app's player layout, used for the videos of community
 * posts (list rows, post details and the picked video before posting).
 */
public class MyVideoPlayerStandardImpl extends JzvdStd {

    public MyVideoPlayerStandardImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoPlayerStandardImpl(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_my;
    }
}
