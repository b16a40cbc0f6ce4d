/*
 * Shows a tab strip over a pager, with one tab per item that RecommendPresenter returns. onCreate
 * binds the views, asks the presenter for the recommend list and creates the empty title and
 * fragment lists. When showRecommend receives the items, setupTabs turns each one into a tab title
 * and a DisMsgListFragment built from the item's id, then attaches the pager to the tab strip.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.opern.model.OpernItem;
import com.symerex.bayin.opern.presenter.RecommendPresenter;
import com.symerex.bayin.module.distinction.view.fragment.DisMsgListFragment;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisMsgListActivity extends BaseActivity implements RecommendPresenter.RecommendView {
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private List<Fragment> fragments;
    private List<String> titles;
    private RecommendPresenter presenter;

    /**
     * Both lists must exist before showRecommend runs, because setupTabs appends to them rather
     * than creating them.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * Titles and fragments are filled in the same loop, so index i of each list describes the same
     * tab. The input needs at least one item, because tab 0's title view is bolded at the end.
     */
    private void setupTabs(List<OpernItem> recommend) {
        for (OpernItem opernItem : recommend) {
            titles.add(opernItem.title);
            fragments.add(new DisMsgListFragment(opernItem.id));
        }

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), this, fragments, titles,
                false);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit equal to the fragment count keeps every page alive while switching tabs; for
        // example, 4 items keep all 4 fragments in memory.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlTab.setViewPager(viewPager);
        tlTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public void showRecommend(List<OpernItem> recommend) {
        setupTabs(recommend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        initTitleWithBack("考级信息");
        presenter = new RecommendPresenter(this);
        presenter.loadRecommend();
        initFragments();
    }
}
