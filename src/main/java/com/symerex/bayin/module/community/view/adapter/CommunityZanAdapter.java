/*
 * Adapter for a list in which each row shows one user's avatar and nickname from a
 * CommunityZanModel. Every position uses the base view type, so there is no empty or loading row
 * here. ButterKnife fills the row's views in onInitializeView, and setData then writes the model
 * into them. Tapping a row compares user_id with the signed-in id saved in PrefsHelper. It opens
 * the user's own community page when they match, or otherwise that user's page.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.CommunityZanModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 社区 点赞列表
 */
public class CommunityZanAdapter extends RecyclerAdapter<CommunityZanModel> {
    public CommunityZanAdapter ( Context context ) {
        super( context );
    }

    @Override
    public int getItemViewType ( int position ) {
        // Delegates unchanged, so every row gets the single user layout built in
        // onCreateBaseViewHolder.
        return super.getItemViewType( position );
    }

    @Override
    public BaseViewHolder<CommunityZanModel> onCreateBaseViewHolder ( ViewGroup parent, int viewType ) {
        return new ViewHolder( parent );
    }

    public class ViewHolder extends BaseViewHolder<CommunityZanModel> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder ( ViewGroup parent ) {
            super( parent, R.layout.community_zan_list_item );
        }

        @Override
        public void onItemViewClick ( CommunityZanModel data ) {
            super.onItemViewClick( data );
            // The saved id defaults to "" when absent. A null user_id would throw here, because
            // this handler has no try block.
            if(data.user_id.equals( PrefsHelper.getInstance().getString2( AppConstants.userIdKey, "" ))){
                ActivityNavigator.openCommunityMyself( mContext );
            }else{
                ActivityNavigator.openCommunityUser( mContext, data.user_id );
            }
        }

        @Override
        public void setData ( CommunityZanModel data ) {
            super.setData( data );
            // A failure while loading the avatar or setting the name is caught and printed, which
            // leaves the rest of the row as it was.
            try {
                ImageLoader.loadAvatar( data.avatar_img, ivHead );
                // The nickname is set as is, with no empty check.
                tvName.setText( data.nickname );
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
}
