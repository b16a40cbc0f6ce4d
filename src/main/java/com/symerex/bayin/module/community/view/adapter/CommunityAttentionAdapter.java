/*
 * Lists followed users. A placeholder row (empty or loading) replaces the data rows when the empty
 * flag is set or when there is no data. Each data row shows an avatar, a name and a follow button
 * whose look follows the status: empty or "0" for not followed, "1" for followed, "2" for mutual.
 * Tapping the button asks a logged-out user to log in, sends followed or mutual rows to
 * attentionListener for confirmation (which later calls followUser), and toggles any other row at
 * once. Both paths send the same request, store the returned focusStatus on the model, and finish
 * in storeAttentionCount, which updates the saved count and posts EventBus events.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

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
import com.symerex.bayin.module.school.model.TabTitleEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class CommunityAttentionAdapter extends RecyclerAdapter<CommunityFansModel> {
    public CommunityAttentionAdapter(Context context)
    {
        super(context);
    }

    /**
     * The flag outranks data in getItemViewType. Setting it does not redraw the list; that happens
     * only after a later notify.
     */
    private boolean showEmpty;
    /**
     * Overwritten on every data-row creation, so it holds the most recently created holder, not
     * any particular row.
     */
    private ViewHolder currentViewHolder;

    // 1008 shows the empty view, 1009 the loading view while there is no data yet
    @Override
    public int getItemViewType(int position)
    {
        if (showEmpty) {
            return 1008;
        }
        // With data present, the base adapter picks the type. With a null or empty list, any
        // position asked for gets the loading type 1009.
        if ((getDatas() != null) && (getDatas().size() != 0))
        {
            return super.getItemViewType(position);
        }
        else
        {
            return 1009;
        }
    }

    @Override
    public BaseViewHolder<CommunityFansModel> onCreateBaseViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "Attention");
        }
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        // Every type other than the two placeholder codes gets a follow row holder.
        currentViewHolder = new ViewHolder(parent);
        return currentViewHolder;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    /**
     * Confirm path for rows that are already followed. The same request is sent whether or not the
     * row is followed, and the new status comes from the response's focusStatus.
     */
    public void followUser(int position, CommunityFansModel model) {
        HttpManager.INSTANCE.getService().followUser(model.f_userfrontfocus_id).compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject result)
            {
                // The server's status replaces the local one, so the row then shows whatever the
                // server reports.
                model.f_fans_status_id = result.getString("focusStatus");
                // Redraws through the adapter by the position captured at tap time, which rebinds
                // that row through setData.
                CommunityAttentionAdapter.this.notifyItemChanged(position);
                storeAttentionCount(model);
            }

            @Override
            public void onFailure(String code, String message)
            {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Keeps the stored attention count in step with the model's new status and posts the new tab
     * title and the status change.
     */
    private void storeAttentionCount(CommunityFansModel model) {
        // Starts from 0 when no count has been saved yet.
        int count = PrefsHelper.getInstance().getInt(AppConstants.searchAttentionCountKey, 0);
        // A non-empty status other than "0" adds one and an empty or "0" one subtracts one, never
        // going below zero. For example, 3 becomes 4 on follow, and 0 stays 0 on unfollow.
        if (StringUtils.isNotEmpty(model.f_fans_status_id) && !"0".equals(model.f_fans_status_id)) {
            count += 1;
        } else if (count != 0) {
            count -= 1;
        }
        PrefsHelper.getInstance().putInt(AppConstants.searchAttentionCountKey, count);
        // The title embeds the new count; for example, 4 gives "关注 (4人)".
        EventBus.getDefault().post(new TabTitleEvent(0, "关注 (" + count + "人)"));
        // Carries the user id and the new status so other screens listening on the bus can update
        // that user.
        EventBus.getDefault().post(new CommunityAttentionEvent(model.f_userfrontfocus_id, model.f_fans_status_id));
    }

    /**
     * Called for taps on followed or mutual rows, so it has to be set through setAttentionListener
     * before such a tap.
     */
    OnAttentionClickListener attentionListener;

    public void setAttentionListener(OnAttentionClickListener listener) {
        attentionListener = listener;
    }

    public interface OnAttentionClickListener {
        void onAttentionClick(int position, CommunityFansModel model);
    }

    public class ViewHolder extends BaseViewHolder<CommunityFansModel> {
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;

        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.tv_name)
        TextView tvName;
        /**
         * The model from the last setData. toggleAttention compares against it, so a reply that
         * arrives after this holder was reused for another row does not repaint that row.
         */
        private CommunityFansModel boundModel;

        public ViewHolder(ViewGroup parent) {
            super(parent,R.layout.community_fans_item);
        }

        @Override
        public void onItemViewClick(final CommunityFansModel model)
        {
            super.onItemViewClick(model);
            // A row for the signed-in user opens their own page; any other row opens that user's
            // page by id.
            if (model.f_userfrontfocus_id.equals(PrefsHelper.getInstance().getString(AppConstants.userIdKey, ""))) {
                ActivityNavigator.openCommunityMyself(CommunityAttentionAdapter.this.mContext);
            } else {
                ActivityNavigator.openCommunityUser(CommunityAttentionAdapter.this.mContext, model.f_userfrontfocus_id);
            }
        }

        @Override
        public void setData(final CommunityFansModel model)
        {
            super.setData(model);
            boundModel = model;
            try {
                ImageLoader.loadImage(model.i_image,ivHead);
                tvName.setText(model.uf_nickname);
                updateAttentionState(model.f_fans_status_id);

                // A new listener is set on every bind and replaces the one from the holder's
                // previous row, so a tap acts on the model bound now.
                tvAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a stored token, no request is sent and the login screen opens
                        // instead.
                        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                            ActivityNavigator.openLogin(CommunityAttentionAdapter.this.mContext);
                            return;
                        }
                        // already following ("1") or mutual ("2"): let the listener confirm first
                        if (StringUtils.isNotEmpty(model.f_fans_status_id)) {
                            if ((model.f_fans_status_id.equals("2")) || (model.f_fans_status_id.equals("1")))  {
                                attentionListener.onAttentionClick(getAdapterPosition(), model);
                            } else {
                                // Status "0", or any other non-empty value besides "1" and "2",
                                // follows at once with no confirmation.
                                toggleAttention(model);
                            }
                        } else {
                            toggleAttention(model);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Direct path without confirmation. Unlike followUser, it repaints this holder's views in
         * place instead of notifying the adapter, but it still updates the saved count.
         */
        public void toggleAttention(CommunityFansModel model) {
            HttpManager.INSTANCE.getService().followUser(model.f_userfrontfocus_id).compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<JSONObject>()
            {
                @Override
                public void onSuccess(JSONObject result)
                {
                    model.f_fans_status_id = result.getString("focusStatus");
                    if (boundModel == model) {
                        updateAttentionState(model.f_fans_status_id);
                    }
                    storeAttentionCount(model);
                }

                @Override
                public void onFailure(String code, String message)
                {
                    ToastUtils.show(message);
                }
            });
        }

        /**
         * Empty and "0" give the same not-followed look, "1" gives followed and "2" gives mutual.
         * Any other value matches no case and changes nothing, so the look left by the holder's
         * previous row stays.
         */
        public void updateAttentionState(String status) {
            if (StringUtils.isEmpty(status)) {
                tvAttention.setText(CommunityAttentionAdapter.this.mContext.getResources().getString(R.string.attention_string));
                ivAttention.setImageDrawable(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.mipmap.icon_global_plus));
                tvAttention.setTextColor(CommunityAttentionAdapter.this.mContext.getResources().getColor(R.color.c_ff5c4d));
                llAttention.setBackground(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
            } else {
                // The string is first mapped to an int code, with -1 for unknown values, and the
                // second switch picks the look from that code.
                int i = -1;
                switch (status) {
                    case "0":
                        i = 0;
                        break;
                    case "1":
                        i = 1;
                        break;
                    case "2":
                        i = 2;
                        break;
                }

                switch (i) {
                    case 0:
                        tvAttention.setText(CommunityAttentionAdapter.this.mContext.getResources().getString(R.string.attention_string));
                        ivAttention.setImageDrawable(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.mipmap.icon_global_plus));
                        tvAttention.setTextColor(CommunityAttentionAdapter.this.mContext.getResources().getColor(R.color.c_ff5c4d));
                        llAttention.setBackground(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
                        break;
                    case 1:
                        tvAttention.setText(CommunityAttentionAdapter.this.mContext.getResources().getString(R.string.already_attention));
                        ivAttention.setImageDrawable(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.mipmap.ic_follow_followed));
                        tvAttention.setTextColor(CommunityAttentionAdapter.this.mContext.getResources().getColor(R.color.c_55575c));
                        llAttention.setBackground(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
                        break;
                    case 2:
                        tvAttention.setText(CommunityAttentionAdapter.this.mContext.getResources().getString(R.string.mutual_attention));
                        ivAttention.setImageDrawable(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.mipmap.ic_follow_cross_follow));
                        tvAttention.setTextColor(CommunityAttentionAdapter.this.mContext.getResources().getColor(R.color.c_55575c));
                        llAttention.setBackground(CommunityAttentionAdapter.this.mContext.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
                        break;

                }
            }
        }
    }
}
