/*
 * Drives the home-page list. Position 0 is a banner carousel, 1 a horizontal school strip, 2 a
 * horizontal recommended-course strip, and every later position is an article row. The count and
 * each position's IndexCmsModel come from the base adapter's item list. The banner, school and
 * course holders ignore their model and instead read bannerList, schoolList and courseList, which
 * are set through the setters. Those setters only store the list, so it is read the next time a
 * holder binds. Clicks go through Router to detail, web, school, video and similar screens.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.symerex.bayin.R;
import com.symerex.bayin.common.router.Router;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayin.module.curriculum.view.adapter.CourseGridAdapter;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.model.SchoolListModel;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends BaseRecyclerAdapter<IndexCmsModel> {
    /**
     * Starts as an empty list, so a banner bound before setBannerList shows no images and no dots.
     */
    List<SchoolBannerModel> bannerList = new ArrayList<>();
    /**
     * Stays null until setCourseList runs, and is handed as-is to the course strip's adapter on
     * each bind.
     */
    private List<SchoolCourseListModel> courseList;
    /**
     * Stays null until setSchoolList runs, and is passed straight to SchoolGridAdapter when the
     * school row binds.
     */
    private List<SchoolListModel> schoolList;

    public IndexAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {//轮播图
            return 1000;
        } else if (position == 1) {//学校列表
            return 1001;
        } else if (position == 2) {//推荐课程
            return 1002;
        }
        // The base type must differ from 1000 to 1002, or an article row would get a header
        // holder.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<IndexCmsModel> createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000:
                //轮播图
                return new BannerViewHolder(parent);
            case 1001:
                //学校列表
                return new SchoolViewHolder(parent);
            case 1002:
                //推荐课程
                return new LessonsViewHolder(parent);
            default:
                return new ViewHolder(parent);
        }
    }


    /**
     * Article row showing cover, title, read count and like count. A tap opens the CMS detail.
     */
    class ViewHolder extends BaseViewHolder<IndexCmsModel> {
        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.iv_title)
        TextView ivTitle;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_item);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            // The generated binding fills the @BindView fields here. They are null until initView
            // runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final IndexCmsModel data) {
            super.bindData(data);
            // Only the row at adapter position 4 shows the more-bar. Every other row hides it, so
            // recycled views never keep a stale visible bar.
            if (getAdapterPosition() == 4){
                ll_more.setVisibility(View.VISIBLE);
            }else {
                ll_more.setVisibility(View.GONE);
            }
            ImageLoader.load((Object) data.cover_image, ivImage);
            ivTitle.setText(data.title);
            // An empty count shows as 0 instead of a bare label.
            if(StringUtils.isEmpty(data.click_count)){
                tv_comment.setText("阅读 0");
            }else {
                tv_comment.setText("阅读 " +data.click_count);
            }
            if(StringUtils.isEmpty(data.like_count)){
                tv_like.setText("点赞 0");
            }else {
                tv_like.setText("点赞 " + data.like_count);
            }
        }

        @Override
        public void onItemClick(IndexCmsModel data) {
            super.onItemClick(data);

            // The whole model goes to the detail screen, not just an id.
            Router.openCmsDetail(IndexAdapter.this.context,data);

        }
    }

    //学校列表
    class SchoolViewHolder extends BaseViewHolder<IndexCmsModel> {
        @BindView(R.id.gridview)
        RecyclerView recyclerView;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * Uses index_school, the same layout as the course row. The two differ only in which
         * divider initView shows.
         */
        public SchoolViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_school);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the nested list unfocusable so it does not take focus from the outer list.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            // The school row shows the top divider and hides the bottom one. The course row does
            // the reverse.
            viewTop.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.GONE);
        }

        @Override
        public void bindData(final IndexCmsModel data) {
            super.bindData(data);
            // A new layout manager and adapter are made on every bind, so whatever schoolList
            // holds at that moment is shown.
            recyclerView.setLayoutManager(new LinearLayoutManager(IndexAdapter.this.context, LinearLayoutManager.HORIZONTAL, false));
            SchoolGridAdapter adapter = new SchoolGridAdapter(IndexAdapter.this.context, schoolList);
            recyclerView.setAdapter(adapter);
        }
    }

    //推荐课程
    class LessonsViewHolder extends BaseViewHolder<IndexCmsModel> {
        @BindView(R.id.gridview)
        RecyclerView gridview;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;

        /**
         * Same layout as the school row, so the title is set in code in bindData.
         */
        public LessonsViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_school);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            ButterKnife.bind(this, itemView);
            gridview.setFocusable(false);
            gridview.setFocusableInTouchMode(false);
            // The dividers are flipped compared with the school row: bottom visible, top hidden.
            viewTop.setVisibility(View.GONE);
            viewBottom.setVisibility(View.VISIBLE);
        }

        @Override
        public void bindData(final IndexCmsModel data) {
            super.bindData(data);
            tvTitle.setText("推荐课程");
            gridview.setLayoutManager(new LinearLayoutManager(IndexAdapter.this.context, LinearLayoutManager.HORIZONTAL, false));
            // courseList is read at bind time, so setCourseList must come before the row binds to
            // show courses.
            CourseGridAdapter adapter = new CourseGridAdapter(IndexAdapter.this.context, courseList);
            gridview.setAdapter(adapter);

        }
    }


    //banner轮播图
    class BannerViewHolder extends BaseViewHolder<IndexCmsModel> {
        /**
         * Carousel plus a separate strip of dot ImageViews, one per image, kept in step through
         * the page listener.
         */
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.banner_dots)
        LinearLayout bannerDots;

        public BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_banner);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            // Binding also wires the four shortcut views to onViewClicked through the generated
            // binding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final IndexCmsModel data) {
            super.bindData(data);
            // Only each banner's image goes to the carousel. Index i in images matches index i in
            // bannerList, which the click handler relies on.
            List<String> images = new ArrayList<>();
            for (SchoolBannerModel item : bannerList) {
                images.add(item.image);
            }
            banner.setImageLoader(new ImageLoader());
            banner.setBannerStyle(0);
            banner.setImages(images);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The tapped banner's intro is opened as a web page with an empty title, and
                    // only when it is non-empty.
                    if (StringUtils.isNotEmpty(bannerList.get(position).intro)) {
                        Router.openWebPage(IndexAdapter.this.context, "", bannerList.get(position).intro);
                    }
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The selected dot is lit, then every other dot is reset. If there is no dot
                    // at that index, the null or cast error is caught and logged, and the dots
                    // stay as they were.
                    try {
                        ((ImageView) bannerDots.getChildAt(position)).setImageResource(R.drawable.dot_selected);
                        selectDot(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The dots are rebuilt from the image count, so there is one dot per image after each
            // bind.
            addDots(images.size());
            // Pages advance every 4000 ms once start is called.
            banner.setDelayTime(4000);
            banner.start();
        }

        private void addDots(int size) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot gets a 5 dp right margin, turned into pixels for this device.
            params.rightMargin = DensityUtils.dp2px(IndexAdapter.this.getContext(), 5.0F);

            // Old dots are removed first, so a re-bind does not pile up extra dots.
            bannerDots.removeAllViews();

            for (int i = 0; i < size; i++) {
                ImageView dot = new ImageView(IndexAdapter.this.getContext());
                // The first dot starts selected, matching the carousel's first page before any
                // page change fires.
                if (i == 0) {
                    dot.setImageResource(R.drawable.dot_selected);
                } else {
                    dot.setImageResource(R.drawable.dot);
                }
                bannerDots.addView(dot, params);
            }
        }

        private void selectDot(int poistion) {
            // Leaves the dot at poistion untouched. For example, with 3 dots and poistion 1, dots
            // 0 and 2 are set back to the plain drawable.
            int count = bannerDots.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i != poistion) {
                    ((ImageView) bannerDots.getChildAt(i)).setImageResource(R.drawable.dot);
                }
            }
        }


        @OnClick({R.id.ll_middle_school, R.id.ll_school, R.id.iv_evaluation, R.id.ll_video})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_middle_school:
                    Router.openMiddleSchool(IndexAdapter.this.context,"");
                    break;
                case R.id.ll_school:
                    Router.openSchool(IndexAdapter.this.context,"");
                    break;
                case R.id.iv_evaluation:
                    Router.openWebPage(IndexAdapter.this.context,"艺术测评","");
                    break;
                case R.id.ll_video:
                    Router.openVideo(IndexAdapter.this.context,"");
                    break;
            }
        }
    }

    /**
     * Stores the reference only. The banner reads it on its next bind, and the click handler reads
     * it again on each tap.
     */
    public void setBannerList(List<SchoolBannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Takes effect when the school row next binds, since that is when the strip adapter is built.
     */
    public void setSchoolList(List<SchoolListModel> schoolList) {
        this.schoolList = schoolList;
    }

    /**
     * Read when the course row next binds to build its strip adapter.
     */
    public void setCourseList(List<SchoolCourseListModel> courseList) {
        this.courseList = courseList;
    }
}
