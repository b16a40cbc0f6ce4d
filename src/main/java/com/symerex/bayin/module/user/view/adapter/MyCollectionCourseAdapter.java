/*
 * Lists collected courses as cards, with the same empty-state, loading and item row selection as
 * the other collection lists. A card shows a banner image, title, optional distance, institution
 * name, a tag strip built from a slash-separated string, and a price with an optional "起" suffix;
 * a tap opens the curriculum details for the course id. The showEmpty flag, set from outside,
 * overrides the data when row types are chosen.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.annotation.SuppressLint;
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
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.flowlayout.FlowLayout;
import com.symerex.bayin.common.views.flowlayout.TagAdapter;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolBannerModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectionCourseAdapter extends RecyclerAdapter<SchoolCourseListModel> {

    public MyCollectionCourseAdapter(Context context) {
        super(context);
    }

    private boolean showEmpty;

    // 1008: empty view, 1009: loading view
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) {
            return 1008;
        }

        if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }


    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateBaseViewHolder(
            ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Collection");
        }
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }

        return new ViewHolder(parent);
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
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_type)
        TextView tvMoneyType;
        @BindView(R.id.ll_moeny)
        RelativeLayout llMoeny;

        public ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.index_lesson_item);
        }

        @Override
        public void onItemViewClick(SchoolCourseListModel item) {
            super.onItemViewClick(item);
            ActivityNavigator.openCurriculumDetails(mContext, item.id);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(SchoolCourseListModel data) {
            super.setData(data);
            // banner_img_change, when present, supplies the cover image; otherwise the plain
            // banner_img is loaded.
            SchoolBannerModel changeBean = data.banner_img_change;
            if (changeBean == null) {
                ImageLoader.loadCover(data.banner_img, ivImage);
            } else {
                ImageLoader.loadCover(changeBean.image, ivImage);
            }
            tvTitle.setText(data.title);
            // An empty distance hides the address line; otherwise it reads "距您" plus the value,
            // for example "距您1.2km".
            if (StringUtils.isEmpty(data.distance)) tvAddress.setVisibility(View.GONE);
            else {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("距您" + data.distance);
            }
            // institution_id_change must be non-null for every item, since its title is read
            // without a check.
            tvSchoolName.setText(data.institution_id_change.title);

            if (StringUtils.isEmpty(data.lessontags)) {
                tagFlow.setVisibility(View.GONE);
            } else {
                tagFlow.setVisibility(View.VISIBLE);
                // Tags are split on "/", so "Piano/Beginner" gives two chips; the array is copied
                // into a resizable ArrayList before it goes to TagAdapter.
                String[] split = data.lessontags.split("/");
                List<String> tags = new ArrayList<>(Arrays.asList(split));
                tagFlow.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String t) {
                        // Each tag inflates its own lesson_type view and writes the tag text into
                        // tv_tag.
                        View view = View.inflate(mContext, R.layout.lesson_type, null);
                        TextView tv1 = view.findViewById(R.id.tv_tag);
                        tv1.setText(t);
                        return view;
                    }
                });
            }
            FontUtils.setDinBold(tvMoney);
            // Prices are compared as exact "0.00" strings, so "0" counts as nonzero. With single
            // 50.00 and total 300.00 the card shows "50.00起"; with single 50.00 and total 0.00 it
            // shows "50.00" alone; with single 0.00 it shows total_price with "起", even when total
            // is also 0.00. Both fields must be non-null.
            if (!data.single_price.equals("0.00") && !data.total_price.equals("0.00")) {
                tvMoney.setText(data.single_price);
                tvMoneyType.setText("起");
            } else if(!data.single_price.equals("0.00")){
                tvMoney.setText(data.single_price);
                tvMoneyType.setText("");
            }else {
                tvMoney.setText(data.total_price);
                tvMoneyType.setText("起");
            }


        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            // Binds the nine @BindView fields to this row's view; setData writes to all of them
            // without null checks.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the flag only; nothing is redrawn until the adapter is notified.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
