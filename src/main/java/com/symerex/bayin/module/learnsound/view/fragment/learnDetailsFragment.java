/*
 * School detail fragment. onCreateView binds the views and restores the school from the arguments
 * when needed. It then sets up the web view and scroll fading before filling in the school data.
 * bindSchoolData shows the name, address, phone, HTML introduction, a banner with one dot per
 * image, slash-separated tags and the motto image. Scrolling cross-fades two title bars of the
 * host SchoolDetailsActivity over the banner height, and onDestroy tears down the web view.
 */
package com.symerex.bayin.module.learnsound.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.module.learnsound.view.activity.SchoolDetailsActivity;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ValidFragment")
public class learnDetailsFragment extends LazyFragment {
    /**
     * Set directly by the SchoolListModel constructor, or read from the "school" argument in
     * onCreateView.
     */
    private SchoolListModel school;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.iv_school_img)
    RoundedImageView ivSchoolImg;

    /**
     * The system uses this constructor when it re-creates the fragment; onCreateView then reads
     * the school from the arguments that the SchoolListModel constructor set.
     */
    public learnDetailsFragment() {}

    /**
     * Sets every dot except the one at currentIndex back to the plain dot; the caller marks the
     * selected dot itself first.
     */
    private void updateDots(int currentIndex) {
        int childCount = bannerDots.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i == currentIndex) { } else {
                ((ImageView) bannerDots.getChildAt(i)).setImageResource(R.drawable.dot);
            }
        }
    }

    /**
     * Dereferences school, its address and its banner_imgs list directly, so they must be present;
     * a null schoolmotto_img is handled below.
     */
    private void bindSchoolData(){
        tvName.setText(school.title);
        tvAddress.setText(school.address.trim());
        tvPhone.setText(school.tel);
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHtmlHead() + school.introduce + "</html>", "text/html", "utf-8", null);

        List<String> bannerImgs = new ArrayList<>();
        for(SchoolBannerModel model:school.banner_imgs){
            bannerImgs.add(model.image);
        }
        banner.setImageLoader(new ImageLoader());
        banner.setImages(bannerImgs);
        banner.setBannerStyle(0);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击了第几张
                if(StringUtils.isNotEmpty(school.banner_imgs.get(position).intro)){
                    ActivityNavigator.openWebUrlWithTitle(getActivity(),"",school.banner_imgs.get(position).intro);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // If position has no matching dot, getChildAt returns null; the resulting
                // exception is caught and printed, and the dots stay unchanged.
                try {
                    ((ImageView) bannerDots.getChildAt(position)).setImageResource(R.drawable.dot_selected);
                    updateDots(position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state){ }
        });
        // Dots are rebuilt to match the image count; with 3 images, the first dot starts selected
        // and the other two are plain.
        addDots(bannerImgs.size());
        banner.setDelayTime(4000);
        banner.start();

        if(StringUtils.isNotEmpty(school.tags)){
            tagFlow.setVisibility(View.VISIBLE);
            // Tags are split on "/", so "a/b" gives two chips, each inflated from the small label
            // layout; "a/b/" also gives two, because split drops trailing empty strings.
            String[] tags = school.tags.split("/");
            List<String> tagList = new ArrayList<String>(Arrays.asList(tags));
            tagFlow.setAdapter(new com.symerex.bayin.common.views.flowlayout.TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = View.inflate(getActivity(),R.layout.learn_sound_label_little_item,null);
                    TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
                    tvTag.setText(s);
                    return view;
                }
            });
        }else {
            tagFlow.setVisibility(View.GONE);
        }

        String ImgUrl = school.schoolmotto_img;
        // A null motto image still goes through displayImage, with an empty string, instead of
        // leaving the view untouched.
        if(ImgUrl!= null){
            ImageLoader.displayImage(ImgUrl,ivSchoolImg,0);
        }else {
            ImageLoader.displayImage("",ivSchoolImg,0);
        }
    }

    /**
     * Banner height in pixels, measured after the first layout pass; it is the scroll distance
     * over which the title bars cross-fade.
     */
    private int bannerHeight;
    private void setupWebAndScroll() {
//        禁用水平滚动条
        webview.setHorizontalScrollBarEnabled(false);
//      禁用垂直滚动条
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // The banner has no height until it is laid out. The first global layout callback reads
        // the height, unregisters itself, and only then installs the scroll listener.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight=banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
                    // The host activity must be a SchoolDetailsActivity, or this cast fails.
                    SchoolDetailsActivity activity = (SchoolDetailsActivity) getActivity();
                    if(y <= 0){
                        activity.rlScrollOneTitle1.setAlpha(1);
                        activity.rlScrollOneTitle2.setAlpha(0);
                    } else if (y < bannerHeight) {
                        // Alpha follows scroll distance linearly: with a 400 px banner and y =
                        // 100, title 2 gets 0.25 and title 1 gets 0.75.
                        float percent  = (float) y/ bannerHeight;
                        activity.rlScrollOneTitle2.setAlpha(percent);
                        activity.rlScrollOneTitle1.setAlpha(1-percent);
                    } else {
                        activity.rlScrollOneTitle2.setAlpha(1);
                        activity.rlScrollOneTitle1.setAlpha(0);
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.tv_phone})
    public void onClicks(View view) {
        switch (view.getId()){
            case R.id.tv_address:
                break;
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + school.tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_learn_detail, container,false);
        ButterKnife.bind(this, rootView);
        // After a rotation or a process restore the system re-creates this fragment with the
        // arguments that the SchoolListModel constructor set.
        if (school == null && getArguments() != null) {
            school = (SchoolListModel) getArguments().getSerializable("school");
        }

        // The web view settings are applied before the data is bound, so the introduction loads
        // with JavaScript and DOM storage already enabled.
        setupWebAndScroll();

        bindSchoolData();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed and the web view is destroyed; the field is nulled so a repeated
        // call skips this block.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    @SuppressLint("ValidFragment")
    public learnDetailsFragment(SchoolListModel school){
        // Stores the school both in the field and as the "school" serializable argument, which the
        // no-argument constructor path reads back.
        this.school = school;
        Bundle bundle = new Bundle();
        bundle.putSerializable("school", school);
        setArguments(bundle);
    }

    /**
     * Builds count dots with a 5 dp right margin, the first one selected; old dots are removed
     * first, so repeated calls never stack them.
     */
    private void addDots(int count) {
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dotParams.rightMargin = DensityUtils.dpToPx(getActivity(), 5);
        bannerDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dotView = new ImageView(getContext());
            if (i == 0)
                dotView.setImageResource(R.drawable.dot_selected);
            else
                dotView.setImageResource(R.drawable.dot);
            bannerDots.addView(dotView, dotParams);
        }
    }
}
