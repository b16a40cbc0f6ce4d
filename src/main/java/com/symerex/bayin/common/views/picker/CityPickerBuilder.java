/*
 * Chainable settings holder whose package-private fields are read directly by CityPickerView.
 * build passes the builder itself, so timing matters. textSize and accentColor are read once when
 * the view is built. The three text and divider colors are read on every wheel draw. option1 and
 * option2 are read each time setPicker runs.
 */
package com.symerex.bayin.common.views.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * 省/市两级选择器的参数：选中回调、初始选中位置、颜色和字号
 */
public class CityPickerBuilder {
    final Context context;
    final OnOptionsSelectListener listener;
    /**
     * Default to 0. setPicker clamps them to the sizes of the lists.
     */
    int option1, option2;
    int outerTextColor = Color.parseColor("#999999");
    int centerTextColor = Color.BLACK;
    int accentColor = Color.parseColor("#009F8A");
    int dividerColor = Color.parseColor("#EEEEEE");
    /**
     * Taken as sp: TextView.setTextSize uses sp, and the wheel paint multiplies it by
     * scaledDensity.
     */
    int textSize = 16;

    public interface OnOptionsSelectListener {
        /**
         * CityPickerView always passes 0 as options3 and the confirm button as v.
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * The listener is stored without a null check and is called when the user confirms.
     */
    public CityPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public CityPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    /** 非选中行的文字颜色 */
    public CityPickerBuilder setOuterTextColor(int color) {
        this.outerTextColor = color;
        return this;
    }

    /** 选中行的文字颜色 */
    public CityPickerBuilder setCenterTextColor(int color) {
        this.centerTextColor = color;
        return this;
    }

    /** “取消”“确定”按钮的颜色 */
    public CityPickerBuilder setAccentColor(int color) {
        this.accentColor = color;
        return this;
    }

    /** 选中行上下分割线的颜色 */
    public CityPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    /** 字号（sp） */
    public CityPickerBuilder setTextSize(int sp) {
        this.textSize = sp;
        return this;
    }

    public CityPickerView build() {
        return new CityPickerView(this);
    }
}
