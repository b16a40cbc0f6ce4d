/*
 * Fills the flow layout with one view per adapter item and tracks the selected positions in a set
 * kept in selection order. Clicks on tags without a listener of their own go through toggleSelect,
 * which updates the set and calls the adapter's onSelected or unSelected, and then reach the click
 * listener. setAdapter clears both the views and the selection, so calling it again rebuilds
 * everything.
 */
package com.symerex.bayin.common.views.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.symerex.bayin.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：标签由TagAdapter生成；点击标签切换其选中状态（最多max_select个，-1不限；
 * 为1时点击另一个标签即改选它），再回调OnTagClickListener；适配器自己设了点击监听的标签保留其监听
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private int selectedMax;
    /**
     * LinkedHashSet keeps insertion order, and single-select mode uses it to find the one selected
     * tag.
     */
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Any value of zero or less, with -1 as the default, sets no limit, because toggleSelect
        // only enforces positive maxima.
        selectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        setAdapter(adapter, 0, 0, 0, 0);
    }

    /**
     * 标签外边距（dp），用于没有自带LayoutParams的标签View
     */
    public void setAdapter(TagAdapter adapter, int left, int top, int right, int bottom) {
        tagAdapter = adapter;
        removeAllViews();
        selectedPositions.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Margins are converted from dp and rounded to the nearest pixel; for example, 5dp
                // at density 1.5 gives (int)(7.5 + 0.5) = 8px.
                lp.setMargins((int) (left * density + 0.5f), (int) (top * density + 0.5f),
                        (int) (right * density + 0.5f), (int) (bottom * density + 0.5f));
                tagView.setLayoutParams(lp);
            }
            final int position = i;
            // a tag whose adapter set its own click listener keeps it
            if (!tagView.hasOnClickListeners()) tagView.setOnClickListener(v -> {
                toggleSelect(v, position);
                if (onTagClickListener != null) {
                    // The listener runs after the selection change, so it sees the updated state.
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tagView);
        }
    }

    private void toggleSelect(View view, int position) {
        // A click on a selected tag deselects it, whatever the limit.
        if (selectedPositions.remove(position)) {
            tagAdapter.unSelected(position, view);
            return;
        }
        // With a limit of one, the old tag is swapped out: selecting 4 while 2 is selected calls
        // unSelected for 2 and then onSelected for 4. getChildAt finds the old view because
        // setAdapter adds the children in adapter order.
        if (selectedMax == 1 && selectedPositions.size() == 1) {
            int old = selectedPositions.iterator().next();
            selectedPositions.clear();
            tagAdapter.unSelected(old, getChildAt(old));
        } else if (selectedMax > 0 && selectedPositions.size() >= selectedMax) {
            return;
        }
        selectedPositions.add(position);
        tagAdapter.onSelected(position, view);
    }
}
