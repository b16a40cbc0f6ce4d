/*
 * Shows a list of schools as rows with a banner image, a title and an address, and opens the
 * school's details screen when a row is tapped. The constructor keeps the caller's list reference,
 * so the row count follows that list. Each row is inflated from one layout and filled in
 * onBindViewHolder. Any exception there is caught and printed, so a bad entry leaves its row
 * partly filled and does not end the app.
 */
package com.symerex.bayin.module.learnsound.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.SchoolListLearnModel;

import java.util.List;

public class AroundSchoolAdapter extends RecyclerView.Adapter {
    Context context;

    List<SchoolListLearnModel> schools;

    public AroundSchoolAdapter(Context context, List<SchoolListLearnModel> schools) {
        this.context = context;
        this.schools = schools;
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.learn_sound_around_item, parent, false);
        AroundSchoolViewHolder holder = new AroundSchoolViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        try {
            AroundSchoolViewHolder holder = (AroundSchoolViewHolder) h;
            final SchoolListLearnModel school = schools.get(position);
            // The image comes from banner_img_change. A null there loads nothing, which clears the
            // row's image and any load still running for the school it showed before.
            ImageLoader.loadImage(school.banner_img_change != null ? school.banner_img_change.image : null, holder.image);
            holder.name.setText(school.title);
            // trim() drops leading and trailing whitespace. If it throws, the catch below leaves
            // the name set but no new click listener attached.
            holder.address.setText(school.address.trim());
            // The lambda captures the final school object, not the position, so a tap opens the
            // school that was bound to this row at the time.
            holder.rootView.setOnClickListener(v -> {
                ActivityNavigator.openSchoolDetails(context, school.id);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Keeps references to the row's views. They are looked up once per inflated layout, so binding
     * does no findViewById calls.
     */
    class AroundSchoolViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RoundedImageView image;
        TextView name;
        TextView address;

        public AroundSchoolViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            image = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            TextView distance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }
}
