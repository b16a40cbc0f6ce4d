/*
 * Builds a popup window, not yet shown, that lists the category tag groups in a RecyclerView. When
 * the adapter reports a picked tag, the id is passed on and the popup closes, which also calls
 * onDismiss.
 */
package com.symerex.bayin.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.feature.shop.model.CategoryModel;
import com.symerex.bayin.module.musical.view.adapter.SelectGroupAdapter;

import java.util.List;

/**
 * 分类标签弹窗：每个分类一组标签（SelectGroupAdapter），点一个标签回调其id并关闭
 */
public class PopupUtils {

    public interface OnTagSelectListener {
        void onDismiss();

        void onTagSelected(String id);
    }

    public static PopupWindow createTagPopup(Context context, View anchor, List<CategoryModel> tags, OnTagSelectListener listener) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SelectGroupAdapter adapter = new SelectGroupAdapter(context, tags);
        recyclerView.setAdapter(adapter);
        // Uses the anchor's width once the anchor has been laid out, and otherwise the full width.
        // A width of 0 means the anchor has not been measured yet.
        PopupWindow popup = new PopupWindow(recyclerView, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The id is reported before dismiss, so onTagSelected runs before onDismiss.
        adapter.setListener((view, id) -> {
            listener.onTagSelected(id);
            popup.dismiss();
        });
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable together with outside touch lets a tap outside or the back key close the
        // popup.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(listener::onDismiss);
        return popup;
    }
}
