/*
 * Covers the 曲谱园地 screens: the categories shown as a banner, whose current page decides which
 * sheets the list holds, and a sheet's own screen with its preview pages and share dialog. The
 * first test swipes the banner by setting the pager's item, waits for the list to reload, and
 * follows a sheet and the search icon through their started intents. The second test builds a
 * SheetMusicModel itself and passes it as the "model" extra.
 */
package com.symerex.bayin.module.index.view.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.index.view.Screen;
import com.symerex.bayin.module.index.view.adapter.SheetListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 曲谱园地: categories as a banner, the sheets of the shown category, a sheet's pages and its share. */
@RunWith(AppTestRunner.class)
public class SheetScreensTest {

    @Test
    public void swipingTheBannerShowsThatCategorysSheets() {
        SheetIndexActivity screen = Robolectric.buildActivity(SheetIndexActivity.class).setup().get();
        RecyclerView list = ((RefreshRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        SheetListAdapter sheets = (SheetListAdapter) list.getAdapter();
        // The banner's first child is the ViewPager that pages through the categories.
        ViewPager categories = (ViewPager) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0);
        // The first category holds three sheets. Both the banner adapter and those sheets must be
        // in place before checking.
        Waits.until(() -> categories.getAdapter() != null && sheets.getDatas().size() == 3);
        assertEquals(2, categories.getAdapter().getCount());
        // A sheet row shows only its name.
        assertEquals("天空之城|", Screen.texts(Screen.row(list, 0)));

        // Moving the banner to the second category reloads the list with that category's one sheet
        // and names it in tv_index.
        categories.setCurrentItem(1);
        Waits.until(() -> sheets.getDatas().size() == 1);
        assertEquals("古筝曲谱", ((TextView) screen.findViewById(R.id.tv_index)).getText().toString());
        Screen.tap(Screen.row(list, 0));
        Intent detail = Screen.next(screen);
        assertTrue(detail.getComponent().getClassName().endsWith("SheetDetailsActivity"));
        // The details screen receives the whole model as the "model" extra.
        assertEquals("渔舟唱晚", ((SheetMusicModel) detail.getSerializableExtra("model")).opern_name);

        Screen.tap(screen.findViewById(R.id.iv_menu));
        Intent search = Screen.next(screen);
        assertTrue(search.getComponent().getClassName().endsWith("SchoolSearchActivity"));
        // Search from here is opened with the type "sheet".
        assertEquals("sheet", search.getStringExtra("type"));
    }

    @Test
    public void sheetShowsItsPagesAndShares() {
        // Only the id and the name are set, and the details screen loads the pages for that id.
        SheetMusicModel sheet = new SheetMusicModel();
        sheet.id = "1";
        sheet.opern_name = "天空之城";
        SheetDetailsActivity screen = Robolectric.buildActivity(SheetDetailsActivity.class, new Intent().putExtra("model", sheet)).setup().get();
        ViewPager pages = screen.findViewById(R.id.preview_pager);
        Waits.until(() -> pages.getAdapter() != null);
        assertEquals("天空之城", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Sheet 1 has two preview pages.
        assertEquals(2, pages.getAdapter().getCount());                      // its two pages
        Screen.tap(screen.findViewById(R.id.iv_menu));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
