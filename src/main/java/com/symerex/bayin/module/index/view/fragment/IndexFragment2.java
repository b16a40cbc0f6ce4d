/*
 * Builds the home screen. onCreateView inflates index_home, binds the views with ButterKnife and
 * asks an IndexPresenter to load the index; bindData then lays out the IndexModel that arrives
 * through showIndex. That data fills a clickable banner, an auto-flipping strip of hot article
 * titles, and two vertical lists of recommended lessons and new articles. onViewClicked handles
 * the fixed shortcut buttons, which open other screens through ActivityNavigator. The loading
 * layer stays until showIndex swaps it for the scroll view.
 */
package com.symerex.bayin.module.index.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.learn.presenter.IndexPresenter;
import com.symerex.bayin.feature.banner.view.holder.SchoolBannerHolder;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.curriculum.view.adapter.ArtNewsAdapter;
import com.symerex.bayin.module.curriculum.view.adapter.LessonRecommendItemAdapter;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.index.model.IndexModel;
import com.symerex.bayin.module.school.model.SchoolBannerModel;

public class IndexFragment2 extends LazyFragment implements IndexPresenter.IndexView {
    /**
     * Created fresh in each onCreateView with this fragment as its view.
     */
    IndexPresenter presenter;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.view_marquee)
    ViewFlipper viewMarquee;
    @BindView(R.id.ll_head_news)
    LinearLayout llHeadNews;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridview)
    RecyclerView gridview;
    @BindView(R.id.recyclerView_meiyu)
    RecyclerView recyclerViewMeiyu;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title_zixun)
    TextView tvTitleZixun;

    /**
     * Dereferences widget, its banners and all three lists without null checks, so each must be
     * non-null. The banner click handler reads from the same list that is passed to create, so
     * click positions line up with the pages.
     */
    private void bindData(IndexModel widget) {
        banner.setHolderCreator(() -> new SchoolBannerHolder(BannerUtils.dp2px(16.0F)))
                .setIndicatorStyle(0)
                .setIndicatorGap(BannerUtils.dp2px(4.0F))
                .setPageMargin(BannerUtils.dp2px(10.0F))
                .setRevealWidth(BannerUtils.dp2px(10.0F))
                .setIndicatorHeight(
                        BannerUtils.dp2px(4.0F))
                .setIndicatorSliderWidth(BannerUtils.dp2px(4.0F),
                        BannerUtils.dp2px(10.0F)
                )
                .setOnPageClickListener(position -> {
                    // position indexes banner_imgs_change, the list handed to create below.
                    SchoolBannerModel schoolBannerModel = widget.banners.banner_imgs_change.get(position);
                    // banner target depends on its type code
                    switch (schoolBannerModel.type) {
                        // Types 1 and 2 both open the model's url as a web page with an empty
                        // title, and only when the url is not empty. Types 3, 4 and 5 pass url
                        // unchecked to the curriculum detail, school detail and school details
                        // screens. Type 6 and unknown types do nothing.
                        case "1":
                            if (StringUtils.isNotEmpty(schoolBannerModel.url)) {
                                ActivityNavigator.openWebUrlWithTitle(getContext(), "", widget.banners.banner_imgs_change.get(position).url);
                            }
                            break;
                        case "2":
                            if (StringUtils.isNotEmpty(schoolBannerModel.url)) {
                                ActivityNavigator.openWebUrlWithTitle(getContext(), "", widget.banners.banner_imgs_change.get(position).url);
                            }
                            break;
                        case "3":
                            ActivityNavigator.openCurriculumDetails(getContext(), schoolBannerModel.url);
                            break;
                        case "4":
                            ActivityNavigator.openSchoolDetail(getContext(), schoolBannerModel.url);
                            break;
                        case "5":
                            ActivityNavigator.openSchoolDetails(getContext(), schoolBannerModel.url);
                            break;
                        case "6":
                            break;
                        default:
                            break;
                    }
                })
                .create(widget.banners.banner_imgs_change);
        // The strip appears only when there is at least one hot article; otherwise its header row
        // is hidden.
        if (widget.articles_hot.size() > 0) {
            llHeadNews.setVisibility(View.VISIBLE);
            for (ArticlesModel articlesModel : widget.articles_hot) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, null);
                TextView tvMsg = view.findViewById(R.id.tv_msg);
                // The lambda captures this iteration's articlesModel, so each title opens its own
                // article at frontHost plus articleDetailUrl plus its id.
                tvMsg.setOnClickListener(v -> {
                    ActivityNavigator.openWebUrlWithTitle(getContext(), "内容详情", UrlConfig.frontHost + AppConstants.articleDetailUrl + articlesModel.id);
                });
                tvMsg.setText(articlesModel.title);
                viewMarquee.addView(view);
            }
            // Titles flip every 2000 ms. Flipping starts only after every title view has been
            // added.
            viewMarquee.setFlipInterval(2000);
            //开始翻页
            viewMarquee.startFlipping();
        } else {
            llHeadNews.setVisibility(View.GONE);
        }
        tvTitle.setText("陶笛专区");
        // Both lists use vertical LinearLayoutManagers, and each bindData call builds their
        // adapters from the model's lists.
        gridview.setLayoutManager(new LinearLayoutManager(getContext()));
        LessonRecommendItemAdapter lessonRecommendItemAdapter = new LessonRecommendItemAdapter(getContext(), widget.lesson_recommends);
        gridview.setAdapter(lessonRecommendItemAdapter);
        tvTitleZixun.setText("精选资讯");
        recyclerViewMeiyu.setLayoutManager(new LinearLayoutManager(getContext()));
        ArtNewsAdapter artNewsAdapter = new ArtNewsAdapter(getContext(), widget.articles_new);
        recyclerViewMeiyu.setAdapter(artNewsAdapter);
    }

    @Override
    public void showIndex(IndexModel widget) {
        // This class never shows the loading layer again, so it covers the screen only until the
        // first index arrives.
        scrollView.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        bindData(widget);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.index_home, container, false);
        // Binding comes before loadIndex, so the view fields are already set when the presenter
        // delivers a result to showIndex.
        ButterKnife.bind(this, inflate);
        presenter = new IndexPresenter(this);
        presenter.loadIndex();
        return inflate;
    }

    @OnClick({R.id.ll_qupu, R.id.iv_evaluation, R.id.ll_video, R.id.ll_course, R.id.ll_more, R.id.ll_more_zixun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video://视频
                ActivityNavigator.openVideoTag(getContext());
                break;
            case R.id.ll_qupu://曲谱
                ActivityNavigator.openSheetIndex(getContext());
                break;
            case R.id.iv_evaluation://预评估
                ActivityNavigator.openWebUrl(getContext(), "艺术测评", "", "0");
                break;
            case R.id.ll_more://陶笛专区更多
                // Builds an ArticlesModel carrying the section title and the fixed id "21" and
                // hands it to the course news list.
                ArticlesModel articlesModel = new ArticlesModel();
                articlesModel.title = "陶笛专区";
                articlesModel.id = "21";
                ActivityNavigator.openCourseNewList(getContext(), articlesModel);
                break;
            // The course and more-news buttons share one branch: both open the full lesson list.
            case R.id.ll_course:
            case R.id.ll_more_zixun:
                ActivityNavigator.openLessonAll(getContext());
                break;
            default:
                break;
        }
    }
}
