/*
 * Builds one bottom-bar entry in code from XML attributes: a 24dp icon centred in a 40x28dp frame,
 * a count badge pinned to that frame's top end corner, and an 11sp label underneath. setSelected
 * swaps both the icon and the label colour between the normal and selected pair read in the
 * constructor, and setMessageCount shows or hides the badge.
 */
package com.symerex.bayin.common.views.bottom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerex.bayin.R;

/**
 * 底部导航栏的一项：图标（选中/未选中两种）、文字和右上角的消息数
 */
public class BottomBarItem extends LinearLayout {
    /**
     * Either icon may be null when its attribute is absent, and the icon view then shows nothing
     * in that state.
     */
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final int textColorNormal;
    private final int textColorSelected;
    private final ImageView iconView;
    private final TextView textView;
    private final TextView badgeView;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormal = ta.getDrawable(R.styleable.BottomBarItem_iconNormal);
        iconSelected = ta.getDrawable(R.styleable.BottomBarItem_iconSelected);
        String text = ta.getString(R.styleable.BottomBarItem_itemText);
        // When the colour attributes are unset, the normal colour falls back to gray and the
        // selected colour to black.
        textColorNormal = ta.getColor(R.styleable.BottomBarItem_textColorNormal, Color.GRAY);
        textColorSelected = ta.getColor(R.styleable.BottomBarItem_textColorSelected, Color.BLACK);
        // Every attribute is read into a field or local before recycle, because the TypedArray
        // must not be used after it is returned.
        ta.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes below are given in dp, multiplied by density and truncated by the int cast; at
        // density 2.0 the icon is 48px square.
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams((int) (24 * dp), (int) (24 * dp), Gravity.CENTER));
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth((int) (16 * dp));
        badgeView.setPadding((int) (3 * dp), 0, (int) (3 * dp), 0);
        badgeView.setBackgroundResource(R.drawable.shape_bar_badge);
        badgeView.setVisibility(GONE);
        // The badge shares the frame with the icon, so the 40dp frame leaves 8dp on each side of
        // the 24dp icon for the badge to overhang at the top end.
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * dp), Gravity.TOP | Gravity.END));
        addView(iconFrame, new LayoutParams((int) (40 * dp), (int) (28 * dp)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the normal icon and label colour so the item shows its unselected look before
        // any selection is made.
        setSelected(false);
    }

    /**
     * Keeps the view's selected state, the visible icon and the label colour in step;
     * BottomBarLayout relies on this to mark the current item.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        iconView.setImageDrawable(selected ? iconSelected : iconNormal);
        textView.setTextColor(selected ? textColorSelected : textColorNormal);
    }

    /** 消息数：0不显示，超过99显示99+ */
    public void setMessageCount(int count) {
        // Negative counts are hidden as well, and the text is still updated while the badge is
        // hidden.
        badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
