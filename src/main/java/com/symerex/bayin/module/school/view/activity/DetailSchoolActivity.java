/*
 * Shows one school's detail page. onCreate reads the school id and an optional starting tab index
 * from the intent, then hands this activity to a SchoolPresenter as its SchoolListView.
 * showSchools, that interface's callback, builds three tab fragments, binds them to a pager and a
 * sliding tab strip, and saves a browse record. Two overlapping title bars share the back and
 * share actions, and a page listener cross-fades them as the user swipes off the first page, using
 * currentPage and the titleAlpha fields as shared state.
 */
package com.symerex.bayin.module.school.view.activity;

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
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.view.fragment.SchoolCurriculumFragment;
import com.symerex.bayin.module.school.view.fragment.SchoolDetailsFragment;
import com.symerex.bayin.module.school.view.fragment.SchoolHonorFragment;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;
import com.symerex.bayin.school.presenter2.SchoolPresenter;

import java.util.ArrayList;
import java.util.List;

public class DetailSchoolActivity extends BaseActivity implements SchoolPresenter.SchoolListView {

    @BindView(R.id.iv_scroll_one_back1)
    ImageView ivScrollOneBack1;
    @BindView(R.id.iv_scroll_one_share1)
    ImageView ivScrollOneShare1;

    @BindView(R.id.iv_scroll_one_back2)
    ImageView ivScrollOneBack2;
    @BindView(R.id.iv_scroll_one_share2)
    ImageView ivScrollOneShare2;

    @BindView(R.id.rl_scroll_one_title1)
    public RelativeLayout rlScrollOneTitle1;
    @BindView(R.id.rl_scroll_one_title2)
    public RelativeLayout rlScrollOneTitle2;
    @BindView(R.id.tl_scroll_one_tab)
    SlidingTabLayout tlScrollOneTab;
    @BindView(R.id.nsv_scroll_one_vp)
    NoScrollViewPager nsvScrollOneVp;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private FragmentTabAdapter adapter;
    private SchoolPresenter presenter;
    private String schoolId;
    private String position;
    private ShareDialog shareDialog;
    /**
     * Alphas of the two title bars, captured when a drag starts from page 0. onPageScrolled
     * offsets them by the scroll fraction, so the defaults 1 and 0 mean bar one is fully shown and
     * bar two is hidden.
     */
    float titleAlpha1 = 1.0f;
    float titleAlpha2 = 0.0f;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private SchoolListModel schoolModel;

    /**
     * Rebuilds fragments and titles from scratch and keeps the two lists index-aligned, so the
     * adapter pairs each title with its fragment. It must run before showSchools creates the
     * adapter, because the adapter reads both lists.
     */
    private void setupTabs(SchoolListModel schoolModel) {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        titles.add("详情");
        SchoolDetailsFragment detailsFragment = new SchoolDetailsFragment(schoolModel);

        titles.add("课程");
        // The curriculum fragment takes a numeric id, so schoolModel.id must hold a decimal
        // integer string or parseInt throws NumberFormatException.
        SchoolCurriculumFragment curriculumFragment = new SchoolCurriculumFragment(Integer.parseInt(schoolModel.id));
        titles.add("荣誉");
        SchoolHonorFragment honorFragment = new SchoolHonorFragment(schoolModel);

        fragments.add(detailsFragment);
        fragments.add(curriculumFragment);
        fragments.add(honorFragment);

        // The browse record stores the id from the intent extra, not schoolModel.id. Its picture
        // is the first banner image, or an empty string when the banner list is null or empty.
        List<SchoolBannerModel> bannerImgs = schoolModel.banner_imgs;
        if (bannerImgs != null && bannerImgs.size() > 0) {
            saveBrowseRecord(new AllBrowseRecordModel(String.valueOf(schoolId), "mechanism", schoolModel.banner_imgs.get(0).image, schoolModel.title, TimeUtils.getCurrentTime(), schoolModel.address.trim()));
        } else {
            saveBrowseRecord(new AllBrowseRecordModel(String.valueOf(schoolId), "mechanism", "", schoolModel.title, TimeUtils.getCurrentTime(), schoolModel.address.trim()));
        }
    }

