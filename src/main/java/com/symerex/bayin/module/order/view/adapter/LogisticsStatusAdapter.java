/*
 * Supplies the rows of a list of shipment tracking entries, one row per entry in the list it was
 * given. Each row shows the entry's context and time text. The row's icon and text colour depend
 * on its position: the last row, an optional highlighted first row, or a plain middle row. Rows
 * are reused: the child views are found once and kept in a holder stored in the row's tag.
 */
package com.symerex.bayin.module.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.module.order.model.LogisticsModel;

import java.util.List;

public class LogisticsStatusAdapter extends BaseAdapter {

    Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, so getCount and getView read
     * whatever that list holds when they run. It must not be null, because getCount calls size()
     * on it.
     */
    List<LogisticsModel.Kuaidi> kuaidiList;

    /**
     * When true, row 0 gets the highlighted style, unless row 0 is also the last row.
     */
    private boolean isFirstHighlighted = false;

    public LogisticsStatusAdapter(Context context,List<LogisticsModel.Kuaidi> kuaidiList,boolean isFirstHighlighted){
        this.context = context;
        this.kuaidiList = kuaidiList;
        this.isFirstHighlighted = isFirstHighlighted;

    }


    @Override
    public int getCount() {
        return kuaidiList.size();
    }

    @Override
    public Object getItem(int position) {
        return kuaidiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; the holder then rides in the
        // view's tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_logistics_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The font is applied on every bind, not only on inflate, so reused rows get it too.
        FontUtils.setDinMedium(holder.tvTime);

        // The last-row test runs first. A one-item list therefore styles position 0 as the last
        // row even when isFirstHighlighted is true. Example with three entries and the flag set:
        // position 2 gets status0, position 0 gets status1, and position 1 gets the process icon.
        if (position == kuaidiList.size() - 1) {
            holder.ivIcon.setImageResource(R.mipmap.music_store_pic_logistics_status0);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_f5a623));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.c_f5a623));
        } else if (position == 0 && isFirstHighlighted) {
            holder.ivIcon.setImageResource(R.mipmap.music_store_pic_logistics_status1);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.c_f5a623));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.c_f5a623));
        } else {
            // Every branch sets the icon and both colours, so a recycled row never keeps the
            // highlight from the row it showed before.
            holder.ivIcon.setImageResource(R.mipmap.music_store_pic_logistics_process);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.black55));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.black55));
        }


        LogisticsModel.Kuaidi kuaidi = kuaidiList.get(position);
        holder.tvStatus.setText(kuaidi.context);
        holder.tvTime.setText(kuaidi.time);

        return convertView;
    }


    /**
     * Holds the three child views of one inflated row, found once in the constructor.
     */
    class ViewHolder {
        ImageView ivIcon;
        TextView tvStatus;
        TextView tvTime;

        public ViewHolder(View view) {
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
            ivIcon = view.findViewById(R.id.iv_icon);
        }
    }
}
