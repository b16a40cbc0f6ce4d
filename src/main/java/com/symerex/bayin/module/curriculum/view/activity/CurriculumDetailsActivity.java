/*
 * Shows one course's details screen. onCreate reads the course id from the intent and asks
 * SchoolPresenter to load it; the presenter answers through showCourseDetail, which builds the
 * three tabs, fills the text, tags, price, HTML sections, banner and teacher list, and saves a
 * browse record. Scrolling fades between two title bars across the banner's height, and during a
 * finger-started scroll it moves the tab indicator to the section under the top. Tapping a tab
 * smooth-scrolls to that section. The isUserScrolling flag is set on touch-down and cleared on tab
 * selection, so the two directions don't drive each other. Click handling covers share, back,
 * collect, purchase through CartPresenter and dialing.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.module.curriculum.view.adapter.TeacherAdapter;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolCourseDetailsModel;
import com.symerex.bayin.module.school.model.SchoolOrderModel;
import com.symerex.bayin.module.order.presenter.CartPresenter;
import com.symerex.bayin.school.presenter2.SchoolPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CurriculumDetailsActivity extends BaseActivity implements SchoolPresenter.SchoolCourseDetailView, CartPresenter.OrderView {

    /**
     * Screen height in pixels, read from the display metrics.
     */
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name; getIdentifier returns 0 when it
     * is absent, so the result then stays 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_scroll_one_title2)
    RelativeLayout rlScrollOneTitle2;
    @BindView(R.id.rl_scroll_one_title1)
    RelativeLayout rlScrollOneTitle1;
    @BindView(R.id.webview_mechanism_introduce)
    WebView webviewMechanismiNtroduce;
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;
    @BindView(R.id.ll_mechanism_introduce)
    LinearLayout llMechanismiNtroduce;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.ll_allnum)
    RelativeLayout llAllnum;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.ll_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_favorites)
    ImageView ivFavorites;

    /**
     * Its length of 3 drives the reverse loop in the scroll listener, so it must match the number
     * of entries in tabContentViews or get(i) would go out of range.
     */
    private String[] tabTitles = {"详情", "内容", "机构"};
    /**
     * Filled in bindTabs in the order lesson info, teaching content, institution, so each index
     * equals the matching tab's position.
     */
    private List<LinearLayout> tabContentViews = new ArrayList<>();
    /**
     * Index of the tab last chosen through selectTab; 0 matches the first tab.
     */
    private int currentTab = 0;

    /**
     * Banner height in pixels, measured once after layout; it is 0 before that, so the fade logic
     * is only installed once it is known.
     */
    private int bannerHeight;
    /**
     * True after a finger touches the scroll view, false after a tab is tapped; only when true
     * does scrolling change the tab indicator.
     */
    private boolean isUserScrolling;

    /**
     * Waits for a global layout pass, because the banner's getHeight returns 0 until the view is
     * measured.
     */
    private void initScrollListener() {
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight = banner.getHeight();//这个只能get到高度
                // Unregisters right away so the height is taken once and the scroll listener is
                // installed only once.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
                    if (y <= 0) {  //设置标题的背景颜色
                        rlScrollOneTitle1.setAlpha(1);
                        rlScrollOneTitle2.setAlpha(0);
                    } else if (y < bannerHeight) { //滑动过程中渐变
                        // Fraction of the banner scrolled past: with bannerHeight 600 and y 150,
                        // scale is 0.25, so the second title is at 0.25 alpha and the first at
                        // 0.75.
                        float scale = (float) y / bannerHeight;
                        rlScrollOneTitle2.setAlpha(scale);
                        rlScrollOneTitle1.setAlpha(1 - scale);
                    } else {
                        rlScrollOneTitle2.setAlpha(1);
                        rlScrollOneTitle1.setAlpha(0);
                    }

                    if (isUserScrolling) {
                        // Walks the sections from last to first and picks the first whose top,
                        // minus a 50dp offset, lies above y. If 50dp is 150 px and the tops are 0,
                        // 800 and 1600, then y 900 passes 800 − 150 = 650 and selects tab 1.
                        for (int i = tabTitles.length - 1; i >= 0; i--) {
                            if (y > tabContentViews.get(i).getTop() - DensityUtils.dp2px(CurriculumDetailsActivity.this, 50)) {
                                selectTab(i);
                                break;
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCollected() {
        // The presenter calls this after the course has been marked as collected; the icon
        // switches to the selected drawable.
        ivFavorites.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_deta_tab_collection_sel));
        ToastUtils.show("收藏成功");
    }

    @BindView(R.id.ll_moeny)
    RelativeLayout llMoeny;
    @BindView(R.id.iv_scroll_one_share1)
    ImageView ivScrollOneShare1;
    @BindView(R.id.iv_scroll_one_share2)
    ImageView ivScrollOneShare2;
    @BindView(R.id.iv_scroll_one_back1)
    ImageView ivScrollOneBack1;
    @BindView(R.id.iv_scroll_one_back2)
    ImageView ivScrollOneBack2;

    @OnClick({R.id.iv_scroll_one_share1, R.id.iv_scroll_one_share2, R.id.iv_scroll_one_back1, R.id.iv_scroll_one_back2,
            R.id.ll_collection, 2131362990, R.id.ll_phone, R.id.ll_lesson_lest, 2131362828})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.ll_lesson_lest:
                // Uses courseData, which is assigned in showCourseDetail; "1" is passed as the
                // position argument.
                ActivityNavigator.openSchoolDetailWithPos(this, courseData.institution_id_change.id, "1");
                break;
            case R.id.iv_scroll_one_share1:
            case R.id.iv_scroll_one_share2:
                if (course == null) {
                    break;
                }
                // The dialog is built once and reused, so its share content is fixed from the
                // course as it was at the first tap.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(context);
                    String shareUrl = UrlConfig.frontHost + AppConstants.lessonDetailUrl + course.id;
                    String imageUrl = "";
                    // The image URL stays empty when the course has no banner image field.
                    if (course.banner_img_change != null) {
                        imageUrl = UrlConfig.imageHost + course.banner_img_change;
                    }
                    shareDialog.setShareContent(course.id, course.title, course.institution_id_change.title, imageUrl, shareUrl);
                }
                shareDialog.show();

                break;
            case R.id.iv_scroll_one_back1:
            case R.id.iv_scroll_one_back2:
                finish();
                break;
            case R.id.ll_collection:
                // Fast repeated taps return early so only one collect request is sent.
                if (ClickUtils.isFastClick())
                    return;
                // An empty stored token means no one is logged in, so the login screen opens
                // instead.
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(this);
                    return;
                }
                // The presenter reports the outcome through onCollected or onUncollected.
                courseDetailsPresenter.checkCourseCollected(course.id);
                break;
            case R.id.tv_purchase:
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(this);
                    return;
                }
                if (course == null)
                    return;
                // The third argument is "2" when single_price is exactly the string "0.00" and "1"
                // otherwise; showOrder repeats the same rule.
                orderPresenter.createOrder(course.id, "1", course.single_price.equals("0.00") ? "2" : "1");
                break;
            case R.id.ll_phone:
                //调用系统打电话
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + courseData.institution_id_change.tel));
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
                break;
        }
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_teaching_content)
    LinearLayout llTeachingContent;
    @BindView(R.id.webview_teaching_content)
    WebView webviewTeachingContent;
    @BindView(R.id.ll_lesson_info)
    LinearLayout llLessonInfo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tl_scroll_one_tab)
    TabLayout tlScrollOneTab;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;

    /**
     * Created lazily on the first share tap.
     */
    private ShareDialog shareDialog;
    /**
     * Set in bindTabs; share and purchase return early while it is null.
     */
    private SchoolCourseDetailsModel course;
    private SchoolPresenter courseDetailsPresenter;
    /**
     * Course id from the intent; also used as the browse record's id.
     */
    private String courseId;
    private CartPresenter orderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_details);
        ButterKnife.bind(this);

        // Colors the status bar white with alpha 0; runs only above API 22, where
        // Context.getColor(int) is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getColor(R.color.white), 0);
        }

        // The course id arrives under the extra key "user_id".
        courseId = getIntent().getStringExtra("user_id");
        courseDetailsPresenter = new SchoolPresenter(this);
        // Starts the load whose result comes back through showCourseDetail.
        courseDetailsPresenter.loadCourseDetail(courseId);
        orderPresenter = new CartPresenter(this);

    }

    /**
     * setScrollPosition moves the indicator without going through onTabSelected, so changes driven
     * by scrolling never start a smooth scroll.
     */
    private void selectTab(int i) {
        if (currentTab != i) {
            tlScrollOneTab.setScrollPosition(i, 0, true);
        }
        currentTab = i;
    }

    /**
     * Stores the course, then adds the three tabs and their section views in the same order,
     * because tab position is used as an index into tabContentViews.
     */
    private void bindTabs(SchoolCourseDetailsModel course) {
        this.course = course;
        //根据tabs创建Tab
        TabLayout.Tab t1 = tlScrollOneTab.newTab();
        t1.setText("详情");
        tlScrollOneTab.addTab(t1);

        TabLayout.Tab t2 = tlScrollOneTab.newTab();
        t2.setText("内容");
        tlScrollOneTab.addTab(t2);

        TabLayout.Tab t3 = tlScrollOneTab.newTab();
        t3.setText("机构");
        tlScrollOneTab.addTab(t3);

        tabContentViews.add(llLessonInfo);
        tabContentViews.add(llTeachingContent);
        tabContentViews.add(llMechanismiNtroduce);

        // Must run after tabContentViews is filled, since the scroll listener indexes it.
        initScrollListener();

        // Reads the screen, status bar and tab heights on the first layout pass, then removes
        // itself so it runs only once.
        layoutListener = () -> {
            int screenHeight = getScreenHeight();
            int statusHeight = getStatusBarHeight(this);//状态栏高度
            int bottomHeight = tlScrollOneTab.getHeight();
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        };

        llContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        tlScrollOneTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing the flag stops the scroll listener from moving the indicator while the
                // smooth scroll below is under way.
                isUserScrolling = false;  //很重要,是标志位
                int position = tab.getPosition();
                // Uses the same 50dp offset as the scroll listener, so the scroll position it
                // lands on maps back to this same tab.
                int height = tabContentViews.get(position).getTop() - DensityUtils.dp2px(CurriculumDetailsActivity.this, 50);
                scrollView.smoothScrollTo(0, height);  //切换tab以后滚动到相应位置
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        scrollView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Only touch-down is checked; this marks the scroll as user-driven until a tab is
                // tapped again.
                isUserScrolling = true;
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls
            // normally.
            return false;
        });
    }

    @Override
    public void onOrderError(String code, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showOrder(SchoolOrderModel schoolOrderModel) {
        // Called once the order is created; opens the order page using the same free-or-paid rule
        // as the purchase click.
        ActivityNavigator.openSchoolOrderCommit(this, course.id, course.single_price.equals("0.00") ? "2" : "1");
    }


    private void bindCourseData(SchoolCourseDetailsModel course) {
        tvName.setText(course.title);
        tvAddress.setText(course.institution_id_change.address);
        tvMi.setText("距您" + course.distance);
        // Type "1" shows the self-booking label; any other value parses start_time and end_time as
        // longs and shows them as a range.
        if (course.givelessontype_id.equals("1")) {
            tvSchoolTime.setText("自主预约");
        } else {
            tvSchoolTime.setText(TimeUtils.formatTime(Long.parseLong(course.start_time)) + "~" + TimeUtils.formatTime(Long.parseLong(course.end_time)));
        }
        tvTime.setText("单节课时长 " + course.lessonperiod + "分钟");

        // An empty tag string hides the tag area but keeps its space; otherwise tags are split on
        // "/", so "a/b" yields two chips.
        if (StringUtils.isEmpty(course.lessontags)) {
            tagFlow.setVisibility(View.INVISIBLE);
        } else {
            tagFlow.setVisibility(View.VISIBLE);
            String str = course.lessontags;
            String[] tags = str.split("/");
            List<String> tagList = new ArrayList<>(Arrays.asList(tags));
            tagFlow.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = View.inflate(CurriculumDetailsActivity.this, R.layout.school_lesson_type, null);
                    TextView tv = view.findViewById(R.id.tv_tag);
                    tv.setText(s);
                    return view;
                }
            });
        }

        if (course.institution_id_change != null) {
            tvSchoolName.setText(course.institution_id_change.title);
        }
        // Type "1" hides the total lesson count row; other values show totalclass followed by the
        // lesson unit.
        if (course.allowbuytype_ids.equals("1")) {
            llAllnum.setVisibility(View.GONE);
        } else {
            llAllnum.setVisibility(View.VISIBLE);
            tvAllNum.setText(course.totalclass + "节");
        }
        FontUtils.setDinBold(tvMoney);
        //正价或免费
        if (course.single_price.equals("0.00") || course.total_price.equals("0.00")) {
            if (course.single_price.equals("0.00")) {
                tvMoney.setText(course.total_price);
            } else {
                tvMoney.setText(course.single_price);
            }
        } else {
            tvMoney.setText(course.single_price);
        }


        // Each HTML fragment gets the shared head from StringUtils and loads with about:blank as
        // its base URL.
        String html = "<html>"
                + StringUtils.getHtmlHead()
                + course.lesson_content
                + "</html>";
        webview.loadDataWithBaseURL(
                "about:blank", html, "text/html", "utf-8", null);

        String html2 = "<html>"
                + StringUtils.getHtmlHead()
                + course.teaching_content
                + "</html>";
        webviewTeachingContent.loadDataWithBaseURL(
                "about:blank", html2, "text/html", "utf-8", null);

        String html3 = "<html>"
                + StringUtils.getHtmlHead()
                + course.institution_id_change.insitution_introduce
                + "</html>";

        webviewMechanismiNtroduce.loadDataWithBaseURL("about:blank", html3, "text/html", "utf-8", null);

        List<String> urls = new ArrayList<>();
        // Keeps the URLs in the same order as banner_imgs_change, so a banner position also
        // indexes the model list in the click listener.
        for (SchoolBannerModel sbm : course.banner_imgs_change) {
            urls.add(sbm.image);
        }

        banner.setImageLoader(new ImageLoader());
        banner.setImages(urls);
        banner.setBannerStyle(0);//设置指示器样式
        banner.setIndicatorGravity(6);//设置指示器位置
        //实现图片被点击接口
        banner.setOnBannerListener(position -> {
            // Opens the banner's intro link only when it is non-empty.
            if (StringUtils.isNotEmpty(course.banner_imgs_change.get(position).intro)) {
                ActivityNavigator.openWebUrlWithTitle(this, "", course.banner_imgs_change.get(position).intro);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //判断是否存在
                try {
                    // getChildAt returns null when the page index has no matching dot, and the
                    // catch then absorbs the resulting exception.
                    ImageView imageView = (ImageView) bannerDots.getChildAt(position);
                    imageView.setImageResource(R.drawable.dot_selected);
                    // The chosen dot is highlighted above, and updateDots resets all the others.
                    updateDots(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Creates one dot per image, with the first highlighted, which matches the banner's
        // starting page.
        createDots(urls.size());
        // Pages advance every 4000 ms.
        banner.setDelayTime(4000);
        //开始轮播
        banner.start();
        // The teacher heading and horizontal list are set up only when at least one teacher
        // exists.
        if (course.teacher_ids_change != null && course.teacher_ids_change.size() > 0) {
            tvTeachers.setVisibility(View.VISIBLE);
            rvTeacher.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            TeacherAdapter teachAdapter = new TeacherAdapter(this, course.teacher_ids_change);
            rvTeacher.setAdapter(teachAdapter);

        }

    }

    /**
     * Resets every dot except the one at position to the plain drawable; the caller sets the
     * selected one.
     */
    private void updateDots(int position) {
        int count = bannerDots.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i != position) {
                ((ImageView) bannerDots.getChildAt(i)).setImageResource(R.drawable.dot);
            }
        }
    }

    //创造点
    private void createDots(int n) {
        // One shared params object gives each dot a 5dp right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dp2px(CurriculumDetailsActivity.this, 5);
        // Clears earlier dots so a repeated call does not stack a second set.
        bannerDots.removeAllViews();
        for (int i = 0; i < n; i++) {
            ImageView imageView = new ImageView(CurriculumDetailsActivity.this);
            if (i == 0) {
                imageView.setImageResource(R.drawable.dot_selected);
            } else {
                imageView.setImageResource(R.drawable.dot);
            }
            bannerDots.addView(imageView, params);
        }
    }

    @Override
    public void showCourseDetail(SchoolCourseDetailsModel course) {
        // The content container becomes visible only when data has arrived.
        rlContent.setVisibility(View.VISIBLE);
        // Kept for the phone and lesson-list clicks, which read the institution from it.
        courseData = course;
        bindTabs(course);
        bindCourseData(course);
        // iscollect "1" shows the collected icon; any other value shows the normal one.
        if (course.iscollect.equals("1"))
            ivFavorites.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_deta_tab_collection_sel));
        else
            ivFavorites.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_deta_tab_collection_nor));

        String price;
        // Same price choice as in bindCourseData; the result is stored in the browse record.
        if (course.single_price.equals("0.00") || course.total_price.equals("0.00")) {
            if (course.single_price.equals("0.00")) {
                price = course.total_price;
            } else {
                price = course.single_price;
            }
        } else {
            price = course.single_price;
        }


        // The first banner image becomes the record's thumbnail, or an empty string when there are
        // none.
        if (course.banner_imgs_change != null && course.banner_imgs_change.size() > 0) {
            saveBrowseRecord(new AllBrowseRecordModel(String.valueOf(courseId), "lesson", course.banner_imgs_change.get(0).image, course.title,
                    TimeUtils.getCurrentDate(), course.institution_id_change.address,
                    course.institution_id_change.title, price));
        } else {
            saveBrowseRecord(new AllBrowseRecordModel(String.valueOf(courseId), "lesson", "", course.title,
                    TimeUtils.getCurrentDate(), course.institution_id_change.address,
                    course.institution_id_change.title, price));
        }

    }


    @Override
    public void onUncollected() {
        ToastUtils.show("已取消收藏");
        // Called after collection is removed; restores the normal icon.
        ivFavorites.setImageDrawable(getResources().getDrawable(R.mipmap.ic_course_deta_tab_collection_nor));
    }

    /**
     * Kept in a field so the lambda can remove itself by reference.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Same model as course; assigned before the tabs and data are bound.
     */
    private SchoolCourseDetailsModel courseData;


}
