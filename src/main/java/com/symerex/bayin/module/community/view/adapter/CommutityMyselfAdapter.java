/*
 * Adapter for a list grouped by date. Each row holds a date header and a nested list built from
 * the model's list field. Runs of rows with the same time string show the header only on their
 * first row. This works because setData compares each row's time with the item just before it.
 * When showEmpty is set, every position becomes an empty placeholder. There is no loading type in
 * this adapter.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.CommunityUserListModel;

/**
 * 用户社区
 */
public class CommutityMyselfAdapter extends RecyclerAdapter<CommunityUserListModel> {
    private boolean showEmpty;

    public CommutityMyselfAdapter ( Context context ) {
        super( context );
    }

    @Override
    public int getItemCount () {
        // Delegates unchanged; the count comes from the base adapter's data.
        return super.getItemCount();
    }

    @Override
    public int getItemViewType ( int position ) {
        // The flag overrides the data. With showEmpty true, every position reports 1008 even if
        // items are loaded.
        if (showEmpty) {
            return 1008;
        }
        return super.getItemViewType( position );
    }

    @Override
    public BaseViewHolder<CommunityUserListModel> onCreateBaseViewHolder ( ViewGroup parent, int viewType ) {
        // Only 1008 gives the placeholder; every other type gets a content row.
        if (viewType != 1008) {
            return new ViewHolder( parent );
        }
        return new EmptyViewHolder( parent, getContext(), "Community" );
    }

    class ViewHolder extends BaseViewHolder<CommunityUserListModel> {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_time)
        LinearLayout llTime;

        public ViewHolder ( ViewGroup parent ) {
            super( parent, R.layout.user_community_item );
        }

        @Override
        public void onItemViewClick ( CommunityUserListModel data ) {
            super.onItemViewClick( data );
        }

        @Override
        public void setData ( CommunityUserListModel data ) {
            super.setData( data );
            try {
                // A time equal to today's date shows the today label and hides the month. The else
                // branch makes the month visible again for recycled rows.
                if (data.getTime().equals( TimeUtils.getTodayDate() )) {
                    tvDay.setText( "今天" );
                    tvMonth.setVisibility( View.GONE );
                } else {
                    // Splits time at its first '-'. For "03-15" the month label becomes "03月" and
                    // the day label "15". A time with no '-' gives index -1, so substring(0, -1)
                    // throws and the catch below skips the rest of the bind.
                    int indexyear = data.time.indexOf( "-" );
                    tvMonth.setText( data.time.substring( 0, indexyear ) + "月" );
                    tvMonth.setVisibility( View.VISIBLE );
                    tvDay.setVisibility( View.VISIBLE );
                    tvDay.setText( data.time.substring( indexyear + 1 ) );
                }
                // Header shows only where the time differs from the previous item's time. For
                // times "03-15", "03-15", "03-14", headers appear at positions 0 and 2.
                if (getAdapterPosition() != 0) {
                    if(getDatas().get( getAdapterPosition()-1 ).time.equals( data.getTime() )){
                        llTime.setVisibility( View.GONE );
                    }else{
                        llTime.setVisibility( View.VISIBLE );
                    }
                } else {
                    llTime.setVisibility( View.VISIBLE );
                }
                // Every bind builds a new layout manager and a new UserCommunityItemMyselfAdapter
                // over data.list, so the nested list always shows the current row's items.
                recyclerView.setLayoutManager( new LinearLayoutManager( mContext ) );
                UserCommunityItemMyselfAdapter adapter = new UserCommunityItemMyselfAdapter( mContext, data.list );
                recyclerView.setAdapter( adapter );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView ( View itemView ) {
            super.onInitializeView( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

    /**
     * Affects only the view types reported after it is set.
     */
    public void setShowEmpty ( boolean showEmpty ) {
        this.showEmpty = showEmpty;
    }
}
