/*
 * Binds article models into cards that show a cover image, a title and the refer text. Tapping a
 * card opens a web page with an empty title. Its address joins UrlConfig.frontHost,
 * AppConstants.articleDetailUrl and the item id, and the item itself is passed along. One holder
 * type serves every row.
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
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.index.model.ArtLiarnModel;

import java.util.List;

public class ArtNewsAdapter extends RecyclerView.Adapter {
    Context context;
    List<ArtLiarnModel> items;

    public ArtNewsAdapter(Context context, List<ArtLiarnModel> models) {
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
            // The cast expects every holder to come from onCreateViewHolder. Any exception while
            // binding is printed and swallowed, which can leave the row partly filled.
            NewsViewHolder vh = (NewsViewHolder) holder;
            final ArtLiarnModel item = items.get(position);
            // With a null banner_img no load starts and the image view keeps whatever it already
            // shows.
            if (item.banner_img != null)
                ImageLoader.loadImage( item.banner_img, vh.coverImage);
            vh.titleView.setText(item.title);
            vh.schoolView.setText(item.refer);
            // The id is appended as text, so an id of 42 opens frontHost + articleDetailUrl +
            // "42".
            vh.rootView.setOnClickListener(view -> ActivityNavigator.openWebUrlTitleWithData(context, "", UrlConfig.frontHost + AppConstants.articleDetailUrl + item.id, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the parent's layout params and
        // leaves attaching to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.index_news_item, parent, false);
        NewsViewHolder viewHolder = new NewsViewHolder(v);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the row's child views once; rootView is the whole item and takes the click.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RoundedImageView coverImage;
        TextView titleView;
        TextView schoolView;

        public NewsViewHolder(View view) {
            super(view);
            this.rootView = view;
            schoolView = view.findViewById(R.id.tv_school);
            titleView = view.findViewById(R.id.tv_title);
            coverImage = view.findViewById(R.id.iv_image);
        }
    }
}
