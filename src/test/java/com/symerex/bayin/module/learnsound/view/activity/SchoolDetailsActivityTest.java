/*
 * Opens the school details screen with a user_id extra and checks its three tabs, the details
 * fragment, the course list, the club fragment, a browse record, recreation, share and back.
 * open() waits until rlContent is VISIBLE and lays out the screen, so that fragments found with
 * fragment() already have views. Ids "1", "2" and "3" give different data: "1" has clubs and
 * courses, while "2" shows the empty club picture. The recreation test works through its
 * ActivityController, because recreate() replaces the activity instance it holds.
 */
package com.symerex.bayin.module.learnsound.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.learnsound.view.fragment.SchoolImgViewFragment;
import com.symerex.bayin.module.learnsound.view.fragment.learnDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 学府详情: details, courses and clubs of one school. */
@RunWith(AppTestRunner.class)
public class SchoolDetailsActivityTest {

    /**
     * rlContent turning VISIBLE marks the end of loading; layout(a) then lets the pager's
     * fragments create their views.
     */
    static SchoolDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class).putExtra("user_id", id);
        SchoolDetailsActivity a = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup().get();
        Waits.until(() -> a.rlContent.getVisibility() == View.VISIBLE);
        layout(a);
        return a;
    }

    @Test
    public void showsTheSchoolInThreeTabsAndKeepsABrowseRecord() {
        SchoolDetailsActivity a = open("1");
        // The three tab titles are compared as one list, so both their text and their order are
        // checked.
        assertEquals(Arrays.asList("详情", "精品课程", "学校社团"), Arrays.asList(a.tlScrollOneTab.getTitleView(0).getText().toString(),
                a.tlScrollOneTab.getTitleView(1).getText().toString(), a.tlScrollOneTab.getTitleView(2).getText().toString()));
        View details = fragment(a, learnDetailsFragment.class).getView();
        assertEquals("八音艺术学校", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("陶笛", "葫芦丝"), texts(details.findViewById(R.id.tag_flow)));
        tap(details.findViewById(R.id.tv_phone));
        // The phone row starts an intent whose data is a tel: URI built from the school's number.
        assertEquals("tel:010-12345678", next(a).getDataString());
        boolean saved = false;
        // |= ORs over all records, so saved becomes true if any record, even a duplicate, has id
        // "1" and type "school".
        for (AllBrowseRecordModel r : BrowseRecordManager.getInstance().getAll()) saved |= "1".equals(r.recore_id) && "school".equals(r.type);
        assertTrue(saved);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void coursesTabListsTheSchoolsCoursesAndOpensOne() {
        SchoolDetailsActivity a = open("1");
        RefreshRecyclerView list = a.findViewById(R.id.recyclerView);
        // The course list's adapter is cast to RecyclerAdapter<?> so that its data size can be
        // polled until the courses arrive.
        RecyclerAdapter<?> adapter = (RecyclerAdapter<?>) list.getRecyclerView().getAdapter();
        Waits.until(() -> adapter.getDatas().size() > 0);
        View row = row(list, 0);
        assertTrue(texts(row).contains("陶笛零基础入门"));
        tap(row);
        Intent opened = next(a);
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("user_id"));
    }

    @Test
    public void clubsTabShowsTheClubsOrTheEmptyPicture() {
        // ll_content and empty are expected to have opposite visibility: school "1" shows its
        // clubs, and school "2" shows only the empty picture.
        View clubs = fragment(open("1"), SchoolImgViewFragment.class).getView();
        assertEquals(View.VISIBLE, clubs.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.GONE, clubs.findViewById(R.id.empty).getVisibility());
        View none = fragment(open("2"), SchoolImgViewFragment.class).getView();
        assertEquals(View.GONE, none.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void aRecreatedScreenStillShowsTheSchool() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class).putExtra("user_id", "1");
        ActivityController<SchoolDetailsActivity> controller = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup();
        Waits.until(() -> controller.get().rlContent.getVisibility() == View.VISIBLE);
        layout(controller.get());
        // recreate() destroys the activity and builds a new one inside the controller, so the
        // instance must be read again from controller.get().
        controller.recreate();
        SchoolDetailsActivity a = controller.get();
        // The new instance loads its data again, so the test waits a second time before looking up
        // its fragments.
        Waits.until(() -> a.rlContent.getVisibility() == View.VISIBLE);
        layout(a);
        View details = fragment(a, learnDetailsFragment.class).getView();
        assertEquals("八音艺术学校", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        View clubs = fragment(a, SchoolImgViewFragment.class).getView();
        assertEquals(View.VISIBLE, clubs.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void shareAndBack() {
        SchoolDetailsActivity a = open("3");
        tap(a.findViewById(R.id.iv_scroll_one_share2));
        assertTrue(shownDialog() instanceof ShareDialog);
        // The dialog is dismissed before the back icon is tapped.
        shownDialog().dismiss();
        tap(a.findViewById(R.id.iv_scroll_one_back1));
        // isFinishing() being true shows that the back icon called finish() on the activity.
        assertTrue(a.isFinishing());
    }
}
