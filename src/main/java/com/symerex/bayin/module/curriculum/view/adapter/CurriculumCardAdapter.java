/*
 * Builds course cards showing a cover, the course title, the institution title and a row of tags.
 * Tags come from lessontags split on "/" and each one is inflated into a TagFlowLayout. Only a tap
 * on the cover opens the course details for the item id. Any exception during binding is printed
 * and swallowed.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CurriculumCardAdapter extends RecyclerView.Adapter {
    Context context;
    List<SchoolCourseListModel> items;

    public CurriculumCardAdapter(Context context, List<SchoolCourseListModel> models) {
        this.context = context;
        this.items = models;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            CurriculumViewHolder viewHolder = (CurriculumViewHolder) holder;
            final SchoolCourseListModel item = items.get(position);
            ImageLoader.loadImage( item.banner_img, viewHolder.coverImage);
            viewHolder.titleView.setText(item.title);
            viewHolder.schoolView.setText(item.ins_title);
            // Visibility is set in both branches because holders are recycled and a card with no
            // tags may reuse one that showed tags.
            if (StringUtils.isEmpty(item.lessontags))
                viewHolder.tagFlow.setVisibility(View.GONE);
            else {
                viewHolder.tagFlow.setVisibility(View.VISIBLE);
                // Splitting "Piano/Beginner" gives two tags, while "Piano" gives one. Java drops
                // trailing empty pieces, so "a/b/" gives two tags, but "/a" yields an empty first
                // tag.
                String[] strTag = item.lessontags.split("/");
                // The fixed-size Arrays.asList view is copied into a growable ArrayList before it
                // goes to the tag adapter.
                final ArrayList<String> list = new ArrayList<String>(Arrays.asList(strTag));
                // A new TagAdapter is set on every bind, replacing the previous card's tags in a
                // recycled flow layout.
                viewHolder.tagFlow.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is inflated on its own from lesson_type with no parent, and its
                        // text goes in tv_tag.
                        View view = View.inflate(context, R.layout.lesson_type, null);
                        TextView textView = view.findViewById(R.id.tv_tag);
                        textView.setText(s);
                        return view;
                    }
                });
            }
            // The click goes on the cover image only, so taps on the title or the tags do nothing.
            viewHolder.coverImage.setOnClickListener(view -> ActivityNavigator.openCurriculumDetails(context, item.id));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root view gets no layout params from the
        // RecyclerView at inflate time.
        View v = LayoutInflater.from(context).inflate(R.layout.index_curriculum_item, null);
        return new CurriculumViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class CurriculumViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView coverImage;
        TextView titleView;
        TextView schoolView;
        TagFlowLayout tagFlow;

        public CurriculumViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_image);
            titleView = view.findViewById(R.id.tv_title);
            schoolView = view.findViewById(R.id.tv_school_name);
            tagFlow = view.findViewById(R.id.tag_flow);
        }
    }
}
