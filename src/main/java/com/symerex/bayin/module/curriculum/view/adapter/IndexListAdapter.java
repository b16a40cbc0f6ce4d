/*
 * Lists instrument items by title in the layout passed to the constructor. When showHeader is on,
 * the first row also reveals an "all" layout, and each row whose first letter differs from the row
 * before shows that letter as an index header. Row taps report the position and item to the
 * listener, and the "all" layout reports -1. setItems and setShowHeader both redraw every row.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.school.bean.InstrumentItem;

import java.util.List;

public class IndexListAdapter extends RecyclerView.Adapter<IndexListAdapter.IndexViewHolder> {
    /**
     * Headers appear wherever getFirstLetter changes between neighbours, so the list must be
     * grouped by letter for each letter to show only once.
     */
    private List<InstrumentItem> items;
    OnItemActionListener listener;
    private int layoutRes;
    private boolean showHeader = false;

    public void setItems(List<InstrumentItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public IndexListAdapter(List<InstrumentItem> items, int layoutRes) {
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public IndexListAdapter.IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, null);
        return new IndexViewHolder(v);
    }

    @Override
    public void onBindViewHolder(IndexListAdapter.IndexViewHolder holder, final int position) {
        final InstrumentItem vo = items.get(position);
        // Only position 0 can show the "all" layout, and only while showHeader is on.
        if(position==0 && showHeader){
            holder.typeAllLayout.setVisibility(View.VISIBLE);
        }else {
            holder.typeAllLayout.setVisibility(View.GONE);
        }
        // The position==0 test runs first, so items.get(-1) is never reached. For letters A, A, B
        // the headers show at positions 0 and 2 only.
        if ((position==0 || !items.get(position-1).getFirstLetter().equals(vo.getFirstLetter()))
                && showHeader) {
            holder.indexView.setVisibility(View.VISIBLE);
            holder.indexView.setText(vo.getFirstLetter());
        } else {
            holder.indexView.setVisibility(View.GONE);
        }

        holder.nameView.setText(vo.getTitle());


        // setListener must have been called before any tap.
        holder.itemLayout.setOnClickListener(view-> listener.onItemAction(position, vo));

        holder.typeAllLayout.setOnClickListener(view->{
            // A position of -1 marks the "all" choice; the item passed is the first row's item.
            listener.onItemAction(-1, vo);
        });
    }

    /**
     * Redraws every row so the headers and the "all" layout appear or vanish at once.
     */
    public void setShowHeader(boolean show) {
        this.showHeader = show;
        notifyDataSetChanged();
    }

    class IndexViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView;
        public RelativeLayout itemLayout;
        public RelativeLayout typeAllLayout;

        public IndexViewHolder(View view) {
            super(view);
            indexView = view.findViewById(R.id.tv_index);
            ImageView avatarView = view.findViewById(R.id.iv_avatar);
            nameView = view.findViewById(R.id.tv_name);
            typeAllLayout = view.findViewById(R.id.rl_type_all);
            itemLayout = view.findViewById(R.id.rl_item);
        }
    }

    public interface OnItemActionListener {
         void onItemAction(int position, InstrumentItem item);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}
