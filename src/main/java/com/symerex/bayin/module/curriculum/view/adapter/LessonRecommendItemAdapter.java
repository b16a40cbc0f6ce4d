/*
 * Builds recommended-course cards from CourserListModel.Model items. Each card shows the cover,
 * the title, a badge when is_recomment is "1", a name line, a view count and a total number. A tap
 * anywhere on the card opens the video detail for the item id. The holder's views are bound by
 * ButterKnife in its constructor. Any exception while binding is printed and swallowed.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.course.model.CourserListModel;

import java.util.List;

public class LessonRecommendItemAdapter extends RecyclerView.Adapter {
    Context context;
    List<CourserListModel.Model> items;

    public LessonRecommendItemAdapter(Context context, List<CourserListModel.Model> models) {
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
            // The cast expects holders made by onCreateViewHolder.
            ViewHolder vh = (ViewHolder) holder;
            final CourserListModel.Model item = items.get(position);
            ImageLoader.loadImage( item.image, vh.ivCoverBig);
            vh.tvTitle.setText(item.title);
            // Only the exact text "1" shows the badge; "0", other text or null hide it.
            if ("1".equals(item.is_recomment)) {
                vh.ivIcon.setVisibility(View.VISIBLE);
            } else {
                vh.ivIcon.setVisibility(View.GONE);
            }
            // With a t_title the line joins both titles with two spaces, so "A" and "B" give "A
            // B". Without one, only ins_title is shown.
            if (StringUtils.isNotEmpty(item.t_title)) {
                vh.tvName.setText(item.t_title + "  " + item.ins_title);
            } else {
                vh.tvName.setText(item.ins_title);
            }
            // Empty or missing values clear the text so a recycled card does not keep the previous
            // count.
            if (StringUtils.isNotEmpty(item.page_view)) {
                vh.tvTip.setText(item.page_view + "");
            }else {
                vh.tvTip.setText("");
            }
            // The same clearing rule applies to total_num; the empty strings only turn the value
            // into text.
            if (StringUtils.isNotEmpty(item.total_num)) {
                vh.tvNumber.setText("" + item.total_num + "");
            }else {
                vh.tvNumber.setText("");
            }
            // The listener is set on rootView, so the whole card is the tap target.
            vh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openVideoDetail(context, item.id);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Static, so it holds no reference to the adapter. rootView is kept for the click, and the
     * annotated fields are filled by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the annotated fields through the matching binding class; they stay null until
            // this line runs.
            ButterKnife.bind(this, view);
        }
    }


}
