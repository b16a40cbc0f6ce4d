/*
 * Binds TimeSubscribeActivity's fields to its layout and sends clicks on both calendar arrows to
 * onClicks, which tells them apart by view id. Each arrow view is kept in its own field so unbind
 * can detach its listener after the target's fields are nulled. unbind may run once; a second call
 * throws.
 */
package com.symerex.bayin.module.curriculum.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.NoScrollGridView;

public class TimeSubscribeActivity_ViewBinding implements Unbinder {
    private TimeSubscribeActivity target;

    /**
     * Kept here, not read back from the target, because unbind nulls ivTimepickerBack and
     * ivTimepickerNext before detaching their listeners.
     */
    private View backView;
    private View nextView;

    public TimeSubscribeActivity_ViewBinding(final TimeSubscribeActivity target, View source) {
        this.target = target;

        target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an ImageView.
        backView = Utils.findRequiredView(source, R.id.iv_timepicker_back, "field 'ivTimepickerBack' and method 'onClicks'");
        target.ivTimepickerBack = Utils.castView(backView, R.id.iv_timepicker_back, "field 'ivTimepickerBack'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClicks can switch on its id; the
                // next-arrow listener below does the same.
                target.onClicks(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        nextView = Utils.findRequiredView(source, R.id.iv_timepicker_next, "field 'ivTimepickerNext' and method 'onClicks'");
        target.ivTimepickerNext = Utils.castView(nextView, R.id.iv_timepicker_next, "field 'ivTimepickerNext'", ImageView.class);
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // CalendarView and NoScrollGridView are typed lookups too, so a layout whose views have
        // other classes throws here.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.gridviewAm = Utils.findRequiredViewAsType(source, R.id.gridview_am, "field 'gridviewAm'", NoScrollGridView.class);
        target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    }

    @Override
    public void unbind() {
        TimeSubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.tvTimeAll = null;
        target.ivTimepickerBack = null;
        target.tvTime = null;
        target.ivTimepickerNext = null;
        target.calendarView = null;
        target.gridviewAm = null;
        target.linearView = null;
        target.calendarLayout = null;

        // Each listener is removed so that neither anonymous listener keeps a reference to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
