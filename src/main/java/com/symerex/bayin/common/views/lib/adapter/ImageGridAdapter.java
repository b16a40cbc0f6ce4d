/*
 * Shows the selected media as grid cells backed by the list passed to setList, with one extra
 * "add" cell at the end while the list is shorter than selectMax. getItemCount decides whether
 * that extra cell exists, and onBindViewHolder recognises it by position equal to the list size.
 * The add cell calls onAddPicClickListener. Every other cell loads its media through Glide and
 * reports taps to the optional item listener. setList and setSelectMax only store values and do
 * not notify the RecyclerView, so the caller must trigger the refresh.
 */
package com.symerex.bayin.common.views.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的网格：每张一格（压缩过的显示压缩图），不足 selectMax 张时末尾多一格“添加图片”。
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    private OnItemClickListener onItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Limit that hides the add cell; once the list reaches it, no trailing cell is shown.
     */
    private int selectMax = 9;

    public ImageGridAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list reference, so later edits to that list become visible after the
        // next notify.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 3 items and selectMax 9 there are 4 cells, the last being the add cell. With 9
        // items there are 9 cells. A list longer than selectMax shows every item and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.picture_image_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The check badge is hidden on every cell, including recycled ones.
        holder.tvCheck.setVisibility(View.GONE);
        if (position == list.size()) {
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            // Cancels any Glide load still pending for this recycled holder, so a late image
            // cannot replace the add icon.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.picture_add_bg);
            // The listener is called without a null check, so the constructor needs a non-null
            // one.
            holder.itemView.setOnClickListener(v -> onAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        holder.tvAdd.setVisibility(View.GONE);
        // Video is decided from the mime prefix by PictureConfig.getMediaType, and only videos
        // show the duration label.
        boolean video = PictureConfig.getMediaType(media.getPictureType()) == PictureConfig.TYPE_VIDEO;
        holder.tvDuration.setVisibility(video ? View.VISIBLE : View.GONE);
        // The text is set even when the label is hidden, so a recycled holder never keeps an old
        // duration.
        holder.tvDuration.setText(PictureConfig.formatDuration(media.getDuration()));
        // The compressed flag, not whether compressPath is set, picks which file is displayed.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.picture_image_placeholder))
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reads the position at click time, so it reflects moves made since binding.
                // RecyclerView reports NO_POSITION (-1) if the item was removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * Caches the four child views of picture_image_grid_item so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView tvAdd;
        final TextView tvDuration;
        final TextView tvCheck;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDuration = view.findViewById(R.id.tv_duration);
            tvCheck = view.findViewById(R.id.tv_check);
        }
    }
}
