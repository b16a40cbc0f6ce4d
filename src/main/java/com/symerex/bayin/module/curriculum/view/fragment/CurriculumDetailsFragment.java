/*
 * Declares the course detail screen's views for its binding class to fill: banner and dots, name,
 * price, tags, address, phone, web content, school time, teachers, comment row, content container,
 * scroll view and total count. Taps on the phone text and on the phone icon both arrive at
 * onClicks.
 */
package com.symerex.bayin.module.curriculum.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

/**
 * The annotation silences lint's fragment-constructor check for this class.
 */
@SuppressLint("ValidFragment")
public class CurriculumDetailsFragment extends LazyFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R.id.ll_allnum)
    LinearLayout llAllnum;

    /**
     * The tapped view is passed in, and both phone ids fall into a single case, so the text and
     * the icon are handled alike.
     */
    @OnClick({R.id.iv_phone, R.id.tv_phone})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
            case R.id.tv_phone:

                break;
        }
    }
}
