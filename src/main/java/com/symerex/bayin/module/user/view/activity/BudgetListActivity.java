/*
 * Builds a tab per ledger category. Titles and fragments are filled from one table in the same
 * loop, so index i of each list always belongs to the same tab. The pager gets its adapter first,
 * then the tab strip is tied to it.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;
import com.symerex.bayin.module.user.view.fragment.BudgetListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细：按 logtype_id 分页签（"0" 全部，"10" 充值，"20" 提现，"30" 消费，"11" 退款），每页一个 BudgetListFragment。
 */
public class BudgetListActivity extends BaseActivity {
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_list);
        ButterKnife.bind(this);
        initTitleWithBack("收支明细");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Each row is {title, logtype id}; row order is the tab order, which is why "11" comes
        // last.
        String[][] tabs = {{"全部", "0"}, {"充值", "10"}, {"提现", "20"}, {"消费", "30"}, {"退款", "11"}};
        for (String[] tab : tabs) {
            titles.add(tab[0]);
            fragments.add(new BudgetListFragment(tab[1]));
        }
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), this, fragments, titles, false));
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // recreates one.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlTab.setViewPager(viewPager);
        // Tab 0 is the page shown first; its title view exists only after setViewPager created the
        // tabs.
        tlTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }
}
