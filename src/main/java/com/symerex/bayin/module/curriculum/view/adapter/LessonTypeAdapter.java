/*
 * Shows a list of lesson types that can be picked. Each bind draws a row from the isClick flag of
 * its SelectableItem. A tap reports the position to the listener, clears every flag, sets the
 * tapped item's flag and redraws the whole list. After a tap, only the tapped item is highlighted.
 * The selection state lives in the caller's items, so the caller can preselect a row by setting
 * isClick before the list is shown.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.school.bean.SelectableItem;

import java.util.List;

public class LessonTypeAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps a reference to the caller's list, so changes made to it elsewhere show up
     * on the next bind or notify.
     */
    List<SelectableItem> lessonTypes;
    Context context;

    public interface OnTypeSelectedListener {
        void onSelected(int position);
    }

    private OnTypeSelectedListener listener;

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public LessonTypeAdapter(Context context, List<SelectableItem> lessonTypes) {
        this.context = context;
        this.lessonTypes = lessonTypes;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return lessonTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            LessonTypeViewHolder viewHolder = (LessonTypeViewHolder) holder;
            SelectableItem item = lessonTypes.get(position);
            viewHolder.title.setText(item.title);
            viewHolder.rootView.setOnClickListener(v -> {
                // The listener runs before the flags change, so while it runs the items still show
                // the previous selection. setListener needs to be called before any row is tapped.
                listener.onSelected(position);
                for (SelectableItem item1 : lessonTypes) {
                    item1.isClick = false;
                }
                lessonTypes.get(position).isClick = true;
                notifyDataSetChanged();
            });
            // Both branches set the marker visibility and the background, so a recycled row drops
            // the look of the item it showed before.
            if (item.isClick) {
                viewHolder.clickView.setVisibility(View.VISIBLE);
                viewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.c_f4faf8));
            } else {
                viewHolder.clickView.setVisibility(View.GONE);
                viewHolder.background.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.index_lesson_type_item, parent, false);
        return new LessonTypeViewHolder(view);
    }

    class LessonTypeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        View clickView;
        TextView title;
        RelativeLayout background;

        public LessonTypeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            clickView = itemView.findViewById(R.id.view_click);
            title = itemView.findViewById(R.id.tv_type);
            background = itemView.findViewById(R.id.rl_bg);
        }
    }
}
