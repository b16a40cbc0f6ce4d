/*
 * Shows a refreshable list of index CMS items under a header that holds a banner carousel and a
 * two-column grid of recommended schools. onCreate builds the presenter and calls initView, which
 * asks for the header data. showLearnSound then inflates the header and requests page one of the
 * list, and showList fills the adapter. Pull-to-refresh resets pageIndex to 1 and starts again
 * from the header request, while load-more increments pageIndex and asks for the next page
 * directly. pageIndex is shared between these callbacks and decides in showList whether the
 * adapter is cleared first.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.feature.banner.view.holder.SchoolBannerHolder;
import com.symerex.bayin.feature.school.presenter.SchoolPresenter;
import com.symerex.bayin.module.index.model.IndexListCmsModel;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.learnsound.view.adapter.AroundSchoolAdapter;
import com.symerex.bayin.module.learnsound.view.adapter.LearnSoundSchoolAdapter;
import com.symerex.bayin.module.school.model.SchoolBannerModel;

public class LearnSoundListActivity extends BaseActivity implements SchoolPresenter.CmsListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    /**
     * Page number of the list request in flight. A value of 1 means the next showList replaces the
     * adapter's items instead of appending to them.
     */
    int pageIndex = 1;
    LearnSoundSchoolAdapter schoolAdapter;
    SchoolPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.CustomTheme);
        setContentView(R.layout.learn_sound_list_act);
        // The status bar is tinted white only on API 23 and up.
        if (Build.VERSION.SDK_INT > 22) {
            //状态栏白色设置
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        }
        // Binding must happen before initView, which uses the bound recyclerView.
        ButterKnife.bind(this);
        presenter = new SchoolPresenter(this);
        initView();
    }

    private void initView() {
        initTitleWithIcon("学府正声", R.mipmap.icon_comm_search, v -> ActivityNavigator.openSchoolSearch(context,"institution"));
        // The header request goes out before the adapter is attached. Its result arrives later
        // through showLearnSound, which in turn requests page one.
        presenter.loadLearnSound();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new LearnSoundSchoolAdapter(context);
        recyclerView.setAdapter(schoolAdapter);
        // Refresh goes through the header request again, so the header and banner are rebuilt and
        // page one reloads via showLearnSound.
        recyclerView.addRefreshAction(() -> {
            pageIndex = 1;
            presenter.loadLearnSound();
        });
        // Load-more skips the header and requests the incremented page, and showList appends
        // because pageIndex is then above 1.
        recyclerView.setLoadMoreAction(() -> {
            pageIndex++;
            presenter.loadIndexList(pageIndex);
        });
        recyclerView.openLoadMore();

    }

    //热门学校
    @Override
    public void showLearnSound( LearnSoundModel listModel) {
        // A new header is inflated on each call and set on the adapter, replacing the one from any
        // earlier load. The local recyclerView below shadows the field and refers to the header's
        // grid.
        View headerView = getLayoutInflater().inflate(R.layout.index_learn, (ViewGroup) recyclerView.getParent(), false);
        schoolAdapter.setHeader(headerView);
        BannerViewPager banner = headerView.findViewById(R.id.banner);
        final RecyclerView recyclerView = headerView.findViewById(R.id.recyclerView);
        // Grid spacing is converted from dp to pixels so it scales with screen density.
        recyclerView.addItemDecoration(new SpaceItemGridDecoration(DensityUtils.dp2px(context, 11), DensityUtils.dp2px(context, 20)));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new AroundSchoolAdapter(context, listModel.institutions_recomment));
        cTopBanner(banner, listModel);
        // The list request is made only after the header is in place, using pageIndex, which a
        // refresh has already reset to 1.
        presenter.loadIndexList(pageIndex);
    }

    /**
     * 热门学校上面的轮播
     */
    private void cTopBanner(BannerViewPager viewPage, LearnSoundModel listModel) {
        // Each click reads the banner at the clicked position from banner_imgs_change, the same
        // list passed to create, so positions line up. The type string picks the target: "1" opens
        // url as is and "2" prefixes frontHost, both only when url is non-empty. "3", "4" and "5"
        // pass url as an id to the curriculum, school detail and school details screens, and any
        // other type does nothing. For example, type "2" with url "/a" opens frontHost + "/a".
        viewPage.setHolderCreator(() -> new SchoolBannerHolder(0)).setIndicatorStyle(0)
                .setIndicatorGap(BannerUtils.dp2px(4)).setPageMargin(BannerUtils.dp2px(10))
                .setRevealWidth(BannerUtils.dp2px(10)).setIndicatorHeight(BannerUtils.dp2px(4))
                .setIndicatorSliderWidth(BannerUtils.dp2px(4), BannerUtils.dp2px(10))
                .setOnPageClickListener(position -> {
                    SchoolBannerModel model = listModel.banners.banner_imgs_change.get(position);
                    switch (model.type) {
                        case "1":
                            if (StringUtils.isNotEmpty(model.url))
                                   ActivityNavigator.openWebUrlWithTitle(context,"",model.url);
                            break;
                        case "2":
                            if (StringUtils.isNotEmpty(model.url))
                                ActivityNavigator.openWebUrlWithTitle(context,"",UrlConfig.frontHost+listModel.banners.banner_imgs_change.get(position).url);
                            break;
                        case "3":
                            ActivityNavigator.openCurriculumDetails(context, model.url);
                            break;
                        case "4":
                            ActivityNavigator.openSchoolDetail(context, model.url);
                            break;
                        case "5":
                            ActivityNavigator.openSchoolDetails(context, model.url);
                            break;
                            default:
                                break;
                    }}).create(listModel.banners.banner_imgs_change);
    }

    @Override
    public void showList(IndexListCmsModel listModel, int code) {
        // A null model or null data leaves the list and the refresh indicator unchanged.
        if (listModel != null && listModel.data != null) {
            // On page one the swipe indicator is dismissed and old items are dropped before
            // adding, so a refresh replaces the list instead of appending.
            if (pageIndex == 1) {
                recyclerView.dismissSwipeRefresh();
                schoolAdapter.clear();
            }
            schoolAdapter.addAll(listModel.data);
            // The empty state depends on the adapter's total, so an empty later page does not show
            // it once earlier pages have items.
            if (schoolAdapter.getDatas().size() == 0) {
                schoolAdapter.setEmpty(true);
            } else {
                schoolAdapter.setEmpty(false);
            }
            // A code of 0 ends paging by showing no-more, and any other code keeps load-more open.
            if (code == 0) {

                recyclerView.showNoMore();
            } else {
                recyclerView.openLoadMore();
            }
        }
    }
}
