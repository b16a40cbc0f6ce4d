/*
 * Shows category tags as a single-choice row, where each Cat's isFlag marks the selected tag and
 * sets its text color and background. A tap clears every flag, sets the tapped tag's flag and
 * reports the tag's id to the registered listener. It then redraws all rows so the old selection
 * loses its highlight. The selection state lives in the Cat objects of the list passed in, so
 * whoever owns that list shares it.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.module.learnsound.model.Cat;

import java.util.List;

public class CatTagAdapter extends RecyclerView.Adapter<CatTagAdapter.CatTagViewHolder> {
    Context context;


    List<Cat> cats;

    public CatTagAdapter(Context context, List<Cat> label) {
        this.context = context;
        this.cats = label;
    }


    @Override
    public void onBindViewHolder(CatTagViewHolder holder, int position) {
        try {
            holder.label.setText(cats.get(position).title);
            holder.rootView.setOnClickListener(v -> {
                // Clearing first and then setting this tag's flag leaves only this tag selected.
                // notifyDataSetChanged after the callback makes every row rebind with the new
                // colors.
                clearSelection();
                cats.get(position).isFlag = true;
                // The listener field is read at tap time, so a listener set after binding still
                // gets the selection.
                listener.onCatSelected(v, cats.get(position).id);
                notifyDataSetChanged();
            });

            // Both branches set both color and background, because a recycled row may still carry
            // the look of a tag bound to it earlier.
            if (cats.get(position).isFlag) {
                holder.label.setTextColor(context.getResources().getColor(R.color.white));
                holder.label.setBackgroundResource(R.drawable.stroke_school_sel);
            } else {
                holder.label.setTextColor(context.getResources().getColor(R.color.c_999da6));
                holder.label.setBackgroundResource(R.drawable.elipse_09707692_r40);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only resets the flags and does not redraw. Callers other than the click handler must call
     * notifyDataSetChanged to update the rows. A null or empty list does nothing.
     */
    public void clearSelection() {
        if (cats != null && cats.size() > 0) {
            for (Cat cat : cats) {
                cat.isFlag = false;
            }
        }
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return cats.size();
    }

    @Override
    public CatTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.learn_sound_label_item, null);
        CatTagViewHolder holder = new CatTagViewHolder(view);
        return holder;
    }


    private CatSelectListener listener;

    public void setListener(CatSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each tap with the tapped row view and that tag's id.
     */
    public interface CatSelectListener {
        void onCatSelected(View v, String catId);
    }

    class CatTagViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        View rootView;

        public CatTagViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            label = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
