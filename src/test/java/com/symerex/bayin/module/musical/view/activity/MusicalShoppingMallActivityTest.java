/*
 * Checks the instrument mall screen: its tabs are built from the store's channels, with 推荐 first.
 * start() fills the field mall and waits for three tabs. list(tab) reaches a tab fragment's inner
 * RecyclerView through mall.fragments. open(view, extra) taps a view and reduces the started
 * intent to "ShortClassName:extraValue", so that one string comparison checks both. The tests
 * cover the recommend rows, the tag popup that moves the pager, liking as a visitor and after
 * TestLogin.login, and a channel tab's header and paged products.
 */
package com.symerex.bayin.module.musical.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.feature.shop.model.ArticleListModel;
import com.symerex.bayin.module.index.view.Screen;
import com.symerex.bayin.module.musical.view.fragment.MusicalListFragment;
import com.symerex.bayin.module.musical.view.fragment.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 乐器商城: tabs from the store's channels, the 推荐 tab (sections, articles, likes) and a channel tab (header, products). */
@RunWith(AppTestRunner.class)
public class MusicalShoppingMallActivityTest {
    /**
     * Set by start(); every other helper reads it, so start() must run first.
     */
    private MusicalShoppingMallActivity mall;

    private void start() {
        mall = Robolectric.buildActivity(MusicalShoppingMallActivity.class).setup().get();
        SlidingTabLayout tabs = mall.findViewById(R.id.tab_layout);
        // Three tabs (推荐 plus two channels) is the sign that the channel list has loaded.
        Waits.until(() -> tabs.getTabCount() == 3);
    }

    private RecyclerView list(int tab) {
        // The fragment's view must already exist; RefreshRecyclerView wraps the RecyclerView that
        // is returned.
        return ((RefreshRecyclerView) mall.fragments.get(tab).getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** Taps V; the screen it opened and its extra EXTRA, as "Screen:value". */
    private String open(View v, String extra) {
        Screen.tap(v);
        Intent next = Screen.next(mall);
        // The greedy ".*\\." removes everything up to the last dot, so "a.b.ShopDetailActivity"
        // becomes "ShopDetailActivity"; a missing extra yields ":null".
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + ":" + next.getStringExtra(extra);
    }

    @Test
    public void tabsComeFromTheStoreChannelsAndSearchIsForTheStore() {
        start();
        SlidingTabLayout tabs = mall.findViewById(R.id.tab_layout);
        assertEquals("推荐|陶笛|古筝", tabs.getTitleView(0).getText() + "|" + tabs.getTitleView(1).getText() + "|" + tabs.getTitleView(2).getText());
        // Tab 0 is RecommendFragment and channel tab 2 is MusicalListFragment.
        assertTrue(mall.fragments.get(0) instanceof RecommendFragment && mall.fragments.get(2) instanceof MusicalListFragment);
        // The search icon passes type "store", so the shared search screen searches the store.
        assertEquals("SchoolSearchActivity:store", open(mall.findViewById(R.id.iv_menu), "type"));
    }

    @Test
    public void recommendTabOpensSectionsAndArticles() {
        start();
        RecyclerView rv = list(0);
        // More than five items means rows 1 to 5, used below, all exist in the adapter.
        Waits.until(() -> rv.getAdapter().getItemCount() > 5);
        // Rows 1 to 4 are different section types, and each opens a different screen with its own
        // id extra.
        assertEquals("ShopDetailActivity:2", open(Screen.row(rv, 1).findViewById(R.id.iv_image), "user_id"));
        assertEquals("ShopStoreDetailActivity:1", open(Screen.row(rv, 2).findViewById(R.id.riv_sup1), "user_id"));
        assertEquals("DiaryDetailActivity:1", open(Screen.row(rv, 3).findViewById(R.id.riv_diary), "artcile_id"));
        assertTrue(Screen.texts(Screen.row(rv, 4)).contains("我的陶笛入门日记"));
        assertEquals("DiaryDetailActivity:1", open(Screen.row(rv, 4), "artcile_id"));
    }

    @Test
    public void theTagSelectorOffersTheChannelsAndMovesToTheTappedOne() {
        start();
        Screen.tap(mall.findViewById(R.id.rv_tag));
        // The tag selector is shown as a popup whose content view is a RecyclerView of tag groups.
        RecyclerView groups = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TagFlowLayout tags = Screen.row(groups, 0).findViewById(R.id.fl_content);
        // The joined tag texts end with "|", so the string includes the trailing separator.
        assertEquals("陶笛|古筝|", Screen.texts(tags));
        // Tag 1 (古筝) moves the pager to page 2, because page 0 is 推荐 and the channels start at
        // page 1.
        Screen.tap(tags.getChildAt(1));
        assertEquals(2, ((ViewPager) mall.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void likingAnArticleCountsAndTakesBack() {
        start();
        RecyclerView rv = list(0);
        Waits.until(() -> rv.getAdapter().getItemCount() > 5);
        // A visitor's like only produces a toast; the test does not check its text.
        Screen.tap(Screen.row(rv, 5).findViewById(R.id.ll_like));             // a visitor cannot like
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);

        TestLogin.login("13900030001");
        @SuppressWarnings("unchecked")
        ArticleListModel.ArticleItem item = ((RecyclerAdapter<ArticleListModel.ArticleItem>) rv.getAdapter()).getDatas().get(5);
        // like_count is parsed as an integer; for example, "12" means the row must show 13 after
        // the like.
        int likes = Integer.parseInt(item.like_count);
        Screen.tap(Screen.row(rv, 5).findViewById(R.id.ll_like));
        Waits.until(() -> "1".equals(item.is_like));
        assertTrue(Screen.texts(Screen.row(rv, 5)).contains(String.valueOf(likes + 1)));
        // A second tap undoes the like, and like_count must return to the exact original string.
        Screen.tap(Screen.row(rv, 5).findViewById(R.id.ll_like));
        Waits.until(() -> "0".equals(item.is_like));
        assertEquals(String.valueOf(likes), item.like_count);
    }

    @Test
    public void channelTabShowsItsHeaderAndProducts() {
        start();
        RecyclerView rv = list(1);
        Waits.until(() -> rv.getAdapter().getItemCount() == 4);               // header, a page of 2 products, footer
        Screen.row(rv, 3);                                                    // the footer asks for the next page
        Waits.until(() -> rv.getAdapter().getItemCount() == 5);
        // The header row joins the channel title, its subtitle and then the first product names,
        // separated by "|".
        assertTrue(Screen.texts(Screen.row(rv, 0)).startsWith("陶笛专区|十二孔、六孔陶笛与配件|十二孔中音C调陶笛|"));
        assertEquals("ShopDetailActivity:2", open(Screen.row(rv, 0).findViewById(R.id.rl_shop2), "user_id"));
        // A product row shows the name, then the price split as "￥" and "299.00", then the old
        // price "￥399.00".
        assertTrue(Screen.texts(Screen.row(rv, 1)).startsWith("十二孔中音C调陶笛|￥|299.00|￥399.00|"));
        assertEquals("ShopDetailActivity:1", open(Screen.row(rv, 1), "user_id"));
    }
}
