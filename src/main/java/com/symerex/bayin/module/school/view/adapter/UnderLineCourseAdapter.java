/*
 * Lists courses with image, title, tags, school name, distance and price, on top of the shared
 * RecyclerAdapter. As in the school list, getItemViewType chooses an empty placeholder, a loading
 * placeholder or a course row, and onCreateBaseViewHolder builds the matching holder. Each course
 * holder binds its views in onInitializeView and fills them in setData, building a tag adapter
 * from a slash-separated string. On click it opens the course detail, using the context kept by
 * this adapter.
 */
package com.symerex.bayin.module.school.view.adapter;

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
import com.symerex.bayin.module.school.model.InstitutionModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnderLineCourseAdapter extends RecyclerAdapter<SchoolCourseListModel> {


    /**
     * Defaults to false; when set, every row is the empty placeholder regardless of the data.
     */
    private boolean showEmpty;



    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }



    /**
     * With showEmpty set, every position returns 1008. Otherwise null or empty data returns 1009,
     * and real data falls back to the base type.
     */
    @Override
    public int getItemViewType(int position) {

        if(showEmpty){

            return 1008;
        }
        if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(),"Lesson");
        }else if(viewType==1009){
            return new LoadingViewHolder(parent,getContext());
        }
        return new ViewHolder(parent);
    }

    /**
     * Kept apart from the base class's context; the click handler and the tag views inflate and
     * navigate with it.
     */
    Context context;
    public UnderLineCourseAdapter(Context context) {
        super(context);
        this.context=context;
    }


    class ViewHolder extends BaseViewHolder<SchoolCourseListModel> {
        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tag_flow)
        TagFlowLayout tagFlow;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_type)
        TextView tvMoneyType;
        @BindView(R.id.ll_moeny)
        RelativeLayout llMoeny;
        @BindView(R.id.tv_lesson_type)
        TextView tvLessonType;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_lesson_item);
        }

        //重写onItemViewClick方法获得点击的item
        @Override
        public void onItemViewClick(SchoolCourseListModel model) {
            super.onItemViewClick(model);

            ActivityNavigator.openCurriculumDetails(UnderLineCourseAdapter.this.context,model.id);

        }

        @Override
        public void setData(SchoolCourseListModel model) {
            super.setData(model);
            ImageLoader.loadImage(model.image, ivImage);
            tvTitle.setText(model.title);

            // An empty tag string hides the tag row. Setting visibility in both branches keeps
            // reused rows from showing the previous course's tags.
            if (StringUtils.isEmpty(model.lessontags)) {
                tagFlow.setVisibility(View.GONE);
            } else {
                tagFlow.setVisibility(View.VISIBLE);
                // For example, "a/b" gives two tags; the ArrayList copy gives the tag adapter its
                // own list.
                String[] tags = model.lessontags.split("/");

                List<String> mVals = new ArrayList<String>(Arrays.asList(tags));


                // A new adapter is set on each bind; getView inflates one tag view per string and
                // shows the text.
                tagFlow.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {

                        View view = View.inflate(UnderLineCourseAdapter.this.context, R.layout.lesson_type, null);
                        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                        tv_tag.setText(s);

                        return view;
                    }
                });
            }
            InstitutionModel institutionModel = model.institution_id_change;
            // The school name is cleared when institution_id_change is absent.
            if(institutionModel!=null){
                tvSchoolName.setText(institutionModel.title);

            } else {
                tvSchoolName.setText("");
            }

            // The distance is shown after a fixed prefix on every bind, with no empty check.
            tvAddress.setText("距您"+model.distance);

            FontUtils.setDinBold(tvMoney);
            // Prices are compared as exact strings, so only "0.00" counts as zero. Single "30.00"
            // with total "300.00" shows "30.00" with the suffix. Single "30.00" with total "0.00"
            // shows "30.00" alone. Single "0.00" shows the total with the suffix, even when the
            // total is also "0.00".
            if (!model.single_price.equals("0.00") && !model.total_price.equals("0.00")) {
                tvMoney.setText(model.single_price);
                tvMoneyType.setText("起");
            } else if (!model.single_price.equals("0.00")) {
                tvMoney.setText(model.single_price);
                tvMoneyType.setText("");
            } else {
                tvMoney.setText(model.total_price);
                tvMoneyType.setText("起");
            }
        }


        //使用黄油刀，初始化viewHolder的布局
        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
