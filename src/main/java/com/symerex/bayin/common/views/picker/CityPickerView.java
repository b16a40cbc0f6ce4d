/*
 * Builds a bottom dialog in code, with a cancel/confirm bar above two WheelView columns. setPicker
 * fills the left wheel from options1 and the right wheel from the matching entry of options2. When
 * a touch changes the left selection, its onSelected callback refills the right wheel at index 0.
 * Confirm dismisses the dialog, then reports both wheels' selected indexes to the builder's
 * listener. show can run before setPicker, in which case both wheels are empty.
 */
package com.symerex.bayin.common.views.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的省/市两级滚轮选择器：左列省（第一级），右列为所选省的市（第二级）；
 * 点“确定”回调选中的两个位置（第三个位置恒为0）
 */
public class CityPickerView {
    private final CityPickerBuilder builder;
    private final Dialog dialog;
    private final WheelView wheel1;
    private final WheelView wheel2;
    /**
     * Starting with empty lists keeps onSelected and setPicker's lookups valid before real data
     * arrives.
     */
    private List<? extends IPickerViewData> options1 = new ArrayList<>();
    private List<? extends List<? extends IPickerViewData>> options2 = new ArrayList<>();

    CityPickerView(CityPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        // Converts dp to pixels: a 44dp bar and 220dp wheels, which gives 44dp rows across five
        // rows.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView space = new TextView(context);
        TextView confirm = button(context, "确定");
        bar.addView(cancel);
        // A zero-width spacer with weight 1 pushes the confirm button to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));
        wheel1.onSelected = () -> {
            // A province index beyond options2 leaves the right wheel empty. The city selection
            // always restarts at 0.
            wheel2.setItems(texts(wheel1.selected < options2.size() ? options2.get(wheel1.selected) : null), 0);
        };

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // Dismisses first, so the listener runs with the dialog already closing.
            dialog.dismiss();
            // If the right wheel is empty, its selected index is still reported as 0.
            builder.listener.onOptionsSelect(wheel1.selected, wheel2.selected, 0, v);
        });
    }

    public void setPicker(List<? extends IPickerViewData> options1, List<? extends List<? extends IPickerViewData>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        // Clamps the initial province. option1 5 with 3 provinces gives 2, and an empty list gives
        // 0 for a non-negative option1.
        int first = Math.min(builder.option1, Math.max(0, options1.size() - 1));
        wheel1.setItems(texts(options1), first);
        List<? extends IPickerViewData> cities = first < options2.size() ? options2.get(first) : null;
        // The city index is clamped the same way against the chosen province's list, and is 0 when
        // there is none.
        wheel2.setItems(texts(cities), cities == null ? 0 : Math.min(builder.option2, Math.max(0, cities.size() - 1)));
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // The window gravity and width are adjusted after show, making the dialog a full-width
        // sheet at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(builder.textSize);
        view.setTextColor(builder.accentColor);
        return view;
    }

    private static List<String> texts(List<? extends IPickerViewData> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            // Each entry's display text comes from getPickerViewText.
            for (IPickerViewData item : items) texts.add(item.getPickerViewText());
        }
        return texts;
    }

    /**
     * 一列滚轮：显示5行，中间一行为选中项；上下拖动，松手后停在最近的一行
     */
    private class WheelView extends View {
        private static final int ROWS = 5;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> items = new ArrayList<>();
        /**
         * Read directly by the outer class. It can be 0 even when items is empty.
         */
        int selected;
        /**
         * Pixel drag within the current row, kept between -rowHeight and rowHeight. A positive
         * value moves content down, toward earlier items.
         */
        private float offset;
        private float lastY;
        /**
         * Runs only when a touch changes selected. setItems never calls it, so refilling the right
         * wheel cannot loop back.
         */
        Runnable onSelected;

        WheelView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(builder.textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = selected;
            // Clears any partial drag so the new list draws aligned.
            offset = 0;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float rowHeight = getHeight() / (float) ROWS;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    offset += event.getY() - lastY;
                    lastY = event.getY();
                    int before = selected;
                    // Each full row dragged down selects the previous item. With rowHeight 88 and
                    // offset 200, two steps leave offset 24. At the first item the loop stops and
                    // the clamp below caps the overdrag.
                    while (offset >= rowHeight && selected > 0) {
                        selected--;
                        offset -= rowHeight;
                    }
                    while (offset <= -rowHeight && selected < items.size() - 1) {
                        selected++;
                        offset += rowHeight;
                    }
                    // Bounds the overdrag at either end of the list to one row.
                    offset = Math.max(-rowHeight, Math.min(rowHeight, offset));
                    // Fires once per move event, even if several rows were passed.
                    if (before != selected && onSelected != null) onSelected.run();
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int last = selected;
                    // Snaps to the neighbour when more than half a row is dragged. With rowHeight
                    // 88, offset 50 selects the previous item and offset 40 stays put.
                    if (offset > rowHeight / 2 && selected > 0) selected--;
                    if (offset < -rowHeight / 2 && selected < items.size() - 1) selected++;
                    offset = 0;
                    if (last != selected && onSelected != null) onSelected.run();
                    invalidate();
                    return true;
            }
            // Other actions, such as extra pointers, go to the default View handling.
            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float rowHeight = getHeight() / (float) ROWS;
            // ROWS / 2 is integer 2, so the centre row is the third, starting at two row heights.
            float centerTop = rowHeight * (ROWS / 2);
            paint.setColor(builder.dividerColor);
            canvas.drawLine(0, centerTop, getWidth(), centerTop, paint);
            canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, paint);
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < items.size(); i++) {
                // Rows are placed relative to the selection. With offset 0, item selected + 1 sits
                // one row below centre.
                float top = centerTop + (i - selected) * rowHeight + offset;
                // Skips rows lying entirely outside the view.
                if (top + rowHeight < 0 || top > getHeight()) continue;
                paint.setColor(i == selected ? builder.centerTextColor : builder.outerTextColor);
                // ascent is negative, so subtracting (ascent + descent) / 2 centres the glyphs
                // vertically in the row.
                canvas.drawText(items.get(i), getWidth() / 2f, top + rowHeight / 2 - (fm.ascent + fm.descent) / 2, paint);
            }
        }
    }
}
