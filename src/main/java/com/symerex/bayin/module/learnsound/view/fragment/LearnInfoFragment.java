/*
 * Course-detail introduction tab that only declares four layout views; the matching binding class
 * fills these fields from the inflated view and clears them again on unbind.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;

/**
 * 课程详情--课程介绍
 */

public class LearnInfoFragment extends LazyFragment {
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
}
