/*
 * Builds a single-choice menu in a popup window that is not yet shown. Each row is a text line
 * coloured by its model's select flag. A tap marks that model as the only selected one, reports
 * the choice and closes the popup. The caller shows the popup.
 */
package com.symerex.bayin.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symerex.bayin.common.model.MenuListModel;

import java.util.List;

/**
 * 筛选菜单弹窗：一行一个选项（select为true的行高亮），点选后回调位置和文字并关闭
 */
public class PopupMenuUtils {

    public interface MenuSelectListener {
        void onSelected(int position, String content);

        void onDismiss();
    }

    /**
     * @param outsideDismiss true时点弹窗外部（或返回键）关闭弹窗
     */
    public static PopupWindow createMenuPopup(Context context, View anchor, List<MenuListModel> list, boolean outsideDismiss,
                                              MenuSelectListener listener) {
        // Pixels per dp, used to size the rows and padding.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        PopupWindow popup = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT,
                Math.min(list.size(), 6) * Math.round(44 * dp));
        for (int i = 0; i < list.size(); i++) {
            MenuListModel model = list.get(i);
            TextView item = new TextView(context);
            item.setText(model.value);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(Math.round(16 * dp), 0, Math.round(16 * dp), 0);
            // The selected row is drawn in the accent colour, the others in dark grey.
            item.setTextColor(model.select ? Color.parseColor("#FF9F00") : Color.parseColor("#333333"));
            final int position = i;
            item.setOnClickListener(v -> {
                // Clears the flag on every model before setting the tapped one, so exactly one
                // stays selected. Because the models themselves change, a later popup built from
                // the same list shows the same choice.
                for (MenuListModel m : list) m.select = false;
                model.select = true;
                listener.onSelected(position, model.value);
                // onSelected runs first. Closing the popup then calls onDismiss through the
                // dismiss listener.
                popup.dismiss();
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * dp)));
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With outsideDismiss false the popup neither takes focus nor reacts to outside touches,
        // so only a row tap closes it.
        popup.setFocusable(outsideDismiss);
        popup.setOutsideTouchable(outsideDismiss);
        popup.setOnDismissListener(listener::onDismiss);
        return popup;
    }
}
