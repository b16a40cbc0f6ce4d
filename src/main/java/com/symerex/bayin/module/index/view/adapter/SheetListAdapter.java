/*
 * Lists sheet music items in a RecyclerView as title-only rows and opens a sheet's details on
 * click. Like the other index lists, getItemViewType replaces every position with an empty holder
 * when the list is flagged empty, or with a loading holder while the data list is null or empty.
 * onCreateBaseViewHolder builds the matching holder for each type.
 */
package com.symerex.bayin.module.index.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.index.model.SheetMusicModel;

public class SheetListAdapter extends RecyclerAdapter<SheetMusicModel> {

    public SheetListAdapter(Context context) {
        super(context);
    }


    private boolean showEmpty;

    // 1008: empty placeholder, 1009: loading placeholder while no data is present
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) return 1008;
        else if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<SheetMusicModel> onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1008) {
            // Unlike the other index lists, the empty holder here receives the text "Money"
            // instead of an empty string.
            return new EmptyViewHolder(viewGroup, getContext(), "Money");
        } else if (i == 1009) {
            return new LoadingViewHolder(viewGroup, getContext());
        }
        return new ViewHolder(viewGroup);
    }

    /**
     * Nothing in this class resets the flag, so the empty holder stays in place until a caller
     * passes false.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    class ViewHolder extends BaseViewHolder<SheetMusicModel> {

        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.sheet_list_item);
        }

        @Override
        public void onItemViewClick(SheetMusicModel data) {
            super.onItemViewClick(data);
            ActivityNavigator.openSheetDetails(SheetListAdapter.this.mContext, data);
        }

        @Override
        public void setData(SheetMusicModel data) {
            super.setData(data);
            // The title comes from opern_name; this holder binds no other view, so no other field
            // is updated.
            tv_title.setText(data.opern_name);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
