/*
 * Builds a TagFlowLayout over four text tags, reading max_select from a Robolectric attribute set,
 * then taps its children and checks the outcome. The adapter's onSelected and unSelected callbacks
 * record selection, and the tag click listener records every tap. Both records are fields shared
 * by every layout built in one test, so selected must be cleared before a second layout is
 * checked.
 */
package com.symerex.bayin.common.views.flowlayout;

import android.view.View;
import android.widget.TextView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class TagFlowLayoutTest {

    /**
     * A TreeSet keeps positions sorted, so comparing it with sorted sets does not depend on the
     * order in which taps were accepted.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private final List<Integer> clicked = new ArrayList<>();

    /**
     * maxSelect is a string because attribute-set values are given as text; the adapter writes
     * into the test's shared fields rather than into the layout.
     */
    private TagFlowLayout layout(String maxSelect) {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.max_select, maxSelect).build());
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("钢琴", "小提琴", "吉他", "古筝")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(parent.getContext());
                view.setText(s);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                selected.add(position);
            }

            @Override
            public void unSelected(int position, View view) {
                selected.remove(position);
            }
        }, 3, 3, 5, 15);
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(position));
        return layout;
    }

    @Test
    public void tapsSelectUpToMaxAndReportTheTappedTag() {
        TagFlowLayout two = layout("2");
        assertEquals(4, two.getChildCount());
        // With a maximum of 2, taps on 0 and 1 are selected. The tap on 2 still reaches the click
        // listener but never reaches onSelected.
        for (int i : new int[]{0, 1, 2}) two.getChildAt(i).performClick();
        assertEquals(new TreeSet<>(Arrays.asList(0, 1)), selected);   // the third is refused
        two.getChildAt(0).performClick();                              // a second tap unselects
        two.getChildAt(2).performClick();
        assertEquals(new TreeSet<>(Arrays.asList(1, 2)), selected);
        // clicked keeps every tap in order, including the refused one and the one that unselected,
        // so it holds five entries.
        assertEquals(Arrays.asList(0, 1, 2, 0, 2), clicked);

        // The new layout's adapter writes into the same set, so it is emptied first; clicked keeps
        // growing but is not checked again.
        selected.clear();
        TagFlowLayout one = layout("1");                                 // single choice: a new tap moves it
        one.getChildAt(3).performClick();
        one.getChildAt(1).performClick();
        // With a maximum of 1, tapping 3 and then 1 leaves only 1. The earlier pick is dropped
        // rather than the new tap being refused.
        assertEquals(new TreeSet<>(Arrays.asList(1)), selected);
    }
}
