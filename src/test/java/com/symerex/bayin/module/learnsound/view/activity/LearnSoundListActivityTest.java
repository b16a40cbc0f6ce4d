/*
 * Checks the school list screen, whose RecyclerView puts a header with a banner and a nested
 * hot-school list above one row per school. open() waits until schoolAdapter holds data. Row
 * indices are then offset by one, so the first school is row 1 and the third school is row 3. The
 * tests tap schools, banner pages and the menu icon, and read the started intent with next(a) to
 * confirm the target screen and its extras.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.index.view.activity.WebUrlTitleActivity;
import com.symerex.bayin.module.school.view.activity.SchoolSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 学府正声: the banner and hot schools over the list of all schools. */
@RunWith(AppTestRunner.class)
public class LearnSoundListActivityTest {

    /**
     * Reads the package-visible field schoolAdapter and waits for a non-empty list, so every test
     * starts with the data loaded.
     */
    private static LearnSoundListActivity open() {
        LearnSoundListActivity a = Robolectric.buildActivity(LearnSoundListActivity.class).setup().get();
        Waits.until(() -> a.schoolAdapter.getDatas().size() > 0);
        return a;
    }

    @Test
    public void hotSchoolsOverAllSchoolsAndATapOpensOne() {
        LearnSoundListActivity a = open();
        assertEquals(3, a.schoolAdapter.getDatas().size());
        // Row 0 of the outer list is the header that holds the hot-school RecyclerView.
        View header = row(a.recyclerView, 0);
        RecyclerView hot = header.findViewById(R.id.recyclerView);
        // The nested list is laid out before its texts are read, so that its rows exist to be
        // read.
        layout(hot);
        List<String> shown = texts(hot);
        // shown.toString() is the failure message, so a failing run prints every text the hot list
        // showed. 清音琴行 must be absent from the hot list even though it is a school.
        assertTrue(shown.toString(), shown.contains("八音艺术学校") && shown.contains("长安乐府") && !shown.contains("清音琴行"));
        View first = row(a.recyclerView, 1);
        assertTrue(texts(first).contains("八音艺术学校"));
        assertTrue(texts(first).contains("陶笛"));                  // its tags
        // Three schools plus the header make row 3 the last school, which proves the full list is
        // not cut short by the hot list.
        assertTrue(texts(row(a.recyclerView, 3)).contains("长安乐府"));   // every school, none hidden by the header
        tap(first);
        Intent opened = next(a);
        assertEquals(SchoolDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("user_id"));
    }

    @Test
    public void bannerAndSearchOpenTheirScreens() {
        LearnSoundListActivity a = open();
        // The banner's first child holds one child view per page, so getChildAt(i) is page i.
        ViewGroup pages = (ViewGroup) ((ViewGroup) row(a.recyclerView, 0).findViewById(R.id.banner)).getChildAt(0);
        tap(pages.getChildAt(0));                                   // type "5": a school
        Intent school = next(a);
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("1", school.getStringExtra("user_id"));
        tap(pages.getChildAt(1));                                   // type "1": a web page
        assertEquals(WebUrlTitleActivity.class.getName(), next(a).getComponent().getClassName());
        tap(a.findViewById(R.id.iv_menu));
        Intent search = next(a);
        assertEquals(SchoolSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen learns which kind of results to show from the "type" extra, here
        // "institution".
        assertEquals("institution", search.getStringExtra("type"));
    }
}
