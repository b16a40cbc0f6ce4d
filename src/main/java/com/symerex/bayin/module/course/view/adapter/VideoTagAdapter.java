/*
 * Shows each article as a grid cell with a centre-cropped image and a title, and opens the course
 * list screen for that article on tap. The list given to the constructor is kept and never
 * replaced, and getItemCount and onBindViewHolder read it directly. A null list therefore makes
 * getItemCount throw.
 */
package com.symerex.bayin.module.course.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.module.index.model.ArticlesModel;

import java.util.List;

public class VideoTagAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ArticlesModel> articles;

    public VideoTagAdapter(Context context, List<ArticlesModel> articles) {
        this.context = context;
        this.articles = articles;
    }
    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ArticlesModel article = articles.get(position);
        viewHolder.tvTitle.setText(article.title);
        Glide.with(context)
                .load(article.icon)
                .apply(new RequestOptions().centerCrop().placeholder(R.color.c_f7f9fc).error(R.color.c_f7f9fc))
                .into(viewHolder.rivImage);
        // A new listener is set on every bind, so a recycled cell opens the article it now shows,
        // captured through the final local.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCourseNewList(context,article);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.index_video_item, null);
        return new ViewHolder(view);
    }

    /**
     * The holder is static, so it keeps no reference to the adapter. The whole cell view is kept
     * as rootView to receive clicks.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_image)
        RoundedImageView rivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        View rootView;
        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
