/*
 * Lists followers, each with an avatar, a nickname and a follow button whose look depends on the
 * model's f_fans_status_id. getItemViewType and onCreateBaseViewHolder choose between an
 * empty-state row, a loading row and follower rows. Tapping a row opens that user's community
 * page. Tapping the follow button opens login when no token is stored, hands rows already at
 * status "2" to the FansAttentionListener, and otherwise calls followUser. A successful follow
 * stores the returned focusStatus on the model, restyles the row and posts a
 * CommunityAttentionEvent on the default EventBus.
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
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityFansModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class CommunityFansAdapter extends RecyclerAdapter<CommunityFansModel> {


    /**
     * Set through setShowEmptyView. While it is true, every position is drawn as the empty-state
     * row.
     */
    private boolean showEmptyView;
    private ViewHolder currentHolder;

    public CommunityFansAdapter(Context context) {
        super(context);

    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    /**
     * Returns 1008 while the empty state is requested, 1009 while the data is null or empty, and
     * otherwise the base type. For example, showEmptyView false with a null list gives 1009 and
     * therefore a LoadingViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (showEmptyView) {
            return 1008;
        } else {
            if (getDatas() == null || getDatas().size() == 0) {
                return 1009;
            } else {
                return super.getItemViewType(position);
            }
        }


    }

    /**
     * The codes must match getItemViewType, and the "Fans" key goes to EmptyViewHolder. Each
     * follower holder built is also kept in currentHolder, which ends up holding the most recent
     * one.
     */
    @Override
    public BaseViewHolder<CommunityFansModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Fans");
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            currentHolder = new ViewHolder(parent);
            return currentHolder;
        }
    }


    public class ViewHolder extends BaseViewHolder<CommunityFansModel> {


        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;

        /**
         * The model from the latest setData call. The follow callback compares it with the model
         * the request started for, so a row rebound to another follower is not restyled with the
         * wrong status.
         */
        private CommunityFansModel boundData;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.community_fans_item);
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Opens the user's own community page when the follower's id equals the stored user id,
         * and otherwise that follower's page.
         */
        @Override
        public void onItemViewClick(CommunityFansModel data) {
            super.onItemViewClick(data);

            if (data.f_userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
                ActivityNavigator.openCommunityMyself(mContext);
            } else {
                ActivityNavigator.openCommunityUser(mContext, data.f_userfront_id);
            }
        }


        @Override
        public void setData(CommunityFansModel data) {
            super.setData(data);
            boundData = data;

            // Exceptions while filling the row are only printed. f_userfront_id is not read here,
            // so a null id fails later, inside the click handlers.
            try {
                ImageLoader.loadAvatar(data.i_image, ivHead);
                tvName.setText(data.uf_nickname);
                updateAttentionStyle(data.f_fans_status_id);


                // The checks run in this order. With no stored token, login opens. Status "2" goes
                // to attentionListener with no request. An empty status or any other value calls
                // focusUser. For example, "0" sends followUser, and "2" calls onAttentionClick
                // with the current position.
                llAttention.setOnClickListener(v -> {

                    if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                        ActivityNavigator.openLogin(mContext);
                    } else {
                        if(StringUtils.isNotEmpty(data.f_fans_status_id)){
                            if(data.f_fans_status_id.equals("2")){
                                attentionListener.onAttentionClick(getAdapterPosition(),data);
                            }else{
                                focusUser(data);
                            }
                        }else{
                            focusUser(data);
                        }



                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        /**
         * Sends followUser for the follower's id through HttpManager's transformer. On success it
         * updates the model and this row; on failure it only shows the returned message.
         */
        public void focusUser(CommunityFansModel data) {
            HttpManager.INSTANCE.getService().followUser(data.f_userfront_id)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new BaseObserver<com.alibaba.fastjson.JSONObject>() {

                        @Override

                        public void onSuccess(com.alibaba.fastjson.JSONObject apiResult) {

                            // focusStatus from the reply always becomes the model's status. Only
                            // the restyling is skipped when the row now shows another model.
                            data.f_fans_status_id = apiResult.getString("focusStatus");
                            if (boundData == data) {
                                updateAttentionStyle(data.f_fans_status_id);
                            }
                            // The event carries the followed user's id and the new status.
                            EventBus.getDefault().post(new CommunityAttentionEvent(data.f_userfront_id, data.f_fans_status_id));
                        }


                        @Override
                        public void onFailure(String errCode, String message) {
                            ToastUtils.show(message);
                        }

                    });

        }


        /**
         * Only "2" draws the mutual style: a cross-follow icon, c_55575c text colour and an f0f0f0
         * outline. Null, empty, "0" and every other value draw the same follow style, with the
         * plus icon and c_ff5c4d text and outline. In a switch the case order does not matter, so
         * "2" is still matched even though it comes after default.
         */
        public void updateAttentionStyle(String f_fans_status_id) {
            if (StringUtils.isEmpty(f_fans_status_id)) {
                tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_global_plus));
                tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_ff5c4d));
                llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
            } else {
                switch (f_fans_status_id) {
                    case "0":

                        tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                        ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_global_plus));
                        tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_ff5c4d));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));

                        break;
                    default:
                        ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_global_plus));
                        tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                        tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_ff5c4d));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
                        break;

                    case "2":
                        tvAttention.setText(mContext.getResources().getString(R.string.mutual_attention));
                        ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_follow_cross_follow));
                        tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_55575c));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
                        break;

                }
            }
        }


    }

    /**
     * Adapter-level variant for callers that hold a position instead of a holder. On success it
     * stores focusStatus on the model and redraws through the adapter rather than styling a view
     * directly.
     */
    public void focusUser(int position,CommunityFansModel data) {
        HttpManager.INSTANCE.getService().followUser(data.f_userfront_id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<com.alibaba.fastjson.JSONObject>() {

                    @Override

                    public void onSuccess(com.alibaba.fastjson.JSONObject apiResult) {

                        data.f_fans_status_id = apiResult.getString("focusStatus");
                        // Rebinds the row at the position given to this call, and that row's
                        // setData applies the new status through updateAttentionStyle.
                        notifyItemChanged(position);

                        EventBus.getDefault().post(new CommunityAttentionEvent(data.f_userfront_id, data.f_fans_status_id));
                    }


                    @Override
                    public void onFailure(String errCode, String message) {
                        ToastUtils.show(message);
                    }

                });

    }



    /**
     * Receives follow-button taps on rows whose status is already "2", with the position read at
     * click time and the model.
     */
    public interface FansAttentionListener {
        void onAttentionClick(int position, CommunityFansModel data);


    }


    /**
     * The click handler uses this without a null check, so it must be set before the button of a
     * row at status "2" can be tapped.
     */
    FansAttentionListener attentionListener;

    public void setAttentionListener(FansAttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }


}
