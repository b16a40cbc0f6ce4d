/*
 * Exercises the learn-section presenters through anonymous or lambda views: index, art learning,
 * news, CMS articles, sheets and sheet search. Each callback pushes a value or summary into got,
 * and sent returns the first value a call adds. The CMS presenter cms is a field, so each test
 * builds it against its own got list. One test signs in to like and unlike an article. Another
 * runs without a login and waits for the failure toasts.
 */
package com.symerex.bayin.learn.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.model.IndexModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.model.SheetDetailsModel;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.learnsound.model.Cat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class LearnPresentersTest {

    private final List<Object> got = new ArrayList<>();

    private Object sent(Runnable call) {
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }

    /**
     * Waits until the latest toast equals the given text exactly; a toast with the same text shown
     * earlier would also satisfy it.
     */
    private static void waitToast(String text) {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The like callbacks add the plain strings "liked" or "unliked" instead of a model, so
     * toggleLike results are compared as strings.
     */
    private final IndexCmsPresenter cms = new IndexCmsPresenter(new IndexCmsPresenter.IndexCmsView() {
        public void showCms(IndexCmsModel model) { got.add(model); }
        public void showShare(ShareModel model) { got.add(model); }
        public void onLiked() { got.add("liked"); }
        public void onUnliked() { got.add("unliked"); }
    });

    @Test
    public void articlesReachTheirViews() {
        // Casting the method reference got::add gives it IndexView as its target type, which picks
        // the constructor that takes that interface.
        IndexModel home = (IndexModel) sent(() -> new IndexPresenter((IndexPresenter.IndexView) got::add).loadIndex());
        assertEquals(3, home.banners.banner_imgs_change.size());
        ArtLearnPresenter art = new ArtLearnPresenter(new ArtLearnPresenter.ArtLearnView() {
            public void showCats(List<Cat> cats) { got.add(cats); }
            public void showArtList(List<ArtLiarnModel> list, int hasNext) { got.add(list.get(0).title + "/" + list.size() + "/" + hasNext); }
        });
        assertEquals("艺考资讯", ((List<Cat>) sent(art::loadCats)).get(0).title);
        assertEquals("如何挑选第一支陶笛/2/0", sent(() -> art.loadArtList("2", 1)));
        IndexPresenter news = new IndexPresenter(new IndexPresenter.IndexListView() {
            public void showNews(List<IndexCmsModel> list, int hasMore) { got.add(list.get(0).title); }
            public void showError() { got.add("error"); }
        });
        assertEquals("气息练习的五个方法", sent(() -> news.loadNews(1, "3")));
        assertEquals("陶笛的起源与发展", ((ShareModel) sent(() -> cms.loadShare("1"))).title);
    }

    /**
     * Loads the article and returns article_like and like_count as "like/count", for example
     * "0/12".
     */
    private String likeState(String id) {
        IndexCmsModel m = (IndexCmsModel) sent(() -> cms.loadCms(id));
        return m.article_like + "/" + m.like_count;
    }

    @Test
    public void aLikeCountsOnceAndIsTakenBack() {
        TestLogin.login("13900000401");
        String before = likeState("4");
        // The count is read from the first load because it is not fixed; substring(2) skips the
        // "0/" prefix and works only while article_like is one character.
        int likes = Integer.parseInt(before.substring(2));
        assertEquals("0/" + likes, before);
        // As the asserts show, toggleLike with 2 is answered by onUnliked and leaves the article
        // at 1 with the count one higher. toggleLike with 1 is answered by onLiked and brings back
        // the starting state.
        assertEquals("unliked", sent(() -> cms.toggleLike("4", 2)));
        assertEquals("1/" + (likes + 1), likeState("4"));
        assertEquals("liked", sent(() -> cms.toggleLike("4", 1)));
        assertEquals(before, likeState("4"));
    }

    @Test
    public void failuresAreToasted() {
        // No login happens in this test, so the like request ends in a toast; ids 999 and 99 are
        // expected to be unknown and to toast as well.
        cms.toggleLike("4", 2);
        waitToast("请先登录");
        cms.loadCms("999");
        waitToast("文章不存在");
        new SheetPresenter((SheetPresenter.SheetDetailView) got::add).loadSheetDetail("99");
        waitToast("曲谱不存在");
    }

    @Test
    public void sheetsByCategoryDetailAndSearch() {
        SheetPresenter sheets = new SheetPresenter(new SheetPresenter.SheetListView() {
            public void showSheetPage(List<SheetMusicModel> list, int hasNext) { got.add(list.size() + "/" + hasNext); }
            public void showSheets(List<SheetMusicModel> list) { got.add(list.get(1).opern_category_name); }
        });
        // The showSheets summary is the category name of the second sheet, so that list needs at
        // least two entries.
        assertEquals("古筝曲谱", sent(sheets::loadSheets));
        assertEquals("3/0", sent(() -> sheets.loadSheetPage("1", 1)));
        // Sheet 1 is expected to have two entries in opern_url.
        SheetDetailsModel detail = (SheetDetailsModel) sent(() -> new SheetPresenter((SheetPresenter.SheetDetailView) got::add).loadSheetDetail("1"));
        assertEquals("天空之城/2", detail.opern_name + "/" + detail.opern_url.size());
        // The view of SheetSearchPresenter is given as a lambda, so it has a single method taking
        // (list, hasNext).
        SheetSearchPresenter search = new SheetSearchPresenter((list, hasNext) -> got.add(list.get(0).opern_name));
        assertEquals("渔舟唱晚", sent(() -> search.loadSearchPage("渔舟", 1)));
    }
}
