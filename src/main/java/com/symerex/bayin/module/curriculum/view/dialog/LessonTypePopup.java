/*
 * Shows a full-screen dimmed popup for picking an instrument, with a two-row list on the left and
 * an instrument list on the right. Picking a left row swaps the right list between the instruments
 * passed in, shown with headers and a letter side bar for jumping, and the list from
 * InstrumentItem.getInstruments(). The popup, right adapter and right list sit in static fields
 * shared by every call. setListener must be called before a right-hand item is tapped, because the
 * tap callback calls the stored listener directly.
 */
package com.symerex.bayin.module.curriculum.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.BasePopupWindow;
import com.symerex.bayin.module.curriculum.view.adapter.IndexListAdapter;
import com.symerex.bayin.module.curriculum.view.adapter.LessonTypeAdapter;
import com.symerex.bayin.school.bean.InstrumentItem;
import com.symerex.bayin.school.bean.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LessonTypePopup {
    /**
     * Each call to show replaces these static fields, so they always refer to the most recently
     * opened popup.
     */
    private static BasePopupWindow popupWindow;
    private static OnTypeSelectListener listener;
    private static IndexListAdapter rightAdapter;
    private static RecyclerView rightRecyclerView;

    public static PopupWindow show(Context context, RelativeLayout layout, List<InstrumentItem> instruments) {
        int w = layout.getWidth();
        int h = layout.getHeight();

        int[] location = new int[2];
        layout.getLocationOnScreen(location);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lesson_type, null, false);

        popupWindow = new BasePopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black backdrop fills the whole screen behind the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        WaveSideBar sideBar = view.findViewById(R.id.side_bar);
        // The side bar starts hidden because the right list first shows the getInstruments list
        // (set below), which has no headers.
        sideBar.setVisibility(View.GONE);
        // distinct keeps the order of first appearance, so first letters A, A, B, C give side bar
        // entries A, B, C.
        List<String> letters = instruments.stream().map(InstrumentItem::getFirstLetter).distinct().collect(Collectors.toList());
        sideBar.setIndexItems(letters.toArray(new String[letters.size()]));

        rightRecyclerView = view.findViewById(R.id.recyclerView_right);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightAdapter = new IndexListAdapter(instruments, R.layout.item_contacts);
        rightRecyclerView.setAdapter(rightAdapter);
        // A position of -1 means reset. The popup is dismissed first, then the stored listener is
        // told.
        rightAdapter.setListener((pos, data) -> {
            popupWindow.dismiss();
            if (pos == -1) {
                listener.onReset();
            } else {
                listener.onSelect(data);
            }
        });

        RecyclerView leftRecyclerView = view.findViewById(R.id.recyclerView_left);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The left list has two rows, and only the first starts selected.
        List<InstrumentItem> instrumentItems = InstrumentItem.getInstruments();
        List<SelectableItem> items = new ArrayList<>();
        items.add(new SelectableItem(true, ""));
        items.add(new SelectableItem(false, ""));
        LessonTypeAdapter leftAdapter = new LessonTypeAdapter(context, items);
        leftRecyclerView.setAdapter(leftAdapter);
        // This starts the right list in the same state the else branch restores: no headers and
        // the getInstruments list.
        rightAdapter.setShowHeader(false);
        rightAdapter.setItems(instrumentItems);
        leftAdapter.setListener((type) -> {
            // Type 1 switches to the passed-in instruments with headers and the side bar. Any
            // other type returns to the getInstruments list.
            if (type == 1) {
                rightAdapter.setShowHeader(true);
                rightAdapter.setItems(instruments);
                sideBar.setVisibility(View.VISIBLE);
                // A new index listener is set each time type 1 is chosen, replacing the previous
                // one.
                sideBar.setOnSelectIndexItemListener((index) -> {
                    // A linear scan stops at the first instrument whose letter matches. With
                    // letters A, A, B, tapping B scrolls index 2 to the top, because the offset is
                    // 0.
                    for (int i = 0; i < instruments.size(); i++) {
                        if (instruments.get(i).getFirstLetter().equals(index)) {
                            ((LinearLayoutManager) rightRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                });
            } else {
                rightAdapter.setShowHeader(false);
                rightAdapter.setItems(instrumentItems);
                sideBar.setVisibility(View.GONE);
            }
        });

        popupWindow.showAsDropDown(layout);

        return popupWindow;
    }

    /**
     * The listener is stored statically, so it stays in effect for every later popup until it is
     * replaced.
     */
    public static void setListener(OnTypeSelectListener l) {
        listener = l;
    }

    public interface OnTypeSelectListener {
        void onSelect(InstrumentItem item);

        void onReset();
    }
}
