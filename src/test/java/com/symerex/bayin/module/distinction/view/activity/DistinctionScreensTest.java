/*
 * Covers the exams area: the three tiles on the main screen's exams tab, the sign-up lists paged
 * by major, and the score and video lists filtered through popup menus. list digs the inner
 * RecyclerView out of a RefreshRecyclerView, and waitTitles polls an adapter until its titles
 * joined as "a|b|" match exactly, so order and count both count. Each test starts its own activity
 * and follows taps into the next screen through the started intents. The sign-up test also
 * recreates its activity to check that the list loads again.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.main.view.activity.MainActivity;
import com.symerex.bayin.module.distinction.view.fragment.RegisterDistinctionFragment;
import com.symerex.bayin.opern.model.OpernItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.symerex.bayin.module.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 考级: the exams tab's tiles, sign-up lists per major, scores and videos by major and level. */
@RunWith(AppTestRunner.class)
public class DistinctionScreensTest {

    private static RecyclerView list(View root) {
        // Only views whose recyclerView id is a RefreshRecyclerView work here. The real list is
        // its inner RecyclerView.
        return ((RefreshRecyclerView) root.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** Waits until LIST shows the rows TITLES ("a|b|"). */
    private static void waitTitles(RecyclerView list, String titles) {
        // The cast is unchecked. The rows are read as OpernItem titles, so any list passed here
        // must hold OpernItems.
        RecyclerAdapter<OpernItem> adapter = (RecyclerAdapter<OpernItem>) list.getAdapter();
        Waits.until(() -> {
            StringBuilder sb = new StringBuilder();
            for (OpernItem i : adapter.getDatas()) sb.append(i.title).append('|');
            // An exact string match fails on extra, missing or reordered rows, not only on wrong
            // titles.
            return titles.equals(sb.toString());
        });
    }

    @Test
    public void examsTabTilesOpenTheThreeLists() {
        // MainActivity's fragments are scanned for the exams fragment. If none is attached, tab
        // stays null and the first findViewById throws.
        MainActivity main = start(MainActivity.class, new Intent());
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterDistinctionFragment) tab = f.getView();
        }
        tap(tab.findViewById(R.id.ll_video));
        // started comes from ShopScreens. Each tile's intent is checked by its target class name.
        assertEquals(DisVideoListActivity.class.getName(), started(main).getComponent().getClassName());
        tap(tab.findViewById(R.id.ll_image));
        assertEquals(DisScoreListActivity.class.getName(), started(main).getComponent().getClassName());
        tap(tab.findViewById(R.id.ll_msg));
        assertEquals(DisMsgListActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void signUpsListPerMajorAndOnlyOpenOnesOpenTheForm() {
        // The activity is built through a kept controller so the same instance can be recreated at
        // the end.
        ActivityController<DisMsgListActivity> c = Robolectric.buildActivity(DisMsgListActivity.class).setup();
        DisMsgListActivity a = c.get();
        SlidingTabLayout tabs = a.findViewById(R.id.tl_tab);
        // The tab count comes from the server's majors, so the wait covers their loading.
        Waits.until(() -> tabs.getTabCount() == 2);
        assertEquals("陶笛|古筝", tabs.getTitleView(0).getText() + "|" + tabs.getTitleView(1).getText());
        // The first ViewPager child is the first major's page, here the 陶笛 list.
        RecyclerView rows = list(((ViewPager) a.findViewById(R.id.view_pager)).getChildAt(0));
        waitTitles(rows, "2025年春季陶笛考级报名|2023年冬季陶笛考级报名|");
        View expired = row(rows, 1);
        // Row 1 is the past sign-up. Its closed marker is visible, and a tap on it only shows the
        // 报名时间已截止 toast.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_jiezhi).getVisibility());
        tap(expired);
        waitToast("报名时间已截止");
        tap(row(rows, 0));
        Intent form = started(a);
        assertEquals("考级报名", form.getStringExtra("title"));
        // An open sign-up starts a titled page whose url ends with that entry's id.
        assertEquals(true, form.getStringExtra("url").endsWith("?id=1"));
        c.recreate();                                                   // as after the process was restored
        // After recreate the old views are gone, so the list is found again through the new
        // activity's first fragment, and it must load the same two rows.
        waitTitles(list(c.get().getSupportFragmentManager().getFragments().get(0).getView()), "2025年春季陶笛考级报名|2023年冬季陶笛考级报名|");
    }

    @Test
    public void scoresFilterByMajorAndLevelAndOpenTheirPages() {
        DisScoreListActivity a = start(DisScoreListActivity.class, new Intent());
        RecyclerView rows = list(a.getWindow().getDecorView());
        waitTitles(rows, "小星星|欢乐颂|");
        // The screen starts on the first major and first level, which here list two scores.
        assertEquals("陶笛|一级", text(a, R.id.tv_major) + "|" + text(a, R.id.tv_grade));
        tap(a, R.id.ll_grade);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View levels = menu.getContentView();
        // The popup's content has a container as first child, and its second child is the second
        // level. Picking it leaves one score.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) levels).getChildAt(0)).getChildAt(1));
        waitTitles(rows, "故乡的原风景|");
        tap(row(rows, 0));
        ScoreDetailsActivity sheet = next(a, ScoreDetailsActivity.class);
        assertEquals("故乡的原风景", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        ViewPager pages = sheet.findViewById(R.id.preview_pager);
        // The details screen's pager is filled asynchronously, and the wait requires one page for
        // this score.
        Waits.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
    }

    @Test
    public void videosListAndOpenThePlayer() {
        DisVideoListActivity a = start(DisVideoListActivity.class, new Intent());
        RecyclerView rows = list(a.getWindow().getDecorView());
        waitTitles(rows, "一级示范《小星星》|");
        tap(a, R.id.ll_major);
        View majors = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The major popup has the same layout as the level popup: first child, then its second
        // entry. Picking the other major swaps the one video.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) majors).getChildAt(0)).getChildAt(1));
        waitTitles(rows, "一级示范《渔舟唱晚》|");
        tap(row(rows, 0));
        DisVideoDetailActivity player = next(a, DisVideoDetailActivity.class);
        // The player receives the tapped row's OpernItem whole, as the serializable "model" extra.
        assertEquals("一级示范《渔舟唱晚》", ((OpernItem) player.getIntent().getSerializableExtra("model")).title);
    }
}
