/*
 * Shows one middle school's home page. onCreate reads the school id from the launching intent and
 * asks SchoolPresenter for the school's details. The presenter answers through
 * showMiddleSchoolDetail, which fills the header, tag labels and banner, and builds four tabs
 * backed by fragments. The share button asks the presenter for share data, which comes back
 * through showShare. The tabs and title list are filled only inside showMiddleSchoolDetail, so
 * createTabView relies on tabTitles already holding an entry for each position.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.MapNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.viewpager.AutofitViewPager;
import com.symerex.bayin.feature.school.presenter.SchoolPresenter;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.learnsound.view.fragment.SchoolIntroFragment;
import com.symerex.bayin.module.learnsound.view.fragment.SchoolVideoFragment;
import com.symerex.bayin.module.school.model.MiddleSchoolDetailModel;
import com.symerex.bayin.module.school.model.SchoolDetailModel;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 中等学校学校主页
 */
public class SchoolMainActivity extends BaseActivity implements SchoolPresenter.MiddleSchoolView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.tv_lbs)
    TextView tvLbs;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_word)
    ImageView ivWord;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    AutofitViewPager viewPager;
    @BindView(R.id.tv_menu1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    /**
     * Created in initPresenter; the share button also uses it, so it must exist before any click.
     */
    SchoolPresenter presenter;
    /**
     * Read from the intent extra "user_id" and passed to both presenter requests and to the video
     * tab.
     */
    String schoolId;//中等学校ID
    /**
     * Titles and fragments are kept in the same order; tab i shows tabTitles.get(i) over
     * fragments.get(i).
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Created on the first showShare call and reused afterwards.
     */
    ShareDialog shareDialog;

    /**
     * Must run after schoolId is read, since the load request uses it.
     */
    private void initPresenter() {
        presenter = new SchoolPresenter(this);
        // This request is what eventually triggers showMiddleSchoolDetail.
        presenter.loadMiddleSchoolDetail(schoolId);
    }

    /**
     * Callback with the loaded detail; it fills every bound view and sets up the banner and tab
     * pager from this single model.
     */
    @Override
    public void showMiddleSchoolDetail(MiddleSchoolDetailModel model) {
        // The logo view is shown only when a logo URL exists; otherwise its visibility is left as
        // the layout sets it.
        if (StringUtils.isNotEmpty(model.storeInfo.merchants_logo)) {
            ivWord.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(model.storeInfo.merchants_logo, ivWord);
        }
        tvName.setText(model.storeInfo.merchants_name);
        tvMi.setText("距您" + model.storeInfo.merchants_distance);
        tvLbs.setText(model.storeInfo.merchants_address);
        tvTel.setText(model.storeInfo.merchants_phone);

        String[] tags = model.storeInfo.merchants_tag;
        if (tags.length > 0) {
            // With tags {"a","b","c"} both labels show "a" and "b"; with {"a"} only tvMenu1 is
            // shown and tvMenu2 is left untouched. Tags past the second are never displayed.
            if (tags.length >= 2) {
                tvMenu1.setVisibility(View.VISIBLE);
                tvMenu2.setVisibility(View.VISIBLE);
                tvMenu1.setText(model.storeInfo.merchants_tag[0]);
                tvMenu2.setText(model.storeInfo.merchants_tag[1]);
            } else {
                tvMenu1.setVisibility(View.VISIBLE);
                tvMenu1.setText(model.storeInfo.merchants_tag[0]);
            }
        }

        // Tapping the address opens a map at the school's address and coordinates.
        tvLbs.setOnClickListener(o -> MapNavigator.openMap(context, model.storeInfo.merchants_address, model.storeInfo.merchants_latitude,
                model.storeInfo.merchants_longitude));
        tvTel.setOnClickListener(v -> {//拨打电话
            if (StringUtils.isEmpty(model.storeInfo.merchants_phone))
                return;
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still has
            // to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.storeInfo.merchants_phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        //banner图
        List<String> images = new ArrayList<>();
        // The image list keeps bannerList's order, so a banner position can be used as an index
        // back into bannerList.
        for (SchoolDetailModel.Banner banner : model.bannerList)
            images.add(banner.ad_code);
        banner.setImageLoader(new ImageLoader());
        banner.setImages(images);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // Each slide stays for 4000 ms before the banner advances.
        banner.setDelayTime(4000);
        banner.start();
        // Slides without a link do nothing when tapped; linked ones open a web page with an empty
        // title.
        banner.setOnBannerListener(position -> {
            if (StringUtils.isNotEmpty(model.bannerList.get(position).ad_link))
                ActivityNavigator.openWebUrlWithTitle(context, "", model.bannerList.get(position).ad_link);
        });


        String name = "";
        String[] strings = model.storeInfo.merchants_tag;
        if (strings.length > 0) {
            if (strings.length == 1) {
                name = strings[0];
            } else {
                name = model.storeInfo.merchants_tag[0] + "," + model.storeInfo.merchants_tag[1];
            }
        }

        // Four titles here and four fragments below; the counts must match or the adapter and
        // createTabView will go out of step.
        tabTitles.add("学校概述");
        tabTitles.add("招生政策");
        tabTitles.add("学校社团");
        tabTitles.add("艺术课堂");
        // The first three tabs share SchoolIntroFragment and differ only in the text passed under
        // "content": motto, recruitment text and union text in that order.
        Fragment fragment = new SchoolIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", model.storeInfo.merchants_motto);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment1 = new SchoolIntroFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("content", model.storeInfo.merchants_recruit);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        Fragment fragment2 = new SchoolIntroFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("content", model.storeInfo.merchants_union);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        // The fourth tab gets the school id instead of text so it can load its own video list.
        Fragment fragment3 = new SchoolVideoFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("school_id", schoolId);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);
        final FragmentTabAdapter adt = new FragmentTabAdapter(getSupportFragmentManager(), context, fragments, tabTitles, false);
        viewPager.setAdapter(adt);
        viewPager.setCurrentItem(0);
        // Setting the limit to the page count keeps all four fragments alive instead of recreating
        // them on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Linking the tabs to the pager creates one tab per adapter page; the loop then swaps each
        // tab's default view for the styled custom one.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // Restyles tabs on selection changes: the selected tab gets the accent colour at 16dip and
        // the one being left reverts to 13dip; this repeats the styling createTabView gives tab 0
        // versus the rest.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                        tvTab.setTextColor(getResources().getColor(R.color.c_C35856));
                        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tvTab.getPaint().setFakeBoldText(true);
                        tvTab.setTypeface(Typeface.SANS_SERIF);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getCustomView() != null) {
                        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                        tvTab.setTextColor(getResources().getColor(R.color.blackD5));
                        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        tvTab.getPaint().setFakeBoldText(true);
                        tvTab.setTypeface(Typeface.SANS_SERIF);
                    }
                }
            }

        });
    }

    @Override
    public void showVideoList(List<LearnSoundModel.VideoModel> model) {

    }

    /**
     * Builds the custom view for the tab at position, reading its title from tabTitles. Position 0
     * starts in the selected style because the pager opens on page 0.
     */
    public View createTabView(final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_tab_item, null);
        TextView textView = view.findViewById(R.id.tv_tab);
        textView.setText(tabTitles.get(position));
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.c_C35856));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.blackD5));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        textView.getPaint().setFakeBoldText(true);
        textView.setTypeface(Typeface.SANS_SERIF);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_sound_school_main_act);
        ButterKnife.bind(this);
        // The school id travels under the extra key "user_id".
        schoolId = getIntent().getStringExtra("user_id");
        // Must follow the id read above, since the load request sends schoolId.
        initPresenter();
    }

    /**
     * Back closes the screen; the more icon requests share data for this school.
     */
    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more://分享
                presenter.loadShareInfo(schoolId);
                break;
        }
    }


    /**
     * Only the first result sets the dialog's content; later calls reopen the same dialog with
     * that first content.
     */
    @Override
    public void showShare(ShareModel result) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setShareContent("0", result.title, result.description, result.cover_image, result.jumplink);;
        }
        shareDialog.show();
    }
}
