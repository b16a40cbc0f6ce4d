/*
 * Shows the user's saved items as two swipeable tabs, one for institution courses and one for
 * online courses, each backed by its own fragment. onCreate inflates the layout, binds the views
 * and sets the back title before building the pager, so the bound tab layout and pager exist when
 * setupViewPager uses them.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;
import com.symerex.bayin.module.user.view.fragment.MyCollectinCourseFragment;
import com.symerex.bayin.module.user.view.fragment.MyCollectinOnlineCourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * titles and fragments are filled in the same order, so index i of each list describes the
     * same tab.
     */
    private void setupViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("机构课程");
        fragments.add(new MyCollectinCourseFragment());
        titles.add("在线课程");
        fragments.add(new MyCollectinOnlineCourseFragment());
        FragmentTabAdapter courseTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this, fragments, titles, false);
        viewPager.setAdapter(courseTabAdapter);
        viewPager.setCurrentItem(0);
        // Keeping as many offscreen pages as there are fragments (here 2) keeps both tabs alive
        // instead of rebuilding them on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlTab.setViewPager(viewPager);
        // Only tab 0's title text is bolded, matching the page selected above.
        TextView tabTextView = tlTab.getTitleView(0);
        //加粗
        tabTextView.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection_act);
        ButterKnife.bind(this);
        initTitleWithBack("收藏");
        setupViewPager();
    }
}
