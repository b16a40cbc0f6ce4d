/*
 * Builds a number pad entirely in code: a grey-backed vertical layout with a 36 dp "收起" bar above
 * a three-column grid of 52 dp keys. The grid's adapter takes its labels from valueList. The view
 * only displays the keys. Callers wire clicks through getGridView and getLayoutBack and look up
 * the pressed key's name by position in getValueList.
 */
package com.symerex.bayin.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义数字键盘：顶部“收起”栏（getLayoutBack），下面4行3列的按键（getGridView）。
 * 按键位置0~8为1~9，9为空白，10为0，11为退格；getValueList()按位置给出每个键的"name"
 */
public class VirtualKeyboardView extends LinearLayout {
    /**
     * Twelve maps built once in the constructor. The adapter reads this same list directly, and
     * getValueList hands it out without copying.
     */
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;
    private final TextView layoutBack;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F6FA"));
        for (int i = 1; i <= 12; i++) {
            Map<String, String> map = new HashMap<>();
            // For i from 1 to 12: 1 to 9 map to their digits, 11 maps to "0", and 10 and 12 map to
            // "". So the name at position 11 is "", and the adapter labels that key 删除.
            map.put("name", i < 10 ? String.valueOf(i) : i == 11 ? "0" : "");
            valueList.add(map);
        }
        float density = getResources().getDisplayMetrics().density;
        layoutBack = new TextView(context);
        layoutBack.setText("收起");
        layoutBack.setGravity(Gravity.CENTER);
        layoutBack.setTextColor(Color.parseColor("#666666"));
        addView(layoutBack, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (36 * density)));
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        // 1 dp spacing rounded to whole pixels. Against the grey background it shows as thin lines
        // between the keys.
        gridView.setHorizontalSpacing(Math.round(density));
        gridView.setVerticalSpacing(Math.round(density));
        gridView.setAdapter(new KeyAdapter((int) (52 * density)));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public GridView getGridView() {
        return gridView;
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    private class KeyAdapter extends BaseAdapter {
        private final int keyHeight;

        KeyAdapter(int keyHeight) {
            this.keyHeight = keyHeight;
        }

        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int position) {
            return valueList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when one is given, which is why every property is set
            // again on each call.
            TextView key = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            key.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight));
            key.setGravity(Gravity.CENTER);
            // Position 11 is the delete key, drawn with smaller text.
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 11 ? 16 : 22);
            key.setTextColor(Color.parseColor("#333333"));
            // The blank key and the delete key get the grey background, and the digit keys get
            // white.
            key.setBackgroundColor(position == 9 || position == 11 ? Color.parseColor("#E3E4E8") : Color.WHITE);
            key.setText(position == 11 ? "删除" : valueList.get(position).get("name"));
            return key;
        }
    }
}
