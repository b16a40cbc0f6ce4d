/*
 * Shows a user's community page as a list whose position 0 is always a header and whose other
 * positions are date groups of posts, or an empty placeholder when showEmpty is set. The header
 * reads the profile and page owner id stored by setUserInfo, not its row data, so setUserInfo must
 * be called before position 0 binds or the header throws on the null user. Each date group shows a
 * month and day label, hides it when it matches the neighbouring group, and fills its own nested
 * list with a new UserCommunityItemMyselfAdapter. The header's follow button sends followUser for
 * the page owner through HttpManager and hands the holder to HeadFocusSubscriber.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.module.community.model.CommunityUserListModel;
import com.symerex.bayin.module.community.model.CommunityUserModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommutityUserAdapter extends RecyclerAdapter<CommunityUserListModel> {

    /**
     * Profile shown in the header; null until setUserInfo runs.
     */
    CommunityUserModel user;

    /**
     * Id of the page owner; compared with the logged-in id from PrefsHelper and sent with the
     * follow request.
     */
    String userId;
    private boolean showEmpty;

    public CommutityUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    // 1000: user header, 1008: empty placeholder
    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the header type even when showEmpty is set; for example position 2 gets
        // 1008 when showEmpty is true, and otherwise the base adapter's type.
        if (position == 0)
            return 1000;
        else if (showEmpty)
            return 1008;
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<CommunityUserListModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000:
                return new HeadViewHolder(parent);
            case 1008:
                // The string passed here is handed to EmptyViewHolder as given.
                return new EmptyViewHolder(parent, getContext(), "Community");
            default:
                // Every type other than 1000 and 1008 gets a date-group holder.
                return new ViewHolder(parent);
        }
    }

    /**
     * One date group: a date label and a nested list of that group's posts.
     */
    class ViewHolder extends BaseViewHolder<CommunityUserListModel> {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.ll_time)
        LinearLayout llTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.user_community_item);

        }

        @Override
        public void onItemViewClick(CommunityUserListModel bean) {
            super.onItemViewClick(bean);
        }

        @Override
        public void setData(CommunityUserListModel data) {
            super.setData(data);
            try {
                // A time equal to today's string shows only the month label set to today.
                // Otherwise the text is split at the first dash: a time of "3-15" gives a month
                // label "3月" and a day label "15". With no dash, indexOf returns -1, substring
                // throws, and the catch below skips the rest of this bind.
                if (data.getTime().equals(TimeUtils.getTodayString())) {
                    tvMonth.setText("今天");

                    tvDay.setVisibility(View.GONE);
                } else {

                    tvMonth.setText(data.time.substring(0, data.time.indexOf("-")) + "月");
                    tvDay.setVisibility(View.VISIBLE);
                    tvDay.setText(data.time.substring(data.time.indexOf("-") + 1));
                }
                // Position 1 always shows the date row. Any other position compares this group's
                // time with the element at position - 1 of getDatas(), and hides the date row when
                // the two are equal.
                int position = getAdapterPosition();
                // Hide the date header when the previous group has the same date
                if (position != 1) {
                    CommunityUserListModel previous = getDatas().get(position - 1);
                    if (previous.time.equals(data.getTime())) {
                        llTime.setVisibility(View.GONE);
                    } else {
                        llTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    llTime.setVisibility(View.VISIBLE);
                }

                // A new layout manager and a new adapter over data.list are made on every bind, so
                // nothing from a recycled holder's nested list is reused.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                UserCommunityItemMyselfAdapter adapter = new UserCommunityItemMyselfAdapter(mContext, data.list);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            // Fills the @BindView fields; they are null until this call.
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Header row that takes its content from the adapter's user and userId fields; the data
     * argument only goes to the base class.
     */
    class HeadViewHolder extends BaseViewHolder<CommunityUserListModel> {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fans_num)
        TextView tvFansNum;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.view_bg)
        ImageView viewBg;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;
        final CommutityUserAdapter adapter = CommutityUserAdapter.this;

        public HeadViewHolder(ViewGroup parent) {
            super(parent, R.layout.community_user_head);

        }

        @Override
        public void setData(CommunityUserListModel data) {
            super.setData(data);

            // The avatar and the background both load from user.image. When it is empty, only the
            // background falls back to the bundled community image.
            ImageLoader.loadAvatar(user.image, ivHead);
            if (StringUtils.isEmpty(user.image)) {
                viewBg.setImageResource(R.mipmap.community_bg);
            } else {
                ImageLoader.loadImage(user.image, viewBg);
            }
            tvName.setText(user.nickname);
            // An empty fans_count shows 0; otherwise the value is appended as given, so "12" shows
            // as 12 after the label.
            if (StringUtils.isEmpty(user.fans_count)) {
                tvFansNum.setText("粉丝数：0");
            } else {
                tvFansNum.setText("粉丝数：" + user.fans_count);
            }

            // No follow button on the logged-in user's own page
            if (userId.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
                llAttention.setVisibility(View.GONE);
            } else {
                // The follow button's look comes from the status in user.fans_status_id.
                llAttention.setVisibility(View.VISIBLE);
                updateAttentionButton(user.fans_status_id);
            }

            // The listener is set again on every bind, even when the button is hidden. A click
            // sends followUser with the page owner id through HttpManager's transformer, and the
            // result goes to a HeadFocusSubscriber built with this holder.
            llAttention.setOnClickListener(v -> {
                HttpManager.INSTANCE.getService()
                        .followUser(userId)
                        .compose(HttpManager.INSTANCE.transformer())
                        .subscribe(new HeadFocusSubscriber(this));
            });
        }

        @Override
        public void onInitializeView(View view) {
            super.onInitializeView(view);
            ButterKnife.bind(this, view);


        }


        // Status: "0" not followed, "1" followed, "2" mutual
        public void updateAttentionButton(String s) {
            // White text is set first for every status. An empty status is drawn the same as "0".
            // A value other than "0", "1" or "2" leaves the text, icon and background from the
            // previous bind.
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            if (StringUtils.isEmpty(s)) {
                tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_ta_home_follow));
                llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.elipse_f9344a_13dp));
            } else {
                switch (s) {
                    case "0":
                        tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                        ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_ta_home_follow));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.elipse_f9344a_13dp));
                        break;
                    case "1":
                        tvAttention.setText(mContext.getResources().getString(R.string.already_attention));
                        ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_ta_home_followed));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ffffff_13dp));
                        break;

                    case "2":
                        tvAttention.setText(mContext.getResources().getString(R.string.mutual_attention));
                        ivAttention.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_ta_home_cross_follow_export));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ffffff_13dp));
                        break;
                }
            }

        }
    }

    /**
     * Stores the profile and owner id without notifying the adapter, so the header shows them only
     * the next time position 0 binds.
     */
    public void setUserInfo(CommunityUserModel user, String userId) {
        this.user = user;
        this.userId = userId;

    }
}
