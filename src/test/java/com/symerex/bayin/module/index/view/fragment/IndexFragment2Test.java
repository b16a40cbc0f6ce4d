/*
 * Hosts the home fragment in a bare FragmentActivity and checks what it loads and where each tap
 * leads. start() fills the shared fields host and root, and every test calls it first. It waits
 * for the scroll view to turn visible before anything is read. The banner's pages are read by
 * reflection because the test has no public accessor for them. Each tap is followed by Screen.next
 * or Screen.nextClass on host to inspect the screen it started, so taps and checks stay in pairs
 * and in order.
 */
package com.symerex.bayin.module.index.view.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.index.view.Screen;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab (MainActivity's first page): what it loads and where its taps lead. */
@RunWith(AppTestRunner.class)
public class IndexFragment2Test {
    /**
     * Set by start(); used as the context whose started intents are inspected.
     */
    private FragmentActivity host;
    /**
     * The fragment's view, from which every widget in the tests is looked up.
     */
    private View root;

    /**
     * Adds the fragment under android.R.id.content and blocks on the scroll view becoming VISIBLE.
     * That visibility is taken as the sign that the home data has arrived and the loading view is
     * gone.
     */
    private void start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexFragment2 home = new IndexFragment2();
        // commitNow runs the transaction synchronously, so getView() on the next line already
        // returns the inflated view instead of null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        root = home.getView();
        Waits.until(() -> root.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
    }

    /** Page I of the banner (the stand-in keeps its pages in "pages"). */
    @SuppressWarnings("unchecked")
    private View bannerPage(int i) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the library has no field of that name,
        // so this helper is tied to BannerViewPager's private layout.
        Field pages = BannerViewPager.class.getDeclaredField("pages");
        pages.setAccessible(true);
        return ((List<View>) pages.get(root.findViewById(R.id.banner))).get(i);
    }

    @Test
    public void loadsBannerTickerAndBothLists() {
        start();
        assertEquals(View.GONE, root.findViewById(R.id.rl_loading).getVisibility());
        // The banner's first child is cast to ViewPager; a different child order would fail here
        // with a ClassCastException.
        ViewPager pages = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());                       // the slides in use
        ViewFlipper ticker = root.findViewById(R.id.view_marquee);
        // Both ticker lines are joined with "|" so that a single assertion checks their text and
        // their order.
        assertEquals("陶笛的起源与发展|如何挑选第一支陶笛", ((TextView) ticker.getChildAt(0)).getText() + "|" + ((TextView) ticker.getChildAt(1)).getText());
        assertTrue(ticker.isFlipping());
        // The replace drops the "|" separators from the joined texts, so only the title characters
        // are compared.
        assertEquals("陶笛专区", Screen.texts(root.findViewById(R.id.tv_title)).replace("|", ""));
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.gridview)).getAdapter().getItemCount());          // 陶笛 courses
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.recyclerView_meiyu)).getAdapter().getItemCount()); // newest articles
    }

    @Test
    public void bannerOpensByItsType() throws Exception {
        start();
        // The three banner pages cover three types in turn, and the extras checked after each tap
        // show which target that type selects.
        Screen.tap(bannerPage(0));                                            // type 3: a course
        Intent course = Screen.next(host);
        assertTrue(course.getComponent().getClassName().endsWith(".CurriculumDetailsActivity"));
        assertEquals("1", course.getStringExtra("user_id"));
        Screen.tap(bannerPage(1));                                            // type 4: a school
        assertTrue(Screen.nextClass(host).endsWith("DetailSchoolActivity"));
        Screen.tap(bannerPage(2));                                            // type 1: a web page
        Intent web = Screen.next(host);
        assertTrue(web.getComponent().getClassName().endsWith("WebUrlTitleActivity"));
        assertTrue(web.getStringExtra("url").endsWith("activity/1.html"));
    }

    @Test
    public void tickerHeadlineOpensItsArticle() {
        start();
        Screen.tap(((ViewFlipper) root.findViewById(R.id.view_marquee)).getChildAt(1));
        Intent web = Screen.next(host);
        assertTrue(web.getComponent().getClassName().endsWith("WebUrlTitleActivity"));
        assertEquals("内容详情", web.getStringExtra("title"));
        // The URL is frontHost + articleDetailUrl + the article id; the second headline expects id
        // "2", so the URL ends in ".../2".
        assertEquals(UrlConfig.frontHost + AppConstants.articleDetailUrl + "2", web.getStringExtra("url"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        start();
        Screen.tap(root.findViewById(R.id.ll_video));
        assertTrue(Screen.nextClass(host).endsWith("VideoTagActivity"));
        Screen.tap(root.findViewById(R.id.ll_qupu));
        assertTrue(Screen.nextClass(host).endsWith("SheetIndexActivity"));
        Screen.tap(root.findViewById(R.id.iv_evaluation));
        Intent test = Screen.next(host);
        assertTrue(test.getComponent().getClassName().endsWith("WebUrlActivity"));
        // title and isMain are joined so that one assertion checks both; isMain is expected as the
        // string "0".
        assertEquals("艺术测评|0", test.getStringExtra("title") + "|" + test.getStringExtra("isMain"));
        Screen.tap(root.findViewById(R.id.ll_more));
        Intent more = Screen.next(host);
        assertTrue(more.getComponent().getClassName().endsWith("CourseNewListActivity"));
        // The more tile passes its section as a serialized ArticlesModel; the title and id 21 must
        // match the 陶笛专区 section shown on the page.
        ArticlesModel major = (ArticlesModel) more.getSerializableExtra("model");
        assertEquals("陶笛专区|21", major.title + "|" + major.id);
        Screen.tap(root.findViewById(R.id.ll_course));
        assertTrue(Screen.nextClass(host).endsWith("LessonAllActivity"));
        // Two different tiles, ll_course and ll_more_zixun, both lead to LessonAllActivity.
        Screen.tap(root.findViewById(R.id.ll_more_zixun));
        assertTrue(Screen.nextClass(host).endsWith("LessonAllActivity"));
    }
}
