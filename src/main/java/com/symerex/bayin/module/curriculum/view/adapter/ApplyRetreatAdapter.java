/*
 * Shows amount options as tappable text labels and tracks the choice through each model's isClick
 * flag. A tap clears every flag, marks the tapped model, redraws all rows and then reports a
 * 1-based position and the amount text to the listener given to setListener. That listener must be
 * set before the first tap.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.module.user.model.MonryListModel;

import java.util.List;

public class ApplyRetreatAdapter extends BaseAdapter {
    private Context context;
    private List<MonryListModel> items;
    protected LayoutInflater inflater;
    private OnAmountSelectedListener listener;


    public ApplyRetreatAdapter(Context context, List<MonryListModel> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = models;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        // The holder is made once for each inflated row and stored as the view's tag, so recycled
        // rows skip the findViewById lookup.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = inflater.inflate(R.layout.item_apply_retreat, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        final MonryListModel model = items.get(position);
        // Selection lives in the shared model list, not in the view, so both branches must set the
        // background and text color or a recycled row would keep another row's look.
        if (model.isClick) {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_sel));
            holder.label.setTextColor(context.getResources().getColor(R.color.c_E17055));
        } else {
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_nor));
            holder.label.setTextColor(context.getResources().getColor(R.color.black60));
        }
        holder.label.setText(model.money);
        // The listener is rebound on every call because a recycled label now stands for a
        // different position and model.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing before setting leaves only the tapped model marked, and
                // notifyDataSetChanged repaints the rows that lost their mark.
                clearSelection();
                model.isClick = true;
                notifyDataSetChanged();
                // The reported position is 1-based, so a tap on the third row (position 2) reports
                // 3.
                listener.onAmountSelected(position + 1, items.get(position).money);
            }
        });
        return convertView;
    }

    /**
     * Resets every flag but does not redraw, so callers must call notifyDataSetChanged themselves.
     */
    public void clearSelection() {
        for (MonryListModel listModel : items) {
            listModel.isClick = false;
        }
    }

    public interface OnAmountSelectedListener {
        void onAmountSelected(int position, String money);
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    class ItemHolder {
        TextView label;
    }
}
