/*
 * Shows a RecyclerView of days. Each day has a date header and a nested list of that day's
 * records, handled by FootPrintItemAdapter. Days appear in the reverse of the order the caller
 * passed them in.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.model.RecordAllModel;
import com.symerex.bayin.common.utils.TimeUtils;

import java.util.Collections;
import java.util.List;

public class FootPrintAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecordAllModel> days;
    public FootPrintAdapter(Context context, List<RecordAllModel> days){
        this.context=context;
        this.days=days;
        // Reverses the caller's list in place, because the field refers to that same list. The
        // caller sees the new order too, and building a second adapter on the same list flips it
        // back.
        Collections.reverse(this.days);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordAllModel dayObject=days.get(position);
        FootPrintViewHolder holder=(FootPrintViewHolder)viewHolder;
        String today = TimeUtils.getTodayDate();
        // The "today" label is used only when the time string equals the formatted current date,
        // so both must use the same format. time must be non-null.
        if (dayObject.time.equals(today)) {
            holder.dateText.setText("今天");
        } else {
            holder.dateText.setText(dayObject.time);
        }

        // A fresh layout manager and item adapter are made on each bind, so a recycled nested list
        // always shows the day now bound to it.
        holder.itemsView.setLayoutManager(new LinearLayoutManager(context));
        FootPrintItemAdapter itemAdapter=new FootPrintItemAdapter(context,dayObject.lists);
        holder.itemsView.setAdapter(itemAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.foot_print_item,viewGroup,false);
        return new FootPrintViewHolder(view);
    }

    class FootPrintViewHolder extends RecyclerView.ViewHolder{
        private TextView dateText;
        private RecyclerView itemsView;

        public FootPrintViewHolder(View itemView) {
            super(itemView);
            dateText=(TextView)itemView.findViewById(R.id.tv_time);
            itemsView=(RecyclerView)itemView.findViewById(R.id.recyclerView);
        }
    }
}
