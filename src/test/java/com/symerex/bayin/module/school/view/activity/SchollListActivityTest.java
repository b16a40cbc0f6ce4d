/*
 * Drives the institution list screen through Robolectric against the app's test backend. It checks
 * the city and institutions shown on start, how the city picker and its confirm prompt change the
 * list, the fallback when a city has none, the two filter tabs, and the hand-off to the search and
 * detail screens. Most tests start from open(), which sets up the activity and waits for the list,
 * the city name and the area list, because all three arrive asynchronously. The helpers titles,
 * city and baseDialog read the adapter's models, the city label and the currently showing dialog
 * fragment, so assertions compare what the screen holds.
 */
package com.symerex.bayin.module.school.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.school.model.SchoolListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 机构列表: institutions of a city, the city picker, the filter tabs, search and detail. */
@RunWith(AppTestRunner.class)
public class SchollListActivityTest {

    /**
     * Tapping a tab or the picker before the areas or the list have loaded would race the first
     * requests, so open() waits until all three are present.
     */
    private static SchollListActivity open() {
        SchollListActivity a = Robolectric.buildActivity(SchollListActivity.class).setup().get();
        Waits.until(() -> a.adapter.getDatas().size() > 0 && a.cityName != null && a.areas.size() > 0);
        return a;
    }

    /**
     * Titles are collected in adapter order, so comparing them with Arrays.asList also checks
     * ordering, and an empty adapter gives an empty list.
     */
    private static List<String> titles(SchollListActivity a) {
        List<String> out = new ArrayList<>();
        for (SchoolListModel s : a.adapter.getDatas()) out.add(s.title);
        return out;
    }

    private static String city(SchollListActivity a) {
        return ((TextView) a.findViewById(R.id.tv_city)).getText().toString();
    }

    /** The shown BaseDialog's view. */
    private static View baseDialog(SchollListActivity a) {
        // Returns the view of the first DialogFragment whose dialog exists and is showing. An
        // attached fragment whose dialog is dismissed is skipped, and null means no prompt is up.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return f.getView();
        }
        return null;
    }

    @Test
    public void listsTheInstitutionsOfTheCallersCity() {
        SchollListActivity a = open();
        // no place known: the default city
        assertEquals("西安市", city(a));
        // The default city lists exactly one institution, so the whole list is compared rather
        // than just its first entry.
        assertEquals(Arrays.asList("长安乐府"), titles(a));
        View row = row(a.mRecyclerView, 0);
        assertEquals("长安乐府", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("西安市碑林区南大街10号", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // No switch prompt may appear on a plain start, because no other city was picked.
        assertEquals(null, baseDialog(a));
    }

    @Test
    public void pickingAnotherCityAsksThenShowsItsInstitutions() {
        SchollListActivity a = open();
        // The picker is reached through shownDialog, while the confirmation that follows it is a
        // dialog fragment found by baseDialog.
        tap(a.findViewById(R.id.ll_city));
        Dialog picker = shownDialog();
        tap(withText(picker.getWindow().getDecorView(), "确定"));      // 北京市 / 北京市, the first of each wheel
        View ask = baseDialog(a);
        assertNotNull(ask);
        // The prompt names the current city first and the picked city second.
        assertEquals("检测到从西安市到北京市，是否切换？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        tap(ask.findViewById(R.id.tv_confirm));
        // The new list loads only after confirming, so the test waits for a title of the new city
        // before checking the whole list in order.
        Waits.until(() -> titles(a).contains("清音琴行"));
        assertEquals(Arrays.asList("八音艺术学校", "清音琴行"), titles(a));
        assertEquals("北京市", city(a));
        // cityId is held as a string and follows the picked city.
        assertEquals("2", a.cityId);
    }

    @Test
    public void aPromptOpenWhenTheScreenIsRebuiltCloses() {
        // The controller is kept so the same activity can be recreated later, whereas open() only
        // keeps the built activity.
        ActivityController<SchollListActivity> c = Robolectric.buildActivity(SchollListActivity.class).setup();
        SchollListActivity first = c.get();
        Waits.until(() -> first.cityName != null && first.areas.size() > 0);
        tap(first.findViewById(R.id.ll_city));
        tap(withText(shownDialog().getWindow().getDecorView(), "确定"));
        assertNotNull(baseDialog(first));
        c.recreate();                                                   // as on turning the phone
        SchollListActivity a = c.get();
        Waits.until(() -> a.cityName != null);
        // The rebuilt instance shows no prompt and is back on the default city, so a pending
        // switch is not carried across recreation.
        assertEquals(null, baseDialog(a));
        assertEquals("西安市", city(a));
    }

    @Test
    public void aCityWithoutInstitutionsFallsBackToXianWithANotice() {
        SchollListActivity a = open();
        // Setting cityId directly skips the picker, so the next reload asks for a city that has no
        // institutions.
        a.cityId = "5";                                           // 宝鸡市
        // Tapping tvLessonAll reloads the list with the current cityId.
        tap(a.tvLessonAll);
        Waits.until(() -> baseDialog(a) != null);
        assertEquals("当前定位城市暂无机构\n已为您切换至西安市机构展示",
                ((TextView) baseDialog(a).findViewById(R.id.tv_content)).getText().toString());
        // By the time the notice shows, the list already holds the default city's institution, so
        // the fallback reload does not wait for the user to confirm.
        assertEquals(Arrays.asList("长安乐府"), titles(a));
        tap(baseDialog(a).findViewById(R.id.tv_confirm));
        // Confirming only dismisses the notice; the list stays as it is.
        assertEquals(null, baseDialog(a));
    }

    @Test
    public void filterTabsSwitchTheOrderAndRestyle() {
        SchollListActivity a = open();
        // dark marks the selected tab and grey the other; the two colours come from resources so
        // the checks follow the theme values.
        int dark = a.getResources().getColor(R.color.c_252628), grey = a.getResources().getColor(R.color.c_999da6);
        tap(a.tvLessonAddress);
        // lessonType keeps the chosen tab as a string code: 1 for tvLessonAddress and 0 for
        // tvLessonAll.
        assertEquals("1", a.lessonType);
        assertEquals(dark, a.tvLessonAddress.getCurrentTextColor());
        assertEquals(grey, a.tvLessonAll.getCurrentTextColor());
        tap(a.tvLessonAll);
        assertEquals("0", a.lessonType);
        assertEquals(dark, a.tvLessonAll.getCurrentTextColor());
        // Switching back to tvLessonAll reloads the list, which ends with the single default-city
        // institution.
        Waits.until(() -> a.adapter.getDatas().size() == 1);
    }

    @Test
    public void titleOpensTheSearchAndARowTheInstitution() {
        SchollListActivity a = open();
        // The title bar opens the search with type organiza, which makes the search screen fill
        // its institution panel.
        tap(a.findViewById(R.id.title));
        Intent search = next(a);
        assertEquals(SchoolSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("organiza", search.getStringExtra("type"));
        // Each next(a) call takes the following started intent, so the search intent must be read
        // before the row is tapped.
        tap(row(a.mRecyclerView, 0));
        Intent detail = next(a);
        assertEquals(DetailSchoolActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the exact intent the row sent, so the row's extras alone
        // must be enough for it to load and show rlContent.
        DetailSchoolActivity d = Robolectric.buildActivity(DetailSchoolActivity.class, detail).setup().get();
        Waits.until(() -> d.rlContent.getVisibility() == View.VISIBLE);
    }
}
