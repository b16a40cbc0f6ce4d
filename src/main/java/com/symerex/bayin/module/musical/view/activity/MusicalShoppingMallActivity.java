/*
 * Builds the tabbed instrument shop. The first tab is always a RecommendFragment, followed by one
 * MusicalListFragment for each channel in the JSON cached under "musicalTab". Titles and fragments
 * are appended in lockstep into the two lists that FragmentTabAdapter pages through. The same
 * channels are also gathered into one untitled CategoryModel group for the tag popup. Picking a
 * tag moves the pager to that channel's position. A MusicalUpdateEvent rebuilds all tabs, but only
 * while there are at most two fragments.
 */
package com.symerex.bayin.module.musical.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.CategoryModel;
import com.symerex.bayin.feature.shop.model.ChannelModel;
import com.symerex.bayin.feature.shop.model.MusicalUpdateEvent;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.CacheManager;
import com.symerex.bayin.common.utils.PopupUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.musical.view.fragment.MusicalListFragment;
import com.symerex.bayin.module.musical.view.fragment.RecommendFragment;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 乐器商城
 */
public class MusicalShoppingMallActivity extends BaseActivity{


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.rv_tag)
    RelativeLayout rvTag;
    @BindView(R.id.ll_header)
    RelativeLayout ll_header;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_tag)
    ImageView ivTag;


    /**
     * fragments and tabTitles are index-aligned, and index 0 is always the recommend tab.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();

    /**
     * Stays null when the cache is empty. In that case tagList holds no group, and only the
     * recommend tab exists.
     */
    private List<ChannelModel> categoryList;
    private PopupWindow tagPopup;
    private FragmentTabAdapter pagerAdapter;

    private List<CategoryModel> tagList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musical_shopping_mall);

        ButterKnife.bind(this);
        initTitleWithIcon("乐器商城", R.mipmap.search_button_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openSchoolSearch(context, "store");
            }
        });
        initTabs();
    }

    private void initTabs() {
            llContent.setVisibility(View.VISIBLE);
        // Both lists are cleared first, so a rebuild triggered by the event does not duplicate
        // tabs.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("推荐");
        fragments.add(new RecommendFragment());
        // The tag selector offers the same channels as the tabs, as one untitled group.
        tagList = new ArrayList<>();


        // A missing or empty cached string skips the whole channel section.
        String musicalTabModel = CacheManager.getInstance(this).getAsString("musicalTab");
        if (com.symerex.bayin.common.utils.StringUtils.isNotEmpty(musicalTabModel)) {
            categoryList = com.alibaba.fastjson.JSON.parseArray(musicalTabModel, ChannelModel.class);
            CategoryModel group = new CategoryModel();
            group.child = new ArrayList<>();
            tagList.add(group);
            for (ChannelModel channelModel : categoryList) {
                tabTitles.add(channelModel.alias_name);
                CategoryModel.SubCategoryModel tag = new CategoryModel.SubCategoryModel();
                tag.id = channelModel.id;
                tag.name = channelModel.alias_name;
                tag.is_hot = "0";
                group.child.add(tag);
                MusicalListFragment musicalListFragment = new MusicalListFragment();
                Bundle bundle = new Bundle();
                // Each list fragment receives its channel id under the key "categoryArr_id".
                bundle.putString("categoryArr_id", channelModel.id);
                musicalListFragment.setArguments(bundle);
                fragments.add(musicalListFragment);
            }
        }

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this,
                fragments, tabTitles, false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the fragment count, so every page stays alive once created. For
        // example, the recommend tab plus four channels gives 5.
        viewPager.setOffscreenPageLimit(fragments.size());
        String[] strings = new String[tabTitles.size()];
        tabLayout.setViewPager(viewPager);
        // Index 0 always exists because the recommend tab is added before any channel, so its
        // title can be made bold unconditionally.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

    }

    @OnClick({ R.id.rv_tag})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rv_tag:
                // A new popup, anchored to the header, is built on every tap from the current
                // tagList.
                tagPopup = PopupUtils.createTagPopup(context, ll_header, tagList, new PopupUtils.OnTagSelectListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onTagSelected(String id) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (id.equals(categoryList.get(i).id)) {
                                // The page comes from the channel's own position string, not from
                                // its index in the list. The recommend tab holds page 0, so for
                                // the right page to open, position must equal the list index plus
                                // one (for example, the first channel needs "1"). A non-numeric
                                // value makes parseInt throw.
                                int position = Integer.parseInt(categoryList.get(i).position);
                                viewPager.setCurrentItem(position);
                                break;
                            }
                        }
                    }
                });
                tagPopup.setAnimationStyle(R.style.CustomAnimDialog);
                tagPopup.showAsDropDown(ll_header);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MusicalUpdateEvent event) {
        // With more than two fragments (for example, recommend plus two channels) the event is
        // ignored. A rebuild happens only when there are none, or just one channel, so far.
        if(fragments.size()>2){
            return;
        }
        initTabs();
    }

}
