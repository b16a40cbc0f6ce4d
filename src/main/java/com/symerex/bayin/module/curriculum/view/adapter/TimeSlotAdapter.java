/*
 * Shows time slots, each as one label with a start and end time, and lets one free slot be picked.
 * setItems replaces the adapter's own list and redraws. getView reuses rows through a tagged
 * holder and styles each slot in a set order. A slot whose is_appointment is "1" is greyed and
 * cannot be picked; for any other slot, the isClick flag marks the pick. A tap on a free slot
 * moves the flag, redraws and reports the slot id.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.school.bean.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends BaseAdapter {
    private Context context;
    protected LayoutInflater inflater;

    public interface OnTimeSelectedListener {
        void onSelected(String id);
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    private OnTimeSelectedListener listener;
    /**
     * The adapter's own list starts empty, so getCount is zero until setItems is called.
     */
    private List<TimeSlot> items = new ArrayList<>();

    public TimeSlotAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setItems(List<TimeSlot> items) {
        // The old items are removed first, so passing null or an empty list leaves the adapter
        // empty instead of keeping the previous slots.
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TimeViewHolder();
            convertView = inflater.inflate(R.layout.item_time_sub, null);
            viewHolder.timeLabel = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TimeViewHolder) convertView.getTag();
        }

        TimeSlot slot = items.get(position);

        // is_appointment is checked before isClick, so a slot marked "1" keeps the greyed look
        // even if its flag is set.
        if (slot.is_appointment.equals("1")) {
            viewHolder.timeLabel.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_nor));
            viewHolder.timeLabel.setTextColor(context.getResources().getColor(R.color.black60));

        } else if (slot.isClick) {
            viewHolder.timeLabel.setBackground(context.getResources().getDrawable(R.drawable.stroke_time_sel));
            viewHolder.timeLabel.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.timeLabel.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_time_sel));
            viewHolder.timeLabel.setTextColor(context.getResources().getColor(R.color.textBlue));
        }
        // A slot with start_time "09:00" and end_time "10:00" reads as 09:00~10:00.
        viewHolder.timeLabel.setText(slot.start_time+"~"+slot.end_time);
        viewHolder.timeLabel.setOnClickListener(v -> {

            // Tapping an unavailable slot only shows a toast; the flags and the listener are left
            // untouched.
            if (slot.is_appointment.equals("1")) {
                ToastUtils.show("今天老师没在哦 换个时间吧～");
            } else {
                for (TimeSlot d : items) {
                    d.isClick = false;
                }
                slot.isClick = true;
                notifyDataSetChanged();
                listener.onSelected(slot.id);
            }
        });
        return convertView;
    }

    class TimeViewHolder {
        TextView timeLabel;
    }
}
