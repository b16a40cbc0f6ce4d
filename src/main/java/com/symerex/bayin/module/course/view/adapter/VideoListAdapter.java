/*
 * Shows a numbered list of lesson videos in a RecyclerView, one row per bean, with its title, view
 * count and duration. Rows read and write the isFlag field of the beans in the list the caller
 * passes in. The flagged row is drawn in the highlight color with the playing icon. Tapping an
 * unflagged row clears every flag through resetPlayingFlags, flags the tapped bean, hands the
 * position to the listener from setItemClickListener and redraws the whole list so the old
 * highlight disappears.
 */
package com.symerex.bayin.module.course.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.school.model.LessononlinevideoBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    Context context;
    List<LessononlinevideoBean> videoBeans;
    /**
     * Set through setItemClickListener. The click handler calls it without a null check, so it has
     * to be set before any row can be tapped.
     */
    private OnVideoItemClickListener itemClickListener;

    public VideoListAdapter(Context context, List<LessononlinevideoBean> videoBeans) {
        this.context = context;
        this.videoBeans = videoBeans;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);
        return new VideoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        // An unparsable length_of_time only leaves the duration blank. Any other exception abandons
        // the rest of this bind. The row is then left without its click listener and its colors.
        try {
            LessononlinevideoBean videoBean = videoBeans.get(position);
            // Position is zero based, so the first row reads "1." followed by its title.
            holder.titleView.setText((position + 1) + "." + videoBean.title);
            holder.countView.setText(videoBean.page_view + "次学习");
            // Holders are recycled, so this is cleared first; otherwise a row without a length
            // would keep the previous row's duration.
            holder.durationView.setText("");
            if (StringUtils.isNotEmpty(videoBean.length_of_time)) {
                try {
                long  lengthOfTime ;
                // length_of_time is cut at the first dot, not rounded, and scaled by 1000 for
                // stringForTime: "125.7" gives 125, then 125000.
                final int index = videoBean.length_of_time.indexOf(".");
                if (index != -1) {
                    //去掉小数点以后部分
                    lengthOfTime=Long.parseLong(videoBean.length_of_time.substring(0,index));
                }else {
                    lengthOfTime=Long.parseLong(videoBean.length_of_time);
                }
                lengthOfTime*=1000;
                holder.durationView.setText(JZUtils.stringForTime(lengthOfTime));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Set again on every bind, capturing this row's bean and position, so a recycled
            // holder never fires for its old row.
            holder.rootView.setOnClickListener(v -> {
                // A tap on the row that is already flagged does nothing, so the listener is not
                // called twice for the same video.
                if (videoBean.isFlag) {
                    return;
                }
                // Clearing before setting leaves exactly one flagged bean after a tap.
                resetPlayingFlags();
                videoBean.isFlag = true;
                itemClickListener.onItemClick(v, position);
                // Two rows change color (the old and the new one), so the whole list is rebound.
                notifyDataSetChanged();
            });
            // Both branches set the color and the icon because a recycled holder keeps whatever
            // the previous row set.
            if (videoBean.isFlag) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c_21d398));
                holder.playIcon.setImageResource(R.mipmap.icon_course_deta_list_playing);
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c_252628));
                holder.playIcon.setImageResource(R.mipmap.icon_course_deta_list_nor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isFlag on every bean and does nothing for a null or empty list. It does not redraw;
     * callers must notify the adapter themselves.
     */
    public void resetPlayingFlags() {
        if (videoBeans != null && videoBeans.size() > 0) {
            for (LessononlinevideoBean videoBean : videoBeans) {
                videoBean.isFlag = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return videoBeans.size();
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnVideoItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnVideoItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Looks up the four child views once per inflated row; rootView is the whole row and takes the
     * click.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView, durationView, countView;
        ImageView playIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.playIcon = itemView.findViewById(R.id.iv_start);
            this.durationView = itemView.findViewById(R.id.tv_time);
            this.countView = itemView.findViewById(R.id.tv_num);
        }
    }
}
