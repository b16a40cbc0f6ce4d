/*
 * Shows teachers as rows of an avatar and a name, with no selection or click handling.
 * onCreateViewHolder inflates the row layout. onBindViewHolder fills it from the
 * SchoolTeacherModel at that position, loading teacherimg through ImageLoader.loadAvatar and
 * showing title as the name.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.SchoolTeacherModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter {

    List<SchoolTeacherModel> teachers;
    Context context;

    public TeacherAdapter(Context context, List<SchoolTeacherModel> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The row count follows the caller's list directly, so a caller that changes the list must
     * notify the adapter.
     */
    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception here, such as a holder of another type or an index outside the list, is
        // printed, and the row keeps its earlier content.
        try {
            TeacherViewHolder viewHolder = (TeacherViewHolder) holder;
            SchoolTeacherModel model = teachers.get(position);
            ImageLoader.loadAvatar(model.teacherimg, viewHolder.avatar);
            viewHolder.name.setText(model.title);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.index_teacher_item, null);
        return new TeacherViewHolder(view);
    }

    /**
     * Looks up the avatar and name views once, when the row is inflated.
     */
    class TeacherViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name;
        public TeacherViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head_little);
            name = itemView.findViewById(R.id.tv_teacher);
        }
    }
}
