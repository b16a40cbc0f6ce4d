/*
 * Shows a school's videos as rows with a thumbnail, the course title, and the teacher and school
 * name. Tapping a row previews the video's path through PictureSelector. An empty list still
 * reports one row. That row's type is the empty placeholder if setEmpty(true) was called and the
 * loading placeholder otherwise. The constructor keeps the caller's list reference, so changes to
 * it show after a notify call.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.lib.PictureSelector;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.module.learnsound.model.LearnSoundModel;

import java.util.List;

public class SchoolVideoRvAdapter extends RecyclerView.Adapter {
    Context context;

    List<LearnSoundModel.VideoModel> videos;

    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public SchoolVideoRvAdapter(Context context, List<LearnSoundModel.VideoModel> label) {
        this.context = context;
        this.videos = label;
    }

    @Override
    public int getItemCount() {
        // Zero videos give a count of 1, so one placeholder row appears. Three videos give 3.
        return videos.size() == 0 ? 1 : videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, context, "");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, context);
        }

        View view = LayoutInflater.from(context).inflate(
                R.layout.school_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // 1008: empty placeholder, 1009: loading placeholder while no data is present
        if (empty) {
            return 1008;
        }
        List<LearnSoundModel.VideoModel> data = videos;
        if (data != null && data.size() != 0) {
            // Real rows get RecyclerView.Adapter's default type, 0, which is neither 1008 nor
            // 1009.
            return super.getItemViewType(position);
        } else {
            return 1009;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // For a placeholder row this cast throws ClassCastException. The catch below prints
            // it, and the placeholder stays as it was created.
            final ViewHolder viewHolder = (ViewHolder) holder;
            final LearnSoundModel.VideoModel video = videos.get(position);
            ImageLoader.loadImage(video.img_thumb, viewHolder.ivCover);
            viewHolder.tvTitle.setText(video.course_title);
            // The teacher, when non-empty, comes first followed by a space: teacher "A" and school
            // "B" give "A B". With no teacher only the school shows.
            String name = "";
            if (!StringUtils.isEmpty(video.course_teacher)) {
                name = video.course_teacher + " ";
            }
            name += video.course_school;
            viewHolder.tvName.setText(name);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter must be built with an Activity context, because the click casts
                    // it. The cast runs at tap time, outside the try block.
                    PictureSelector.create((Activity) context).previewVideo(video.path);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        RoundedImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.iv_yinfu)
        ImageView ivYinfu;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so the fields are ready before onBindViewHolder.
            // rootView is the whole row and takes the click.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
