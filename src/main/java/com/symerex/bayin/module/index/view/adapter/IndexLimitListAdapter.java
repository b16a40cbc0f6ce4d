/*
 * Shows a list of limited offers, each row with cover, name, type badge and price. The view type
 * first depends on state. When showEmpty is set, every position gets the empty-state holder.
 * Otherwise an empty or null list gets the loading holder, and only a list with items gets normal
 * rows. Tapping a row routes to one of five detail screens, chosen by the item's type string.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.router.Router;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayin.module.index.model.IndexLimitModel;

public class IndexLimitListAdapter extends BaseRecyclerAdapter<IndexLimitModel> {
    /**
     * Set through setShowEmpty. It wins over the empty-list check, so a list with items still
     * shows empty-state rows while this is true.
     */
    private boolean showEmpty;

    public IndexLimitListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if(showEmpty){
            return 1008;
        }else if (getList() == null || getList().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<IndexLimitModel> createItemViewHolder(ViewGroup parent, int viewType) {
        // Type 1009 is the loading placeholder and 1008 the empty placeholder. Any other type
        // makes a normal offer row.
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }
    /**
     * Only stores the flag. getItemViewType reads it on the next layout pass.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    class ViewHolder extends BaseViewHolder<IndexLimitModel> {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_price_discount)
        TextView tvPriceDiscount;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_limit_list_item);
        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(final IndexLimitModel data) {
            super.bindData(data);
            tvTitle.setText(data.goods_name);
            // The type badge is shown only for type "2".
            if ("2".equals(data.type)) {
                ivType.setVisibility(View.VISIBLE);
            } else {
                ivType.setVisibility(View.GONE);
            }
            // A currency sign is added only if the price lacks one. For example, "99" becomes
            // "￥99", while "￥99" stays as it is. goods_price must be non-null here.
            tvPriceDiscount.setText(data.goods_price.startsWith("￥") ? data.goods_price : "￥" + data.goods_price);
            // The second label shows the raw price string, with no prefix added.
            tvPrice.setText(data.goods_price);
            ImageLoader.load((Object) data.goods_img, ivCover);
        }

        @Override
        public void onItemClick(IndexLimitModel data) {
            super.onItemClick(data);
            String type = data.type;
            // An empty type opens nothing.
            if(StringUtils.isEmpty(type))return;
            // Types "1" to "5" each open a different screen with goods_id. Any other value is
            // ignored.
            switch (type) {
                case "1":
                    //单课
                    Router.openCourse(IndexLimitListAdapter.this.context, data.goods_id);
                    break;
                case "2":
                    //团购
                    Router.openGroupBuy(IndexLimitListAdapter.this.context, data.goods_id);
                    break;
                case "3":
                    //套餐
                    Router.openPackage(IndexLimitListAdapter.this.context,data.goods_id);
                    break;
                case "4":
                    //直播
                    Router.openLiveCourse(IndexLimitListAdapter.this.context, data.goods_id);
                    break;
                case "5":
                    //考场
                    Router.openExam(IndexLimitListAdapter.this.context, data.goods_id);
                    break;
            }
        }
    }
}
