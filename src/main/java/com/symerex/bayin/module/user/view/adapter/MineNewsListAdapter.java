/*
 * Shows a user's news and push messages in a RecyclerView, picking per position among a message
 * row, an empty-state row and a loading row from the showEmpty flag and the data list. A message
 * row shows an avatar, title, HTML-stripped content, formatted time and an unread dot. Tapping a
 * row first requests the push detail by s_id and, on success, routes by the row's template type;
 * types 14 and 15 go through a second request for the work detail. markAllRead and setShowEmpty
 * change state that the row-type and binding code read.
 */
package com.symerex.bayin.module.user.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.model.PushResultModel;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.user.model.NewsMsgModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineNewsListAdapter extends RecyclerAdapter<NewsMsgModel> {


    public MineNewsListAdapter(Context context) {
        super(context);
    }

    /**
     * Sets is_read to "1" on every loaded item, the one value setData treats as read, then redraws
     * all rows so each unread dot hides; no request is sent here.
     */
    public void markAllRead() {
        for (NewsMsgModel news : getDatas()) {
            news.is_read = "1";
        }
        notifyDataSetChanged();
    }

    /**
     * When true, every position reports the empty-state type regardless of the data; it stays
     * false until setShowEmpty is called.
     */
    private boolean showEmpty;

    // 1008: empty view, 1009: loading view
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) {
            return 1008;
        }

        // With showEmpty off and a null or empty list, the loading row type is used; once items
        // exist the parent's type is returned.
        if (getDatas() == null || getDatas().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<NewsMsgModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(), "NewsMsg");
        }
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }

        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<NewsMsgModel> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.is_read)
        ImageView isRead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.mine_news_item);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onItemViewClick(final NewsMsgModel item) {
            super.onItemViewClick(item);

            // The push-detail request runs first and its success only gates the navigation: the
            // branch below reads fields of item, not of the returned data.
            HttpManager.INSTANCE.getService().getPushDetail(item.s_id)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new BaseObserver<PushResultModel>() {
                                   @SuppressLint("CheckResult")
                                   @Override
                                   public void onSuccess(PushResultModel data) {

                                       // Template type picks the target: "14" or "15" fetch the
                                       // work by params and open its community details, "16" opens
                                       // the write-record screen with params directly, and any
                                       // other value does nothing after the request.
                                       switch (item.p_pushtemplatetype_id) {
                                           case "14":
                                           case "15":
                                               HttpManager.INSTANCE.getService().getWorkDetail(item.params)
                                                       .compose(HttpManager.INSTANCE.transformer())
                                                       .subscribe(new BaseObserver<CommunityModel>() {
                                                           @Override
                                                           public void onSuccess(CommunityModel data) {
                                                               ActivityNavigator.openCommunityDetails(mContext, data);
                                                           }

                                                           @Override
                                                           public void onFailure(String status, String msg) {
                                                               ToastUtils.show(msg);
                                                           }
                                                       });
                                               break;
                                           case "16":
                                               ActivityNavigator.openWriteRecord(mContext, item.params);
                                               break;
                                       }


                                   }

                                   @Override
                                   public void onFailure(String status, String msg) {
                                       // A failed request shows the server message as a toast and
                                       // leaves the screen unchanged.
                                       ToastUtils.show(msg);
                                   }
                               }
                    );
        }

        @Override
        public void setData(NewsMsgModel data) {
            super.setData(data);

            // Type "16" rows use logo_img as the avatar; all other types use image_img.
            if (data.p_pushtemplatetype_id.equals("16")) {
                ImageLoader.loadCircleHead(data.logo_img, ivHead);
            } else {
                ImageLoader.loadCircleHead(data.image_img, ivHead);
            }
            tvTitle.setText(data.p_intro);
            tvInfo.setText(StringUtils.stripHtml(data.s_content));
            // create_time must be a plain decimal long string, since Long.parseLong throws on
            // anything else, including null or empty.
            tvTime.setText(TimeUtils.formatTime(Long.parseLong(data.create_time)));
            // The unread dot hides only when is_read equals "1"; null, empty, "0" or any other
            // value keeps it visible, so after markAllRead every row hides it.
            if (StringUtils.isEmpty(data.is_read)) {
                isRead.setVisibility(View.VISIBLE);
            } else if (data.is_read.equals("1")) {
                isRead.setVisibility(View.GONE);
            } else {
                isRead.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);

            // Fills the @BindView fields from this row's view; setData dereferences them, so it
            // relies on this binding having run.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only stores the flag and notifies nothing, so the caller must refresh the adapter for the
     * row types to change.
     */
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }
}
