/*
 * Shows the user's coupons in three tabs: unused, used and expired. The tabs are built only after
 * a coupon summary loads from the server. onCreate binds the views, sets the title and calls
 * initData, which requests coupons for page 1 with status "1". On success it stores the
 * DiscountModel, shows llContent and calls setupTabs, which labels the tabs with the counts in
 * couponstatus. On failure no tabs or adapter are created.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;
import com.symerex.bayin.module.user.view.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.tl_scroll_one_tab)
    SlidingTabLayout tlScrollOneTab;
    @BindView(R.id.nsv_scroll_one_vp)
    NoScrollViewPager nsvScrollOneVp;

    public List<String> titles;
    private List<Fragment> fragments;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private DiscountModel discount;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initTitleWithBack("优惠券");
        initData();
    }

    /**
     * Needs discount to be set, because it reads discount.couponstatus; it is called only from the
     * success callback. Titles and fragments are added in the same order, so index i of each list
     * describes the same page. For example, an unused count of "3" gives the title "未使用(3)", and
     * an empty count gives the plain "未使用".
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        if (StringUtils.isNotEmpty(discount.couponstatus.unused))
            titles.add("未使用(" + discount.couponstatus.unused + ")");
        else titles.add("未使用");
        // Each CouponFragment gets the status string for its page: "1", "2" or "3". The position
        // of each fragment in the list matches its title.
        CouponFragment fragment1 = new CouponFragment("1");
        if (StringUtils.isNotEmpty(discount.couponstatus.used))
            titles.add("已使用(" + discount.couponstatus.used + ")");
        else titles.add("已使用");
        CouponFragment fragment2 = new CouponFragment("2");
        if (StringUtils.isNotEmpty(discount.couponstatus.due))
            titles.add("已过期(" + discount.couponstatus.due + ")");
        else titles.add("已过期");
        CouponFragment fragment3 = new CouponFragment("3");
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), CouponActivity.this, fragments, titles, false);
        nsvScrollOneVp.setAdapter(adapter);
        nsvScrollOneVp.setCurrentItem(0);
        // The limit equals the page count (3), so every coupon page stays alive when the user
        // switches tabs.
        nsvScrollOneVp.setOffscreenPageLimit(fragments.size());
        tlScrollOneTab.setViewPager(nsvScrollOneVp);
        // Only the first tab's title is made bold here, to match the page selected on the line
        // above.
        tlScrollOneTab.getTitleView(0).getPaint().setFakeBoldText(true);//设置字体自带加粗效果
    }

    public FragmentTabAdapter adapter;

    private void initData() {
        // The transformer from HttpManager is applied before subscribing; the observer then
        // receives a parsed DiscountModel or an error code and message.
        HttpManager.INSTANCE.getService().getUserCoupons(page, "1")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<DiscountModel>() {
                    @Override
                    public void onSuccess(final DiscountModel discountModel) {
                        // discount must be assigned before setupTabs runs, since setupTabs reads
                        // it right away.
                        discount = discountModel;
                        llContent.setVisibility(View.VISIBLE);
                        setupTabs();
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }
}
