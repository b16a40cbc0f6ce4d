/*
 * Drives SchoolPresenter through its two view interfaces and checks what each callback receives.
 * Each callback appends a one-line summary to the shared list got. The helper sent runs one load
 * call and returns the first entry that call adds, so each load is checked in turn against a
 * single expected string.
 */
package com.symerex.bayin.feature.school.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.index.model.IndexListCmsModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;
import com.symerex.bayin.module.school.model.MiddleSchoolDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SchoolPresenterTest {

    /**
     * Holds the summaries from every callback of both views, in arrival order. The list is shared
     * by the two presenters in the one test and never cleared, so sent works by index instead.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Notes the size n before the call, runs the call, waits until the list has grown past n and
     * returns the entry at index n. For example, with 2 entries stored it returns the third, at
     * index 2.
     */
    private Object sent(Runnable call) {
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }

    @Test
    public void schoolListsSearchAndHomePage() {
        SchoolPresenter list = new SchoolPresenter(new SchoolPresenter.CmsListView() {
            public void showList(IndexListCmsModel data, int hasMore) { got.add(data.data.size() + " " + data.data.get(0).title + "/" + hasMore); }
            public void showLearnSound(LearnSoundModel data) { got.add(data.institutions_recomment.size() + " " + data.banners.banner_imgs_change.size()); }
        });
        // Summaries read as a count, then a title or a second count, with hasMore after the slash
        // where present. Here the first pair is two recommended institutions and two banner
        // images.
        assertEquals("2 2", sent(list::loadLearnSound));
        assertEquals("3 八音艺术学校/0", sent(() -> list.loadIndexList(1)));
        assertEquals("1 长安乐府/0", sent(() -> list.loadFilteredList(1, "长安")));

        SchoolPresenter home = new SchoolPresenter(new SchoolPresenter.MiddleSchoolView() {
            public void showMiddleSchoolDetail(MiddleSchoolDetailModel m) { got.add(m.storeInfo.merchants_name + " " + m.storeInfo.merchants_tag.length + " " + m.bannerList.size()); }
            public void showVideoList(List<LearnSoundModel.VideoModel> videos) { got.add(videos.size() + " " + videos.get(0).course_title); }
            public void showShare(ShareModel data) { got.add(data.title); }
        });
        assertEquals("八音艺术学校 2 2", sent(() -> home.loadMiddleSchoolDetail("1")));
        assertEquals("4 陶笛基础指法", sent(() -> home.loadVideoList("1")));
        assertEquals("清音琴行", sent(() -> home.loadShareInfo("2")));
    }
}
