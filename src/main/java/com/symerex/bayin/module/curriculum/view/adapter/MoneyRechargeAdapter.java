/*
 * Fills a list or grid of recharge amounts from which one amount can be picked. getView reuses row
 * views through a holder kept in the view tag, styles each row by its model's isClick flag and
 * wires a tap handler. A tap clears all flags through clearSelection, marks the tapped model and
 * redraws. Only then does it report the position, so the listener sees the new selection already
 * stored.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.module.user.model.MonryListModel;

import java.util.List;

public class MoneyRechargeAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    private final List<MonryListModel> models;
    private final Context context;
    private OnMoneySelectedListener listener;

    public interface OnMoneySelectedListener {
        void onSelected(int position);
    }

    public void setListener(OnMoneySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public MoneyRechargeAdapter(Context context, List<MonryListModel> models) {
        super();
        inflater = LayoutInflater.from(context);
        this.models = models;
        this.context = context;
    }

    /**
     * This only resets the flags. A caller that uses it directly must call notifyDataSetChanged
     * for the rows to redraw as unselected.
     */
    public void clearSelection() {
        for (MonryListModel value : models) {
            value.isClick = false;

        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyViewHolder viewHolder;
        // A fresh row is inflated and its views are looked up once. The holder goes into the tag,
        // so a recycled convertView skips findViewById.
        if (convertView == null) {
            viewHolder = new MoneyViewHolder();
            convertView = inflater.inflate(R.layout.item_money_recharge, null);
            viewHolder.money = convertView.findViewById(R.id.tv_money);
            viewHolder.unit = convertView.findViewById(R.id.tv_yuan);
            viewHolder.container = convertView.findViewById(R.id.ll_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MoneyViewHolder) convertView.getTag();
        }
        MonryListModel model = models.get(position);

        // Both branches set the background and both text colours, so a reused view never keeps the
        // selected look of another amount.
        if (model.isClick) {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.stroke_ffecee));
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.c_f9344a));
            viewHolder.unit.setTextColor(context.getResources().getColor(R.color.c_f9344a));
        } else {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.stroke_e3684b_nor));
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.c_55575c));
            viewHolder.unit.setTextColor(context.getResources().getColor(R.color.c_55575c));
        }

        viewHolder.money.setText(model.money);

        // The click listener is replaced on each call, so a recycled view acts on the model it now
        // shows, not on the one it showed before.
        viewHolder.container.setOnClickListener(v -> {
            clearSelection();
            model.isClick = true;
            notifyDataSetChanged();
            listener.onSelected(position);
        });
        return convertView;
    }

    class MoneyViewHolder {
        TextView money;
        TextView unit;
        LinearLayout container;
    }
}