    @Override
    public void showSchools(SchoolListModel schoolModel) {
        rlContent.setVisibility(View.VISIBLE);
        setupTabs(schoolModel);
        // Stored after setupTabs, so until this point a share click finds schoolModel null and
        // does nothing.
        this.schoolModel = schoolModel;
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), this, fragments, titles, false);
        nsvScrollOneVp.setAdapter(adapter);
        if (StringUtils.isNotEmpty(position)) {
            nsvScrollOneVp.setCurrentItem(Integer.parseInt(position));
        } else {
            nsvScrollOneVp.setCurrentItem(0);
        }
        // With three fragments the limit is 3, which keeps every page alive rather than destroying
        // off-screen fragments.
        nsvScrollOneVp.setOffscreenPageLimit(fragments.size());
        tlScrollOneTab.setViewPager(nsvScrollOneVp);
        tlScrollOneTab.getTitleView(0).getPaint().setFakeBoldText(true);
        if (StringUtils.isNotEmpty(position)) {
            tlScrollOneTab.setCurrentTab(Integer.parseInt(position));
            tlScrollOneTab.notifyDataSetChanged();
            currentPage = Integer.parseInt(position);
        }
        // Cross-fades the two title bars while swiping away from the first page
        nsvScrollOneVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Capturing alphas only when a drag
                // starts from page 0 lets a half-finished swipe resume from where the fade
                // stopped.
                if (state == 1) { // 开始滑动
                    if (currentPage == 0) {
                        titleAlpha1 = rlScrollOneTitle1.getAlpha();
                        titleAlpha2 = rlScrollOneTitle2.getAlpha();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // position is the left page of the pair being scrolled, so 0 means the swipe is
                // between pages 0 and 1. With captured alphas 1 and 0 and an offset of 0.4, bar
                // one gets 0.6 and bar two gets 0.4. Any other pair pins bar one hidden and bar
                // two shown.
                if (position == 0) {
                    rlScrollOneTitle1.setAlpha(titleAlpha1 - v);
                    rlScrollOneTitle2.setAlpha(titleAlpha2 + v);
                } else {
                    rlScrollOneTitle1.setAlpha(0f);
                    rlScrollOneTitle2.setAlpha(1f);
                }

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });

    }

    @OnClick({R.id.iv_scroll_one_back1, R.id.iv_scroll_one_back2, R.id.iv_scroll_one_share1, R.id.iv_scroll_one_share2})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_scroll_one_back1:
            case R.id.iv_scroll_one_back2:
                finish();
                break;
            case R.id.iv_scroll_one_share1:
            case R.id.iv_scroll_one_share2:
                if (schoolModel == null) {
                    break;
                }
                // The dialog is built once, from the model present at the first click. The link is
                // the front host, plus the institution path, plus the school id. The image is
                // empty when banner_img_change is null.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(context);
                    String url = UrlConfig.frontHost + AppConstants.institutionDetailUrl + schoolModel.id;
                    String img;
                    if (schoolModel.banner_img_change != null) {
                        img = UrlConfig.imageHost + schoolModel.banner_img_change.image;
                    } else {
                        img = "";
                    }
                    shareDialog.setShareContent(schoolModel.id, schoolModel.title, schoolModel.address, img, url);
                }
                shareDialog.show();
                break;
        }
    }

    /**
     * Index of the selected page. onPageSelected updates it, and a drag start reads it to decide
     * whether to re-capture the title alphas.
     */
    int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(this);

        // "pos" is optional, but when set it must parse as an int because showSchools calls
        // parseInt on it.
        position = getIntent().getStringExtra("pos");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            }
        }
        schoolId = getIntent().getStringExtra("user_id");
        presenter = new SchoolPresenter(this);
        presenter.loadSchools(schoolId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
