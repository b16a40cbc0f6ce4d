/*
 * Opens the 艺学资讯 screen, which lists columns as tags above the articles of the chosen column. The
 * test waits for both lists to load, reads the tag texts after the tag list has been laid out,
 * switches column with a tap, and opens an article, whose page is a WebUrlTitleActivity carrying a
 * built url and the article model.
 */
package com.symerex.bayin.module.index.view.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.view.Screen;
import com.symerex.bayin.module.index.view.adapter.ArtLearnAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 艺学资讯: the columns as tags, the articles of the chosen column, opening one. */
@RunWith(AppTestRunner.class)
public class ArtLearnActivityTest {

    @Test
    public void columnsSwitchTheListAndAnArticleOpens() {
        ArtLearnActivity screen = Robolectric.buildActivity(ArtLearnActivity.class).setup().get();
        RecyclerView tags = screen.findViewById(R.id.rv_tag);
        RecyclerView list = ((RefreshRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        ArtLearnAdapter articles = (ArtLearnAdapter) list.getAdapter();
        // Both lists load asynchronously. The tag list must have its adapter, and the first
        // column's articles must have arrived.
        Waits.until(() -> tags.getAdapter() != null && articles.getDatas().size() > 0);
        // The returned row is discarded. The call lays out the tag list so its rows exist when
        // texts walks it on the next line.
        Screen.row(tags, 2);
        // The title bar's text comes first, then the three tag texts in order, each followed by
        // "|".
        assertEquals("艺学资讯|艺考资讯|名师课堂|考级指导|", Screen.texts(screen.findViewById(R.id.title)) + Screen.texts(tags));
        assertEquals("如何挑选第一支陶笛|陶笛的起源与发展", articles.getDatas().get(0).title + "|" + articles.getDatas().get(1).title);
        // A row shows the article time down to the minute.
        assertTrue(Screen.texts(Screen.row(list, 0)).contains("2024-03-05 10:30"));

        Screen.tap(Screen.row(tags, 1));                                      // 名师课堂
        // Switching column replaces the data, so the wait requires both the new size and the new
        // first title.
        Waits.until(() -> articles.getDatas().size() == 1 && articles.getDatas().get(0).title.equals("气息练习的五个方法"));
        Screen.tap(Screen.row(list, 0));
        Intent page = Screen.next(screen);
        assertTrue(page.getComponent().getClassName().endsWith("WebUrlTitleActivity"));
        // The url joins the front host, the article detail path and the article id, here "4".
        assertEquals(UrlConfig.frontHost + AppConstants.articleDetailUrl + "4", page.getStringExtra("url"));
        assertEquals("4", ((ArtLiarnModel) page.getSerializableExtra("data")).id);
    }
}
