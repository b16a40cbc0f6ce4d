/*
 * Course list adapter built on RecyclerAdapter that picks one of three row kinds. An empty-page
 * row is used when showEmpty is set, a loading row when the data list is null or empty, and
 * otherwise a course row. Course rows fill ButterKnife-bound views with image, title, distance,
 * institution name, tags and price. A tap opens the course details through onItemViewClick.
 * setShowEmpty does not redraw, so callers must notify the adapter after changing it.
 */
package com.symerex.bayin.module.curriculum.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.Arrays;

public class LessonListItemAdapter extends RecyclerAdapter<SchoolCourseListModel> {


    /**
     * showEmpty wins over everything, so it gives 1008 even while data exists. With showEmpty off
     * and an empty list, every position gets 1009.
     */
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) {
            return 1008;
        } else
            return (getDatas() == null || getDatas().size() == 0) ? 1009 : super.getItemViewType(position);
    }

    public LessonListItemAdapter(Context context) {
        super(context);
    }

    /**
     * Any view type other than 1008 or 1009 gets a course row holder.
     */
    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, mContext, "Lesson");//空页面
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, mContext);//加载
        } else
            return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_type)
        TextView tvMoneyType;
        @BindView(R.id.ll_moeny)
        RelativeLayout llMoeny;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;

        /**
         * The base holder receives the parent and index_lesson_item as the row layout.
         */
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_lesson_item);
        }

        /**
         * Opens the course details for the bound item's id.
         */
        @Override
        public void onItemViewClick(SchoolCourseListModel data) {
            ActivityNavigator.openCurriculumDetails(mContext, data.id);
        }

        @Override
        public void setData(final SchoolCourseListModel data) {
            // The base class is handed the data before the views are filled.
            super.setData(data);
            try {
                // Image choice: image first, then banner_img, and no load at all if both are null.
                if (data.image != null)
                    ImageLoader.loadImage( data.image, ivImage);
                else if (data.banner_img != null)
                    ImageLoader.loadImage(data.banner_img, ivImage);
                tvTitle.setText(data.title);
                // An empty distance hides the address line. Otherwise the distance is shown as
                // text and the line is made visible again, since the row may be recycled.
                if (StringUtils.isEmpty(data.distance))
                    tvAddress.setVisibility(View.GONE);
                else {
                    tvAddress.setText("" + data.distance);
                    tvAddress.setVisibility(View.VISIBLE);
                }
                // The name is cleared when there is no institution so a recycled row does not show
                // the last one.
                if (data.institution_id_change != null)
                    tvSchoolName.setText(data.institution_id_change.title);
                else
                    tvSchoolName.setText("");
                // Tags split on "/" as in the other course cards; an empty lessontags hides the
                // flow layout.
                if (StringUtils.isEmpty(data.lessontags))
                    tagFlow.setVisibility(View.GONE);
                else {
                    tagFlow.setVisibility(View.VISIBLE);
                    String[] strTag = data.lessontags.split("/");
                    final ArrayList<String> list = new ArrayList<String>(Arrays.asList(strTag));
                    tagFlow.setAdapter(new TagAdapter<String>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            View view = View.inflate(mContext, R.layout.lesson_type, null);
                            TextView textView = view.findViewById(R.id.tv_tag);
                            textView.setText(s);
                            return view;
                        }
                    });
                }
                // The bold font is applied on every bind, before the price text is chosen.
                FontUtils.setDinBold(tvMoney);
                // The price test compares exact text with "0.00". single "80.00" and total "0.00"
                // shows 80.00. single "0.00" and total "120.00" shows 120.00. Both "0.00" shows
                // the total, 0.00. Neither zero shows the single price. Text such as "0" does not
                // count as zero. The type label is cleared in every case.
                if ("0.00".equals(data.single_price) || "0.00".equals(data.total_price)){
                    if (!"0.00".equals(data.single_price)){
                        tvMoney.setText(data.single_price);
                        tvMoneyType.setText("");
                    }else {
                        tvMoney.setText(data.total_price);
                        tvMoneyType.setText("");
                    }
                }else {
                    tvMoney.setText(data.single_price);
                    tvMoneyType.setText("");
                }
            } catch (Exception e) {
                // Any exception stops binding midway; it is printed and the row keeps whatever it
                // had set so far.
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // The annotated fields stay null until this bind runs on the item view.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Switches every row to the empty-page type; read only in getItemViewType.
     */
    private boolean showEmpty;

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
