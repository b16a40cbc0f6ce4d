/*
 * Adapter for a course list screen. The first three positions render fixed sections: a banner
 * carousel, a two-column popular grid and a lesson overview. Every later position renders a course
 * card from the base adapter's data. getItemViewType chooses the row type, and
 * onCreateBaseViewHolder maps that type to a holder. Each holder binds its views with ButterKnife
 * in onInitializeView and fills them in setData. The section holders read the adapter's
 * bannerList, popularList and lessonList fields when they bind, so these lists must be set before
 * those rows bind. Taps route to other screens through ActivityNavigator.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.feature.banner.view.holder.SchoolBannerHolder;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CurriculumMainAdapter extends RecyclerAdapter<SchoolCourseListModel> {

    /**
     * This field is package-visible and read both when the banner is built and on each page click.
     * It starts empty, so the banner has no pages until setBannerList is called.
     */
    List<SchoolBannerModel> bannerList = new ArrayList<>();
    List<SchoolCourseListModel> popularList = new ArrayList<>();
    private List<SchoolCourseListModel> lessonList = new ArrayList<>();

    public CurriculumMainAdapter(Context context) {
        super(context);
    }

    /**
     * Returns only the base count. Positions 0 to 2 are counted inside it, so the three sections
     * appear only when the base count reaches those positions.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    // The first three positions hold the banner, popular and lesson sections.
    @Override
    public int getItemViewType(int position) {
        // The returned codes 1000 to 1002 must match the cases in onCreateBaseViewHolder. Any
        // other position takes the base type and falls through to the course card holder.
        int itemType;
        if (position == 0) {
            itemType = 1000;
            return itemType;
        }
        if (position == 1) {
            itemType = 1001;
            return itemType;
        }
        if (position == 2) {
            itemType = 1002;
            return itemType;
        }

        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every type other than the three section codes builds a course card.
        switch (viewType) {
            case 1000:
                return new BannerViewHolder(parent);
            case 1001:
                return new PopularViewHolder(parent);
            case 1002:
                return new LessonsViewHolder(parent);
            default:
                return new ViewHolder(parent);
        }
    }

    /**
     * Holder for the banner carousel and the eight instrument shortcuts, all inflated from
     * recommend_banner.
     */
    class BannerViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.banner)
        BannerViewPager banner;

        public BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_banner);
        }

        @Override
        public void setData(SchoolCourseListModel schoolCourseListModel) {
            super.setData(schoolCourseListModel);
            // The banner is configured and created again on every bind, from the bannerList the
            // adapter holds at that moment. Each page is drawn by a SchoolBannerHolder built with
            // 0.
            banner.setHolderCreator(() -> new SchoolBannerHolder(0))
                    .setIndicatorStyle(0)
                    .setIndicatorGap(BannerUtils.dp2px(4.0f))
                    .setPageMargin(BannerUtils.dp2px(10.0f))
                    .setRevealWidth(BannerUtils.dp2px(10.0f))
                    .setIndicatorHeight(BannerUtils.dp2px(4.0f))
                    .setIndicatorSliderWidth(BannerUtils.dp2px(4.0f), BannerUtils.dp2px(10.0f))
                    .setOnPageClickListener(position -> {
                        // The position indexes the adapter's current bannerList field at click
                        // time, and the local name shadows the pager field inside this lambda.
                        SchoolBannerModel banner = bannerList.get(position);
                        // Type "1" opens url as a complete web address. Type "2" opens url
                        // appended to UrlConfig.frontHost. Types "3" to "5" pass url to the
                        // navigator as an identifier. Any other type does nothing.
                        switch (banner.type) {
                            case "1":
                                if (StringUtils.isNotEmpty(banner.url)) {
                                    ActivityNavigator.openWebUrlWithTitle(mContext, "", banner.url);
                                }
                                break;
                            case "2":
                                if (StringUtils.isNotEmpty(banner.url)) {
                                    ActivityNavigator.openWebUrlWithTitle(mContext, "", UrlConfig.frontHost + banner.url);
                                }
                                break;
                            case "3":
                                // Types "3" to "5" navigate even when url is empty, because only
                                // types "1" and "2" check it.
                                ActivityNavigator.openCurriculumDetails(mContext, banner.url);
                                break;
                            case "4":
                                ActivityNavigator.openSchoolDetail(mContext, banner.url);
                                break;
                            case "5":
                                ActivityNavigator.openSchoolDetails(mContext, banner.url);
                                break;
                        }
                    }).create(bannerList);

        }


        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Maps the tapped shortcut to a display title and a type code, then opens the lesson list
         * filtered by them. The "all" shortcut passes empty strings for both.
         */
        @OnClick({R.id.ll_all, R.id.ll_piano, R.id.ll_guitar,R.id.ll_sax,R.id.ll_guzheng,R.id.ll_violin,R.id.ll_latin,R.id.ll_drum})
        public void onClicks(View view) {
            // Both values default to empty strings. An id that matches no case therefore navigates
            // exactly as "all" does.
            String title = "", type = "";
            switch (view.getId()) {
                case R.id.ll_all:
                    title = "";
                    type = "";
                    break;
                case R.id.ll_piano:
                    title = "钢琴";
                    type = "66";
                    break;
                case R.id.ll_guitar:
                    title = "吉他";
                    type = "52";
                    break;
                case R.id.ll_sax:
                    title = "萨克斯";
                    type = "44";
                    break;
                case R.id.ll_guzheng:
                    title = "古筝";
                    type = "61";
                    break;
                case R.id.ll_violin:
                    title = "小提琴";
                    type = "43";
                    break;
                case R.id.ll_latin:
                    title = "拉丁舞";
                    type = "83";
                    break;
                case R.id.ll_drum:
                    title = "架子鼓";
                    type = "35";
                    break;
            }
            // Navigation happens for every id, after the switch has chosen the values.
            ActivityNavigator.openLessonAllByMajor(mContext, title, type);
        }

    }

    /**
     * Holder for the popular section: a two-column grid of course cards inflated from
     * popular_curriculum.
     */
    class PopularViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public PopularViewHolder(ViewGroup parent) {
            super(parent, R.layout.popular_curriculum);
        }

        @Override
        public void setData(SchoolCourseListModel schoolCourseListModel) {
            super.setData(schoolCourseListModel);

            // A new CurriculumCardAdapter is built on every bind from the current popularList,
            // replacing the one from any earlier bind.
            CurriculumCardAdapter popularAdapter = new CurriculumCardAdapter(mContext, popularList);
            recyclerView.setAdapter(popularAdapter);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
            // Focus is turned off on the nested list so it does not take focus inside the outer
            // list.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            // The spacing decoration is added once per holder. onInitializeView runs once, whereas
            // setData runs on every bind, so adding it there would stack decorations.
            recyclerView.addItemDecoration(new SpaceItemGridDecoration(DensityUtils.dp2px(mContext, 15.0f), DensityUtils.dp2px(mContext, 20.0f)));
            // Two columns, vertical, not reversed.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Holder for the lesson overview: a titled vertical list from lessonList, with a "more" link.
     */
    class LessonsViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.gridview)
        RecyclerView gridview;
        @BindView(R.id.view_bottom)
        View viewBottom;

        LessonsViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_lesson);
        }

        @Override
        public void setData(SchoolCourseListModel schoolCourseListModel) {
            super.setData(schoolCourseListModel);
            tvTitle.setText("课程总览");
            // The layout manager and adapter are replaced on every bind, so the list always shows
            // the lessonList held at bind time.
            gridview.setLayoutManager(new LinearLayoutManager(mContext));
            SchoolCourseAdapter lessonAdapter = new SchoolCourseAdapter(mContext, lessonList);
            gridview.setAdapter(lessonAdapter);
            // The "more" link opens the full lesson list without any filter.
            llMore.setOnClickListener(v -> {
                ActivityNavigator.openLessonAll(mContext);
            });
        }


        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
            gridview.setFocusable(false);
            gridview.setFocusableInTouchMode(false);
            // Only the bottom divider is shown for this section. These are set once because no
            // bind changes them.
            viewTop.setVisibility(View.GONE);
            viewBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for a single course card, used at every position from 3 onward, inflated from
     * curriculum_base.
     */
    class ViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.ll_more)
        TextView llMore;
        @BindView(R.id.imageView)
        RoundedImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_1)
        TextView tvCurrency;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.curriculum_base);
        }


        @Override
        public void setData(SchoolCourseListModel schoolCourseListModel) {
            super.setData(schoolCourseListModel);
            // Any exception during binding is printed and stops the rest of setData. Views not yet
            // reached keep the values from whatever this holder showed before.
            try {
                if (getAdapterPosition()==2) {
                    llMore.setVisibility(View.VISIBLE);
                }else {
                    llMore.setVisibility(View.GONE);
                }

                // Falls back to the banner image when image is empty. With no banner_img_change
                // the image is cleared.
                if (StringUtils.isNotEmpty(schoolCourseListModel.image))
                    ImageLoader.load(schoolCourseListModel.image, imageView);
                else if (schoolCourseListModel.banner_img_change != null)
                    ImageLoader.load(schoolCourseListModel.banner_img_change.image, imageView);
                else
                    ImageLoader.load(null, imageView);
                // "a/b" gives tags a and b. Trailing empty parts are dropped, so "a/b/" gives the
                // same two tags, but "" gives one empty tag. A null lessontags gives no tags.
                String[] split = schoolCourseListModel.lessontags != null ? schoolCourseListModel.lessontags.split("/") : new String[0];
                // The array is copied into an ArrayList because Arrays.asList returns a fixed-size
                // view.
                List<String> list = new ArrayList<>(Arrays.asList(split));
                // A new TagAdapter is created on each bind. Each tag inflates its own school_type
                // view.
                tagFlow.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String t) {
                        View inflate = View.inflate(mContext, R.layout.school_type, null);
                        TextView tagTv = inflate.findViewById(R.id.tv_tag);
                        tagTv.setText(t);
                        return inflate;
                    }
                });
                tvTitle.setText(schoolCourseListModel.title);

                // When there is no institution, the school name is cleared.
                if (schoolCourseListModel.institution_id_change != null) {
                    tvSchoolName.setText(schoolCourseListModel.institution_id_change.title);
                } else {
                    tvSchoolName.setText("");
                }

                // Both price fields get the DIN bold typeface on every bind.
                FontUtils.setDinBold(tvMoney);
                FontUtils.setDinBold(tvCurrency);

                // Prices are compared as exact strings, so only "0.00" counts as zero. With single
                // "0.00" and total "199.00" this shows "199.00 元". With single "50.00" and total
                // "500.00" it shows "50.00 元起". A null price never counts as zero.
                if ("0.00".equals(schoolCourseListModel.single_price) || "0.00".equals(schoolCourseListModel.total_price)) {
                    if (!"0.00".equals(schoolCourseListModel.single_price)) {
                        tvMoney.setText(schoolCourseListModel.single_price);
                    } else {
                        tvMoney.setText(schoolCourseListModel.total_price);
                    }
                    tvPriceType.setText(" 元");
                } else {
                    tvMoney.setText(schoolCourseListModel.single_price);
                    tvPriceType.setText(" 元起");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tapping a card opens the course detail screen for the card's id.
         */
        @Override
        public void onItemViewClick(SchoolCourseListModel schoolCourseListModel) {
            super.onItemViewClick(schoolCourseListModel);
            ActivityNavigator.openCurriculumDetails(mContext, schoolCourseListModel.id);
        }
    }

    /**
     * These setters only replace the list reference and do not refresh the adapter. A section
     * shows the new list the next time its row binds.
     */
    public void setBannerList(List<SchoolBannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    public void setLessonList(List<SchoolCourseListModel> lessonList) {
        this.lessonList = lessonList;
    }

    public void setPopularList(List<SchoolCourseListModel> popularList) {
        this.popularList = popularList;
    }
}
