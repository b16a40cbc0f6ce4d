/*
 * Shows schools in a list built on the shared RecyclerAdapter, with one placeholder holder for an
 * empty result and another while no data is loaded. getItemViewType picks the row kind, and
 * onCreateBaseViewHolder turns that kind into a holder. Each school holder binds its views in
 * onInitializeView, fills them in setData and opens the school's detail screen on click.
 */
package com.symerex.bayin.module.school.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.school.model.SchoolListModel;

public class SchoolListAdapter extends RecyclerAdapter<SchoolListModel> {
    public SchoolListAdapter(Context context) {
        super(context);
    }
    /**
     * showEmpty wins over the data: with it set, every position returns 1008 even if 10 schools
     * are loaded. Otherwise null or empty data gives 1009, and only real data falls back to the
     * base type.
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
    public BaseViewHolder<SchoolListModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // 1008 and 1009 are the two codes returned above; any other type gets a school row.
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(),"School");
        }else if(viewType==1009){
            return new LoadingViewHolder(parent,getContext());
        }


        return new SchoolListAdapter.ViewHolder(parent);
    }

    /**
     * False until the caller sets it; the change is only seen when the list next asks for view
     * types.
     */
    private boolean showEmpty;
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    class ViewHolder extends BaseViewHolder<SchoolListModel> {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_recomment)
        ImageView ivRecomment;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_mi)
        TextView tvMi;
        @BindView(R.id.tv_name)
        TextView tvName;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.school_list_item);
        }

        //重写onItemViewClick方法获得点击的item
        @Override
        public void onItemViewClick(SchoolListModel model) {
            super.onItemViewClick(model);
            // Opens the detail screen with the school's id, using the base adapter's context.
            ActivityNavigator.openSchoolDetail(SchoolListAdapter.this.mContext,model.id);
        }

        @Override
        public void setData(SchoolListModel model) {
            super.setData(model);

            ImageLoader.loadImage(model.banner_img,ivCoverBig);
            tvTitle.setText(model.title);
            tvName.setText(model.address.trim());
            tvType.setText(model.institutiontags);
            // Both branches set visibility because rows are reused; otherwise a badge shown for
            // one school would stay for the next.
            if(model.is_recomment.equals("1")){
                ivRecomment.setVisibility(View.VISIBLE);
            }else{
                ivRecomment.setVisibility(View.GONE);
            }

            // An empty distance hides the label; otherwise the value is shown after a fixed
            // prefix.
            if(StringUtils.isNotEmpty(model.distance)){
                tvMi.setVisibility(View.VISIBLE);
                tvMi.setText("距您"+model.distance);
            }else{
                tvMi.setVisibility(View.GONE);
            }
        }

        //使用黄油刀，初始化viewHolder的布局
        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            // The view fields are only set once this runs, so setData relies on it having been
            // called first.
            ButterKnife.bind(this, itemView);
        }

    }
}
