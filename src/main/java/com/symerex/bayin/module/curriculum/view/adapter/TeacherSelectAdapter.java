/*
 * Lists teachers with a photo, name, school and introduction, and lets one be picked. The pick is
 * stored in each SchoolTeacherModel's isOnclick flag, and binding draws the selected background
 * from it. A tap clears every flag, sets the tapped teacher's flag, reports that teacher's id to
 * the listener and redraws the list. Unlike TeacherAdapter, the photo comes from the image field
 * rather than teacherimg.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.school.model.SchoolTeacherModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherSelectAdapter extends RecyclerView.Adapter {

    List<SchoolTeacherModel> teachers;
    Context context;
    public interface OnTeacherSelectedListener {
        void onSelected(String id);
    }

    private OnTeacherSelectedListener listener;

    public void setListener(OnTeacherSelectedListener listener) {
        this.listener = listener;
    }

    public TeacherSelectAdapter(Context context, List<SchoolTeacherModel> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            TeacherDetailViewHolder viewHolder = (TeacherDetailViewHolder) holder;
            SchoolTeacherModel teacher = teachers.get(position);
            ImageLoader.loadAvatar(teacher.image, viewHolder.avatar);
            viewHolder.name.setText(teacher.title);
            // The school text is the fixed prefix 毕业于 followed by graduateschool as given.
            viewHolder.school.setText("毕业于" + teacher.graduateschool);
            viewHolder.info.setText(teacher.introduce);
            // Setting the background in both branches clears the selected look from a recycled
            // row.
            if (teacher.isOnclick) {
                viewHolder.content.setBackground(context.getResources().getDrawable(R.drawable.elipse_f5f6fa_sel));
            } else {
                viewHolder.content.setBackground(context.getResources().getDrawable(R.drawable.elipse_f5f6fa));
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This loop variable shadows the bound teacher only inside the loop. After the
                    // loop, teacher again refers to the row captured at bind time, which is the
                    // one that gets marked.
                    for (SchoolTeacherModel teacher: teachers) {
                        teacher.isOnclick = false;
                    }
                    teacher.isOnclick = true;
                    // The listener runs after the flags are updated and before the redraw. It
                    // receives the teacher's id, not the position.
                    listener.onSelected(teacher.id);
                    notifyDataSetChanged();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_teacher_sun, parent, false);
        return new TeacherDetailViewHolder(view);
    }

    /**
     * Holds the views for one row; content is the view whose background marks the selection.
     */
    class TeacherDetailViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CircleImageView avatar;
        TextView name;
        TextView school;
        TextView info;
        RelativeLayout content;

        public TeacherDetailViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = itemView.findViewById(R.id.iv_head_little);
            name = itemView.findViewById(R.id.tv_name);
            school = itemView.findViewById(R.id.tv_school);
            info = itemView.findViewById(R.id.tv_info);
            content = itemView.findViewById(R.id.ll_content);
        }
    }
}
