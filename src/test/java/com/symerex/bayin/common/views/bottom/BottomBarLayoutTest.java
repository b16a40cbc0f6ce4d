/*
 * Sets the main screen's layout in a bare activity and backs its pager with four blank pages.
 * Tapping an item must turn the pager to it, report the previous and current index to the listener
 * once, and move the selected state. setMessageCount must show the count, cap it at "99+" and hide
 * the badge at 0. Badges are read by collecting an item's visible texts.
 */
package com.symerex.bayin.common.views.bottom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.viewpager.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class BottomBarLayoutTest {

    @Test
    public void tappingAnItemSwitchesThePageAndTheBadgeShowsTheCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.act_main);
        NoScrollViewPager pager = activity.findViewById(R.id.vp_content);
        BottomBarLayout bar = activity.findViewById(R.id.bbl);
        // Four pages, so indexes 0 to 3 exist for the tap on item 3; each page is a blank view
        // added to the pager.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        // Swiping is turned off, and the tap below must still move the page through the bar.
        pager.setPagingEnabled(false);
        bar.setViewPager(pager);
        List<int[]> changes = new ArrayList<>();
        bar.setOnItemSelectedListener((item, previous, current) -> changes.add(new int[]{previous, current}));

        bar.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);
        assertEquals(3, changes.get(0)[1]);
        assertTrue(bar.getChildAt(3).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        bar.setMessageCount(2, 5);
        assertEquals("5", badge(bar.getChildAt(2)));
        // 120 is above 99, so the badge shows "99+" rather than the number.
        bar.setMessageCount(2, 120);
        assertEquals("99+", badge(bar.getChildAt(2)));
        // A count of 0 hides the badge, leaving the label as the item's only text.
        bar.setMessageCount(2, 0);
        assertEquals(null, badge(bar.getChildAt(2)));
        assertEquals("考级", texts(bar.getChildAt(2)).get(0));
    }

    /** The item's shown text other than its label. */
    private static String badge(View item) {
        List<String> texts = texts(item);
        // The badge text comes before the label in child order, so when two texts show, the first
        // is the badge; when only the label shows, there is no badge.
        return texts.size() > 1 ? texts.get(0) : null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view and all its children are skipped, so a hidden badge adds no text.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
