/*
 * Shows one school's detail screen with three tabbed fragments, two title bars that cross-fade
 * while swiping off the first tab, back and share buttons, and a saved browse record. onCreate
 * reads the "pos" and "user_id" extras and asks the presenter for the school. showSchools then
 * builds the fragments, pager and tabs, installs the fade listener and saves the record. The
 * loaded model is kept in schoolModel, which the share button later reads, so sharing depends on
 * showSchools having run first.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayin.school.presenter2.SchoolPresenter;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.learnsound.view.fragment.LearnVideoListFragment;
import com.symerex.bayin.module.learnsound.view.fragment.SchoolImgViewFragment;
import com.symerex.bayin.module.learnsound.view.fragment.learnDetailsFragment;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailsActivity extends BaseActivity implements SchoolPresenter.SchoolListView {
    @BindView(R.id.iv_scroll_one_back1)
    ImageView ivScrollOneBack1;
    @BindView(R.id.iv_scroll_one_share1)
    ImageView ivScrollOneShare1;//分享
    @BindView(R.id.iv_scroll_one_back2)
    ImageView ivScrollOneBack2;
    @BindView(R.id.iv_scroll_one_share2)
    ImageView ivScrollOneShare2;//分享
    @BindView(R.id.nsv_scroll_one_vp)
    NoScrollViewPager nsvScrollOneVp;
    @BindView(R.id.tl_scroll_one_tab)
    SlidingTabLayout tlScrollOneTab;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private String schoolId;
    /**
     * Holds the tab index from the "pos" extra as a string. When it is non-empty it must parse as
     * an int, or Integer.parseInt throws.
     */
    private String tabPosition;
    private FragmentTabAdapter pagerAdapter;
    private SchoolPresenter presenter;
    @BindView(R.id.rl_scroll_one_title1)
    public RelativeLayout rlScrollOneTitle1;
    @BindView(R.id.rl_scroll_one_title2)
    public RelativeLayout rlScrollOneTitle2;
    /**
     * Set in showSchools and read when building the share dialog.
     */
    private SchoolListModel schoolModel;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(this);

        tabPosition = getIntent().getStringExtra("pos");
        // The nested checks reduce to tinting the status bar white only on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT > 22) {
                //状态栏白色设置
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            }
        }
        // schoolId, read from the "user_id" extra, is both the key passed to loadNearbySchools and
        // the id stored in the browse record.
        schoolId = getIntent().getStringExtra("user_id");
        presenter = new SchoolPresenter(this);
        presenter.loadNearbySchools(schoolId);

    }

    /**
     * Titles and fragments are added in the same order, so index 0 is details, 1 is featured
     * courses and 2 is school clubs, matching the pager positions that "pos" selects.
     */
    private void initFragments(SchoolListModel model) {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("详情");
        learnDetailsFragment learnDetailsFragment = new learnDetailsFragment(model);
        titles.add("精品课程");
        LearnVideoListFragment learnVideoFragment = new LearnVideoListFragment(model);
        titles.add("学校社团");
        SchoolImgViewFragment schoolImgViewFragment = new SchoolImgViewFragment(model);
        fragments.add(learnDetailsFragment);
        fragments.add(learnVideoFragment);
        fragments.add(schoolImgViewFragment);
    }


    @Override
    public void showSchools(SchoolListModel model) {
        // The content area is revealed only once the school has loaded.
        rlContent.setVisibility(View.VISIBLE);
        initFragments(model);
        schoolModel = model;
        // The adapter is built after initFragments because it takes the freshly filled fragments
        // and titles lists.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this, fragments, titles, false);
        nsvScrollOneVp.setAdapter(pagerAdapter);
        // An empty tab position falls back to the first tab.
        if (StringUtils.isNotEmpty(tabPosition)) {
            nsvScrollOneVp.setCurrentItem(Integer.parseInt(tabPosition));
        } else {
            nsvScrollOneVp.setCurrentItem(0);
        }
        // The limit equals the tab count (3), so every fragment stays alive while switching tabs.
        nsvScrollOneVp.setOffscreenPageLimit(fragments.size());
        tlScrollOneTab.setViewPager(nsvScrollOneVp);
        // Only the first tab's title is drawn bold, whichever tab is selected.
        tlScrollOneTab.getTitleView(0).getPaint().setFakeBoldText(true);
        // currentPage must match the starting tab, so the drag snapshot below knows whether the
        // pager starts on page 0.
        if (StringUtils.isNotEmpty(tabPosition)) {
            tlScrollOneTab.setCurrentTab(Integer.parseInt(tabPosition));
            tlScrollOneTab.notifyDataSetChanged();
            currentPage = Integer.parseInt(tabPosition);
        }
        nsvScrollOneVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Position 0 means the view is between page 0 and page 1, so the bars cross-fade
                // by the offset from the alphas saved at drag start. For example, saved alphas of
                // 1 and 0 with offset 0.3 give 0.7 and 0.3. Past page 0, title 1 is hidden and
                // title 2 is fully shown.
                if (i == 0) {
                    rlScrollOneTitle1.setAlpha(titleAlpha1 - v);
                    rlScrollOneTitle2.setAlpha(titleAlpha2 + v);
                } else {
                    rlScrollOneTitle1.setAlpha(0);
                    rlScrollOneTitle2.setAlpha(1);
                }

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is SCROLL_STATE_DRAGGING. Saving the alphas as a drag starts on page 0
                // makes the next cross-fade begin from the bars' current look.
                if (i == 1) {
                    if (currentPage == 0) {
                        titleAlpha1 = rlScrollOneTitle1.getAlpha();
                        titleAlpha2 = rlScrollOneTitle2.getAlpha();
                    }
                }
            }
        });
        // The browse record uses the first banner image when there is one and an empty string
        // otherwise. address is trimmed, so it must not be null.
        List<SchoolBannerModel> schoolBannerList = model.banner_imgs;
        if (schoolBannerList!= null && schoolBannerList.size() > 0) {
            AllBrowseRecordModel mBrowseRecordModel = new AllBrowseRecordModel(
                    String.valueOf(schoolId), "school", model.banner_imgs.get(0).image, model.title, model.tags, TimeUtils.getCurrentTime(), model.address.trim());
            saveBrowseRecord(mBrowseRecordModel);
        } else {
            AllBrowseRecordModel mBrowseRecordModel = new AllBrowseRecordModel(
                    String.valueOf(schoolId), "school", "", model.title, model.tags, TimeUtils.getCurrentTime(), model.address.trim());
            saveBrowseRecord(mBrowseRecordModel);
        }

    }

    //title透明度
    float titleAlpha1 = 1.f;
    /**
     * Together with titleAlpha1, these are the bar alphas saved when the last drag began on page
     * 0. The defaults show title 1 and hide title 2.
     */
    float titleAlpha2 = 0.f;
    //当前页面
    int currentPage = 0;

    @OnClick({R.id.iv_scroll_one_back1,
            R.id.iv_scroll_one_share1,
            R.id.iv_scroll_one_back2,
            R.id.iv_scroll_one_share2
    })
    public void onClicks(View view) {
        // Both back buttons finish the activity, and both share buttons open the same dialog.
        switch (view.getId()) {
            //返回
            case R.id.iv_scroll_one_back1:
            case R.id.iv_scroll_one_back2:
                finish();
                break;
            //分享
            case R.id.iv_scroll_one_share1:
            case R.id.iv_scroll_one_share2:
                // The dialog and its content are built on the first share click and reused after
                // that, so later clicks show the same content. The link is frontHost +
                // schoolDetailUrl + id, and the image is imageHost + the banner image, or empty
                // when banner_img_change is null.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(context);
                    String url = UrlConfig.frontHost + AppConstants.schoolDetailUrl + schoolModel.id;
                    String img = "";
                    if (schoolModel.banner_img_change != null)
                        img = UrlConfig.imageHost + schoolModel.banner_img_change.image;
                    shareDialog.setShareContent(schoolModel.id, schoolModel.title, schoolModel.address, img, url);
                }
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
