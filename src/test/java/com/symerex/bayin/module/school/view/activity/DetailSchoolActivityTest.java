/*
 * Opens the institution detail screen under Robolectric, waits for its content, lays it out and
 * checks its three tabs, its share button and back. open() passes the institution id in user_id
 * and an optional tab index in pos. The tests find the details, courses and honors fragments by
 * type, catch started intents with next(), and check that a recreated screen still shows all three
 * tabs' data. Layout comes after loading because pagers and lists only build pages and rows once
 * measured.
 */
package com.symerex.bayin.module.school.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.cache.BrowseRecordManager;
import com.symerex.bayin.common.model.AllBrowseRecordModel;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayin.module.index.view.activity.WebUrlTitleActivity;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.view.fragment.SchoolDetailsFragment;
import com.symerex.bayin.module.school.view.fragment.SchoolHonorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 机构详情: the three tabs over one institution, its share and back. */
@RunWith(AppTestRunner.class)
public class DetailSchoolActivityTest {

    /** The screen as openSchoolDetailWithPos opens it, once the institution has loaded. */
    static DetailSchoolActivity open(String id, String pos) {
        // The id goes in user_id and the optional tab index, as a string, in pos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSchoolActivity.class).putExtra("user_id", id);
        if (pos != null) intent.putExtra("pos", pos);
        DetailSchoolActivity a = Robolectric.buildActivity(DetailSchoolActivity.class, intent).setup().get();
        // rlContent turns visible once the institution has loaded; before that the tabs hold no
        // data.
        Waits.until(() -> a.rlContent.getVisibility() == View.VISIBLE);
        layout(a);
        return a;
    }

    @Test
    public void opensOnTheGivenTabAndKeepsABrowseRecord() {
        DetailSchoolActivity a = open("3", "1");
        assertEquals(Arrays.asList("详情", "课程", "荣誉"), Arrays.asList(a.tlScrollOneTab.getTitleView(0).getText().toString(),
                a.tlScrollOneTab.getTitleView(1).getText().toString(), a.tlScrollOneTab.getTitleView(2).getText().toString()));
        // pos "1" selects the second tab, the courses tab.
        assertEquals(1, a.nsvScrollOneVp.getCurrentItem());
        boolean saved = false;
        // Opening the screen should have stored a browse record of type mechanism with this
        // institution's id and title.
        for (AllBrowseRecordModel r : BrowseRecordManager.getInstance().getAll()) {
            saved |= "3".equals(r.recore_id) && "mechanism".equals(r.type) && "长安乐府".equals(r.title);
        }
        assertTrue(saved);
    }

    @Test
    public void detailsTabShowsTheInstitutionDialsAndOpensBannerLinks() {
        DetailSchoolActivity a = open("1", null);
        View details = fragment(a, SchoolDetailsFragment.class).getView();
        assertEquals("八音艺术学校", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("北京市东城区王府井大街1号", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        tap(details.findViewById(R.id.tv_phone));
        // next() takes the started intent off the queue, so each later call only sees what was
        // started after it.
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getDataString());
        // the second banner picture has a link; the first has none
        ViewGroup pages = (ViewGroup) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0);
        tap(pages.getChildAt(0));
        // Null here because the dial intent was already taken above, so this shows the link-less
        // picture started nothing.
        assertEquals(null, next(a));
        tap(pages.getChildAt(1));
        Intent web = next(a);
        assertEquals(WebUrlTitleActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("school/1.html"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void coursesTabListsTheInstitutionsLessonsAndOpensOne() {
        DetailSchoolActivity a = open("1", "1");
        RefreshRecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerAdapter<SchoolCourseListModel> adapter = (RecyclerAdapter<SchoolCourseListModel>) list.getRecyclerView().getAdapter();
        // The course list fills on its own after the screen has loaded, so the wait is on the
        // adapter's data.
        Waits.until(() -> adapter.getDatas().size() > 0);
        assertEquals(1, adapter.getDatas().size());
        assertEquals("陶笛零基础入门", adapter.getDatas().get(0).title);
        // row() lays the RecyclerView out first; without that no view holder would exist for
        // position 0.
        View row = row(list, 0);
        assertEquals("陶笛零基础入门", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        tap(row);
        Intent opened = next(a);
        assertEquals(CurriculumDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The course id travels in the user_id extra.
        assertEquals("1", opened.getStringExtra("user_id"));
    }

    @Test
    public void honorsTabShowsTheHonorsOrTheEmptyPicture() {
        View honors = fragment(open("1", "2"), SchoolHonorFragment.class).getView();
        assertEquals(View.VISIBLE, honors.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.GONE, honors.findViewById(R.id.empty).getVisibility());
        // Institution 2 has no honors, so the empty picture with the no_zixun text shows instead
        // of the content.
        View none = fragment(open("2", "2"), SchoolHonorFragment.class).getView();
        assertEquals(View.GONE, none.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_zixun),
                ((TextView) none.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecreatedScreenStillShowsTheInstitutionItsCoursesAndHonors() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSchoolActivity.class).putExtra("user_id", "1");
        ActivityController<DetailSchoolActivity> controller = Robolectric.buildActivity(DetailSchoolActivity.class, intent).setup();
        Waits.until(() -> controller.get().rlContent.getVisibility() == View.VISIBLE);
        // recreate() destroys and rebuilds the activity; the new instance is waited for the same
        // way before it is read.
        controller.recreate();
        DetailSchoolActivity a = controller.get();
        Waits.until(() -> a.rlContent.getVisibility() == View.VISIBLE);
        layout(a);
        View details = fragment(a, SchoolDetailsFragment.class).getView();
        assertEquals("八音艺术学校", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        RecyclerAdapter<SchoolCourseListModel> adapter = (RecyclerAdapter<SchoolCourseListModel>)
                ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        Waits.until(() -> adapter.getDatas().size() > 0);
        assertEquals("陶笛零基础入门", adapter.getDatas().get(0).title);
        assertEquals(View.VISIBLE, fragment(a, SchoolHonorFragment.class).getView().findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void shareOpensTheShareDialogAndBackCloses() {
        DetailSchoolActivity a = open("1", null);
        tap(a.ivScrollOneShare1);
        assertTrue(shownDialog() instanceof ShareDialog);
        shownDialog().dismiss();
        tap(a.ivScrollOneBack2);
        // The back icon must finish the screen.
        assertTrue(a.isFinishing());
    }
}
