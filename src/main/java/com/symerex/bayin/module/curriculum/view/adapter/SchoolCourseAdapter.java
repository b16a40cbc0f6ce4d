/*
 * Binds course cards for a RecyclerView from SchoolCourseListModel items. Each bind sets a banner
 * image, the title, an optional distance, the school name, a row of tags split from one string and
 * a price with an optional suffix. It also makes the card open the course details for the model
 * id. Every field is set, and visibility is toggled both ways, on each bind because holders are
 * recycled between positions.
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
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SchoolCourseAdapter extends RecyclerView.Adapter {

    List<SchoolCourseListModel> courses;
    Context context;
    /**
     * Controls the type label in onBindViewHolder, which shows the label only when this equals
     * "index".
     */
    private String source = "";


    public SchoolCourseAdapter(Context context, List<SchoolCourseListModel> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is only printed. The row then
        // keeps whatever a previous bind left in it.
        try{
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            SchoolCourseListModel model = courses.get(position);
            // When banner_img_change is present, its image takes the place of banner_img as the
            // image source.
            if (model.banner_img_change == null) {
                ImageLoader.loadImage(model.banner_img, viewHolder.image);
            } else {
                ImageLoader.loadImage(model.banner_img_change.image, viewHolder.image);
            }
            viewHolder.title.setText(model.title);
            if (source.equals("index")) {
                viewHolder.typeLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeLabel.setVisibility(View.GONE);
            }
            // An empty distance hides the address line. Otherwise the line reads 距您 followed by
            // the raw distance text, so a distance of "1.2km" shows as 距您1.2km.
            if (StringUtils.isEmpty(model.distance)) {
                viewHolder.address.setVisibility(View.GONE);
            } else {
                viewHolder.address.setVisibility(View.VISIBLE);
                viewHolder.address.setText("距您" + model.distance);
            }
            // institution_title comes first, then institution_id_change.title. If both are
            // missing, the text is cleared.
            if (StringUtils.isEmpty(model.institution_title)) {
                if (model.institution_id_change != null) {
                    viewHolder.schoolName.setText(model.institution_id_change.title);
                } else {
                    viewHolder.schoolName.setText("");
                }
            } else {
                viewHolder.schoolName.setText(model.institution_title);
            }
            if (StringUtils.isEmpty(model.lessontags)) {
                viewHolder.tagLayout.setVisibility(View.GONE);
            } else {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
                // String.split drops trailing empty parts, so "a/b/" yields the tags "a" and "b",
                // while "a//b" keeps an empty tag in the middle.
                final String str[] = model.lessontags.split("/");
                final ArrayList<String> mValue = new ArrayList<String>(
                        Arrays.asList(str));
                // 标签的适配器
                TagAdapter mLabelsViewAdapter = new TagAdapter<String>(mValue) {

                    @Override
                    public View getView(FlowLayout parent, int position, String value) {
                        View labelView = View.inflate(context, R.layout.lesson_type, null);
                        TextView textView = labelView
                                .findViewById(R.id.tv_tag);
                        textView.setText(value);
                        return labelView;
                    }
                };
                // A new TagAdapter is built and set on every bind, so the flow layout is rebuilt
                // from this model's tags instead of keeping those of the card's previous course.
                viewHolder.tagLayout.setAdapter(mLabelsViewAdapter);
            }
            // Prices are compared as exact strings, so only the text "0.00" counts as zero. A
            // price of "0" or "0.0" takes the last branch.
            FontUtils.setDinBold(viewHolder.money);
            if ("0.00".equals(model.single_price) || "0.00".equals(model.total_price)) {

                // If single_price is "0.00" and total_price is "300.00", the card shows 300.00
                // with 起. If single_price is "50.00" and total_price is "0.00", it shows 50.00
                // with no suffix. If both are "0.00", the first case applies and 0.00 is shown
                // with 起.
                if ("0.00".equals(model.single_price)) {
                    viewHolder.money.setText(model.total_price);
                    viewHolder.moneyType.setText("起");
                } else {
                    viewHolder.money.setText(model.single_price);
                    viewHolder.moneyType.setText("");
                }

            } else {
                // When neither price is "0.00", the single price is shown with the 起 suffix.
                viewHolder.money.setText(model.single_price);
                viewHolder.moneyType.setText("起");
            }

            // The lambda captures this bind's model, so a tap opens the course that the card
            // currently shows.
            viewHolder.rootView.setOnClickListener(v -> {
                ActivityNavigator.openCurriculumDetails(context, model.id);
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the root take its layout params from
        // the RecyclerView, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.index_lesson_item, parent, false);
        return new CourseViewHolder(view);
    }

    /**
     * Holds the card's views, which are looked up once per inflated layout.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RoundedImageView image;
        TextView title;
        TextView schoolName;
        TextView address;
        TextView typeLabel;
        TextView money;
        TextView moneyType;
        TagFlowLayout tagLayout;
        public CourseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tagLayout = itemView.findViewById(R.id.tag_flow);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            schoolName = itemView.findViewById(R.id.tv_school_name);
            typeLabel = itemView.findViewById(R.id.tv_lesson_type);
            address = itemView.findViewById(R.id.tv_address);
            money = itemView.findViewById(R.id.tv_money);
            TextView oldMoney = itemView.findViewById(R.id.tv_price);
            moneyType = itemView.findViewById(R.id.tv_money_type);
            TextView type = itemView.findViewById(R.id.tv_type);
            TextView realtionPrice = itemView.findViewById(R.id.tv_real_price);
        }
    }
}
