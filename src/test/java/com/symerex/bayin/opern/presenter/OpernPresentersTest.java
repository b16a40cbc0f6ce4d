/*
 * Checks the score presenters (filters, pages, detail and recommendations) by collecting every
 * view callback into one list. Lists are logged as space-joined titles, followed by a slash and
 * the page state when the callback has one.
 */
package com.symerex.bayin.opern.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.Waits;
import com.symerex.bayin.opern.model.OpernItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class OpernPresentersTest {

    private final List<Object> got = new ArrayList<>();

    /**
     * Notes the size before the call, so index n is the first entry this call adds even though
     * earlier results stay in the list. If a call adds two entries, the later one is not returned.
     */
    private Object sent(Runnable call) {
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }

    private static String titles(List<OpernItem> items) {
        StringBuilder b = new StringBuilder();
        for (OpernItem i : items) b.append(i.title).append(' ');
        // trim drops the space after the last title; an empty list gives "".
        return b.toString().trim();
    }

    private final OpernListPresenter.OpernListView pages = new OpernListPresenter.OpernListView() {
        // Shared by both tests. A failed page is logged as "error" so that sent can return it.
        public void showList(List<OpernItem> data, int state) { got.add(titles(data) + "/" + state); }
        public void showError() { got.add("error"); }
    };

    @Test
    public void filtersScoresVideosAndPages() {
        OpernListPresenter filters = new OpernListPresenter(new OpernListPresenter.OpernView() {
            public void showHot(List<OpernItem> hot) { got.add(titles(hot)); }
            public void showRecommend(List<OpernItem> recommend) { got.add(titles(recommend)); }
            public void showMore(List<OpernItem> list, int hasNext) { got.add(titles(list) + "/" + hasNext); }
            public void showError() { got.add("error"); }
        });
        assertEquals("陶笛 古筝", sent(filters::loadFavorites));
        assertEquals("一级 二级 三级", sent(filters::loadRecommend));
        assertEquals("二级示范《故乡的原风景》/0", sent(() -> filters.loadMore(1, "21", "2")));
        assertEquals("小星星 欢乐颂/0", sent(() -> new OpernListPresenter(pages).loadPage(1, "21", "1")));
        // got::add is the detail view here, so the entry is the OpernItem itself, cast back for
        // the checks below.
        OpernItem score = (OpernItem) sent(() -> new OpernDetailPresenter(got::add).loadDetail("2"));
        // Expects score "2" to be 欢乐颂 with two images.
        assertEquals("欢乐颂/2", score.title + "/" + score.images.size());
        assertEquals("陶笛 古筝", sent(() -> new RecommendPresenter(list -> got.add(titles(list))).loadRecommend()));
    }

    @Test
    public void failuresReachTheViews() {
        assertEquals("error", sent(() -> new OpernListPresenter(pages).loadPage(1, "99", "1")));
        // On failure the detail view gets nothing, so the test cannot use sent and waits on the
        // toast instead.
        new OpernDetailPresenter(got::add).loadDetail("99");
        Waits.until(() -> "曲谱不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
