/*
 * Exercises the search screen, whose type extra decides which result panel a search fills:
 * organiza uses llSchool, index uses llLesson, institution uses llLearn, sheet and video use their
 * own lists, and community uses a two-tab view. Each test opens the screen with open(type) and
 * searches through search(), which sets the text and fires the keyboard's search action. It reads
 * rows with results() once the list's adapter is non-empty. History is kept in preferences under
 * search_record as words each followed by a comma, newest first, and the tests check both that
 * string and the tagRecord chips drawn from it. flContent is the panel shown whenever no result
 * panel is.
 */
package com.symerex.bayin.module.school.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static com.symerex.bayin.module.school.view.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 搜索: hot words and history, the search of each screen type, clearing. */
@RunWith(AppTestRunner.class)
public class SchoolSearchActivityTest {

    /**
     * The intent is built on the application context so the type extra is in place before setup.
     * Idling the main looper afterwards lets the first draw of the hot words and history finish.
     */
    private static SchoolSearchActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolSearchActivity.class).putExtra("type", type);
        SchoolSearchActivity a = Robolectric.buildActivity(SchoolSearchActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /** Types WORD and presses the keyboard's search key. */
    private static void search(SchoolSearchActivity a, String word) {
        // setText alone does not search; the IME_ACTION_SEARCH editor action is what starts it.
        a.etSearch.setText(word);
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Rows of LIST once the answer is in; their texts joined. */
    private static String results(RefreshRecyclerView list) {
        // The wildcard cast accepts the adapter of any row type, because only the data count and
        // the row views are used.
        RecyclerAdapter<?> adapter = (RecyclerAdapter<?>) list.getRecyclerView().getAdapter();
        Waits.until(() -> adapter.getDatas().size() > 0);
        StringBuilder sb = new StringBuilder();
        // Each row's texts are joined and followed by a semicolon, so contains() can match any
        // field of any row. For example, two rows give "textsOfRow0;textsOfRow1;".
        for (int i = 0; i < adapter.getDatas().size(); i++) sb.append(texts(row(list, i))).append(';');
        return sb.toString();
    }

    private static String records() {
        // Gives the empty string when no history has been saved.
        return PrefsHelper.getInstance().getString("search_record", "");
    }

    @Test
    public void hotWordSearchesTheInstitutionsAndIsKeptInHistory() {
        SchoolSearchActivity a = open("organiza");
        // Hot words come from the backend, so the test waits for the chip's text before tapping
        // its parent view.
        Waits.until(() -> withText(a.tagHot, "琴行") != null);
        tap((View) withText(a.tagHot, "琴行").getParent());
        assertEquals(View.VISIBLE, a.llSchool.getVisibility());
        assertEquals(View.GONE, a.flContent.getVisibility());
        assertTrue(results(a.findViewById(R.id.recyclerView_school)).contains("清音琴行"));
        // One search leaves a single entry with the trailing comma the stored format keeps.
        assertEquals("琴行,", records());
        assertEquals(Arrays.asList("琴行"), texts(a.tagRecord));
    }

    @Test
    public void eachScreenSearchesItsOwnKind() {
        SchoolSearchActivity lessons = open("index");
        search(lessons, "陶笛");
        assertEquals(View.VISIBLE, lessons.llLesson.getVisibility());
        assertTrue(results(lessons.findViewById(R.id.recyclerView_lesson)).contains("陶笛零基础入门"));

        SchoolSearchActivity schools = open("institution");
        search(schools, "长安");
        assertEquals(View.VISIBLE, schools.llLearn.getVisibility());
        String found = results(schools.findViewById(R.id.recyclerView_learn));
        // The message argument prints what was found if the check fails. Only the institution
        // whose name holds the word may match.
        assertTrue(found, found.contains("长安乐府") && !found.contains("八音艺术学校"));

        SchoolSearchActivity sheets = open("sheet");
        search(sheets, "天空");
        assertTrue(results(sheets.findViewById(R.id.recyclerView_sheet)).contains("天空之城"));

        SchoolSearchActivity videos = open("video");
        search(videos, "陶笛");
        assertTrue(results(videos.findViewById(R.id.recyclerView_video)).contains("陶笛基础指法"));

        SchoolSearchActivity community = open("community");
        search(community, "陶笛");
        TabLayout tabs = community.findViewById(R.id.tab);
        // Community results come as two tabs whose custom views' first text starts with the tab
        // label and a space.
        Waits.until(() -> tabs.getTabCount() == 2);
        assertTrue(texts(tabs.getTabAt(0).getCustomView()).get(0).startsWith("用户 "));
        assertTrue(texts(tabs.getTabAt(1).getCustomView()).get(0).startsWith("作品 "));
        assertEquals(View.VISIBLE, community.ll_community.getVisibility());
    }

    @Test
    public void blankInputSearchesNothing() {
        SchoolSearchActivity a = open("organiza");
        // Whitespace-only input counts as blank: the result panel stays hidden and nothing is
        // written to history.
        search(a, "   ");
        assertEquals(View.VISIBLE, a.flContent.getVisibility());
        assertEquals(View.GONE, a.llSchool.getVisibility());
        assertEquals("", records());
    }

    @Test
    public void historyKeepsTheSixNewestAndClearsOnConfirm() {
        // Six entries are seeded, newest first, so the next search must push the oldest one out.
        PrefsHelper.getInstance().putString("search_record", "f,e,d,c,b,a,");
        SchoolSearchActivity a = open("organiza");
        assertEquals(Arrays.asList("f", "e", "d", "c", "b", "a"), texts(a.tagRecord));
        search(a, "八音");
        // The new word goes first and "a" is dropped, keeping history at six entries.
        assertEquals("八音,f,e,d,c,b,", records());
        // Clearing the input brings flContent back before the history is deleted.
        tap(a.findViewById(R.id.iv_clear));
        assertEquals(View.VISIBLE, a.flContent.getVisibility());
        tap(a.findViewById(R.id.iv_delete));
        // The confirmation is a platform AlertDialog, read through Robolectric's shadow to get its
        // message.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认清空？", org.robolectric.Shadows.shadowOf(ask).getMessage().toString());
        // Only the positive button clears the history. idle() lets the click's work run before
        // preferences are read.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", records());
        assertEquals(0, ((TagFlowLayout) a.findViewById(R.id.tag_record)).getChildCount());
    }

    @Test
    public void clearingTheInputBringsBackTheHistoryAndCloseLeaves() {
        SchoolSearchActivity a = open("organiza");
        search(a, "琴行");
        RefreshRecyclerView list = a.findViewById(R.id.recyclerView_school);
        // The test waits for results so that the clear that follows has to empty a filled list.
        results(list);
        tap(a.findViewById(R.id.iv_clear));
        assertEquals("", a.etSearch.getText().toString());
        assertEquals(View.GONE, a.llSchool.getVisibility());
        assertEquals(View.VISIBLE, a.flContent.getVisibility());
        // Clearing empties the result adapter as well as hiding the panel.
        assertEquals(0, ((RecyclerAdapter<?>) list.getRecyclerView().getAdapter()).getDatas().size());
        tap(a.findViewById(R.id.tv_close));
        assertTrue(a.isFinishing());
    }
}
