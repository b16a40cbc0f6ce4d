/*
 * Adapter that shows a list of users, or an empty placeholder or loading row in place of that
 * list. getItemViewType picks one of three types: 1008 for the placeholder, 1009 for loading, or
 * the base type. onCreateBaseViewHolder turns each type into EmptyViewHolder, LoadingViewHolder or
 * a user ViewHolder. A user row shows the avatar, the name and a follow button styled by
 * focusStatus. The button is hidden on the signed-in user's own row, whose id is read from
 * PrefsHelper. Tapping a row opens either the user's own community page or the page of that user.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.SearchUserModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 粉丝，关注、用户搜索
 */
public class CommunityUserListAdapter extends RecyclerAdapter<SearchUserModel> {
    /**
     * When true, every position reports the placeholder type, whatever data is loaded;
     * setShowEmpty is the only writer.
     */
    private boolean showEmpty;

    public CommunityUserListAdapter ( Context context ) {
        super( context );
    }

    @Override
    public int getItemViewType ( int position ) {
        // The flag is checked before the data. With three items loaded and showEmpty true, all
        // three positions still return 1008.
        if (showEmpty) {
            return 1008;
        }
        // Loading type is used only while showEmpty is false and the list is null or empty.
        if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        }
        return super.getItemViewType( position );
    }

    @Override
    public BaseViewHolder<SearchUserModel> onCreateBaseViewHolder ( ViewGroup parent, int viewType ) {
        // These values must stay equal to the ones returned by getItemViewType; any other type
        // becomes a user row.
        if (viewType == 1008) {
            return new EmptyViewHolder( parent, getContext(), "Users" );
        } else if (viewType == 1009) {
            return new LoadingViewHolder( parent, getContext() );
        }
        return new ViewHolder( parent );
    }

    public void setShowEmpty ( boolean showEmpty ) {
        this.showEmpty = showEmpty;
    }

    public class ViewHolder extends BaseViewHolder<SearchUserModel> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;
        /**
         * Set to the model on every setData call.
         */
        SearchUserModel boundData;

        public ViewHolder ( ViewGroup parent ) {
            super( parent, R.layout.community_fans_item );
        }

        @Override
        public void setData ( SearchUserModel data ) {
            super.setData( data );
            boundData = data;
            // An exception anywhere in binding is caught and printed, and the remaining steps are
            // skipped. Views not yet set keep what the recycled row showed before. For example, a
            // null userfront_id fails the equals call below.
            try {
                ImageLoader.loadAvatar( data.avatar_img, ivHead );
                // An empty nickname is written as "" so that a recycled row does not keep the
                // previous user's name.
                if (StringUtils.isNotEmpty( data.nickname )) {
                    tvName.setText( data.nickname );
                } else {
                    tvName.setText( "" );
                }
                updateAttention( data.focusStatus );
                // The stored user id defaults to "" when absent, so a row matches, and loses its
                // follow button, only when its userfront_id equals a saved id.
                if (data.userfront_id.equals( PrefsHelper.getInstance().getString2( AppConstants.userIdKey, "" ) )) {
                    llAttention.setVisibility( View.GONE );
                } else {
                    llAttention.setVisibility( View.VISIBLE );
                }
                // The listener is replaced on every bind, so it always acts on the row's current
                // data. With no stored token, the login screen opens and no request is sent.
                // Otherwise followUser is called for this user, and the response is handed to
                // UserFocusSubscriber together with this holder and row.
                llAttention.setOnClickListener( v -> {
                    if (StringUtils.isEmpty( UserSession.getInstance().getStoredToken() )) {
                        ActivityNavigator.openLogin( mContext );
                    } else {
                        // 点击关注 取消关注
                        HttpManager.INSTANCE.getService().followUser( data.userfront_id )
                                .compose( HttpManager.INSTANCE.transformer() )
                                .subscribe( new UserFocusSubscriber( this, data ) );
                    }
                } );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView ( View itemView ) {
            super.onInitializeView( itemView );
            // Fills the @BindView fields through the generated binding; setData and
            // updateAttention read those fields.
            ButterKnife.bind( this, itemView );
        }

        /**
         * Sets the text, icon, color and outline of the follow button from a status string. Null
         * or empty status and "0" both give the unfollowed style, "1" gives followed and "2" gives
         * mutual.
         */
        public void updateAttention ( String status ) {
            if (StringUtils.isEmpty( status )) {
                tvAttention.setText( mContext.getResources().getString( R.string.attention_string ) );
                ivAttention.setImageDrawable( mContext.getResources().getDrawable( R.mipmap.icon_global_plus ) );
                tvAttention.setTextColor( mContext.getResources().getColor( R.color.c_ff5c4d ) );
                llAttention.setBackground( mContext.getResources().getDrawable( R.drawable.stroke_ff5c4d_13dp ) );
            } else {
                // String switch compares with equals. A status other than "0", "1" or "2" changes
                // nothing, so the button keeps whatever style the recycled row last had.
                switch (status) {
                    case "0":
                        tvAttention.setText( mContext.getResources().getString( R.string.attention_string ) );
                        ivAttention.setImageDrawable( mContext.getResources().getDrawable( R.mipmap.icon_global_plus ) );
                        tvAttention.setTextColor( mContext.getResources().getColor( R.color.c_ff5c4d ) );
                        llAttention.setBackground( mContext.getResources().getDrawable( R.drawable.stroke_ff5c4d_13dp ) );
                        break;
                    case "1":
                        tvAttention.setText( mContext.getResources().getString( R.string.already_attention ) );
                        ivAttention.setImageDrawable( mContext.getResources().getDrawable( R.mipmap.ic_follow_followed ) );
                        tvAttention.setTextColor( mContext.getResources().getColor( R.color.c_55575c ) );
                        llAttention.setBackground( mContext.getResources().getDrawable( R.drawable.stroke_f0f0f0_13dp ) );
                        break;
                    case "2":
                        tvAttention.setText( mContext.getResources().getString( R.string.mutual_attention ) );
                        ivAttention.setImageDrawable( mContext.getResources().getDrawable( R.mipmap.ic_follow_cross_follow ) );
                        tvAttention.setTextColor( mContext.getResources().getColor( R.color.c_55575c ) );
                        llAttention.setBackground( mContext.getResources().getDrawable( R.drawable.stroke_f0f0f0_13dp ) );
                        break;
                }
            }
        }

        @Override
        public void onItemViewClick ( SearchUserModel data ) {
            super.onItemViewClick( data );
            // Uses the same own-id check as setData. The signed-in user goes to their own page and
            // anyone else to a page opened with their userfront_id.
            if (data.userfront_id.equals( PrefsHelper.getInstance().getString2( AppConstants.userIdKey, "" ) )) {
                ActivityNavigator.openCommunityMyself( mContext );
            } else {
                ActivityNavigator.openCommunityUser( mContext, data.userfront_id );
            }
        }
    }
}
