/*
 * Shows category groups as rows, each one a title above a TagFlowLayout of that group's
 * subcategories. On every bind, onBindViewHolder builds a new TagAdapter that inflates one tag per
 * subcategory and restyles a tag when it is selected or unselected. It also builds a click handler
 * that passes the tapped subcategory's id to the OnGroupSelectListener. That listener comes from
 * setListener and is called without a null check, so it must be set before any tag can be tapped.
 */
package com.symerex.bayin.module.musical.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.CategoryModel;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CategoryModel> groups;

    /**
     * Null until setListener is called; read only when a tag is clicked.
     */
    private OnGroupSelectListener listener;

    public SelectGroupAdapter(Context context, List<CategoryModel> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        groupViewHolder.titleView.setText(groups.get(position).name);
        // The tags come from the child list of the group at this position. A fresh adapter per
        // bind means a recycled row shows the new group's tags and not the old ones.
        groupViewHolder.tagLayout.setAdapter(new TagAdapter<CategoryModel.SubCategoryModel>(groups.get(position).child) {
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                View contentLayout = view.findViewById(R.id.fl_content);
                contentLayout.setBackground(context.getResources().getDrawable(R.drawable.stroke_screen_nor));
                TextView tagView = view.findViewById(R.id.tv_content);
                tagView.setTextColor(context.getResources().getColor(R.color.black60));
            }

            @Override
            public View getView(FlowLayout parent, int position, CategoryModel.SubCategoryModel child) {
                // Each tag is inflated fresh with no parent, so the hot marker starts in the
                // layout's own visibility and is only ever switched on below.
                View view = View.inflate(context, R.layout.musical_select_item, null);
                TextView contentView = view.findViewById(R.id.tv_content);
                contentView.setText(child.name);
                // is_hot must be non-null. Only "1" reveals the iv_hot marker.
                if (child.is_hot.equals("1")) {
                    View hotView = view.findViewById(R.id.iv_hot);
                    hotView.setVisibility(View.VISIBLE);
                }
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                // The selected look is the stroke_recommend_sel background and c_f5a623 text.
                super.onSelected(position, view);
                TextView contentView = view.findViewById(R.id.tv_content);
                View contentLayout = view.findViewById(R.id.fl_content);
                contentLayout.setBackground(context.getResources().getDrawable(R.drawable.stroke_recommend_sel));
                contentView.setTextColor(context.getResources().getColor(R.color.c_f5a623));
            }
        }, 3, 3, 5, 15);
        // position is captured from this bind and index is the tag's place within the group. For
        // example, tapping the third tag of the group at position 1 sends
        // groups.get(1).child.get(2).id.
        groupViewHolder.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int index, FlowLayout parent) {
                listener.onItemSelect(view, groups.get(position).child.get(index).id);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_select, parent, false);
        return new GroupViewHolder(view);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TagFlowLayout tagLayout;
        public GroupViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            tagLayout = view.findViewById(R.id.fl_content);
        }
    }

    /**
     * Replaces any earlier listener; every group row reports to this single one.
     */
    public void setListener(OnGroupSelectListener listener) {
        this.listener = listener;
    }

    public static  interface OnGroupSelectListener {
        void onItemSelect(View view, String id);
    }
}
