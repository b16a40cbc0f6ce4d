/*
 * Feeds community posts to a RecyclerView and picks one of four row kinds per position: header,
 * search empty state, loading placeholder or post card. getItemViewType decides the kind from the
 * emptyMode flag and whether any data is present, and onCreateBaseViewHolder turns that type into
 * a holder. Each post holder fills in author, title, image grid or video, counts and follow state,
 * and installs click handlers that share, like, follow or open detail and user pages. The adapter
 * owns one share dialog that all rows reuse. updateFocusStatus rewrites the follow state of one
 * author across the list and redraws it.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.App;
import com.symerex.bayin.R;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.EmptyViewHolder;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.LoadingViewHolder;
import com.symerex.bayin.common.views.lib.FullyGridLayoutManager;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.RecyclerAdapter;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.common.views.video.JZMediaExo;
import com.symerex.bayin.common.views.video.JzViewOutlineProvider;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class CommunityItemAdapter extends RecyclerAdapter<CommunityModel> {
    /**
     * Only setEmptyMode sets this, and setting it does not notify the adapter, so rows switch kind
     * only at the next notify or rebind.
     */
    private boolean emptyMode;
    /**
     * Created on the first share click in any row and reused afterwards; each click replaces its
     * content before showing it.
     */
    private ShareDialog shareDialog;
    /**
     * Keeps only the most recently created post holder and is overwritten on each creation.
     */
    private ViewHolder viewHolder;

    public interface AdapterCallback {

    }

    public void setCallback(AdapterCallback callback) {
    }

    public CommunityItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // emptyMode takes priority over the data: while set, every position below the header
        // reports 1008, which onCreateBaseViewHolder turns into the search empty-state holder.
        // the header stays above the empty or loading row
        if (super.getItemViewType(position) == HEADER_TYPE) {
            return HEADER_TYPE;
        }
        if (emptyMode) {
            return 1008;
        }
        // With emptyMode off and the list null or of size 0, every non-header position reports
        // 1009, which becomes a loading row; otherwise the base class decides.
        if (getDatas() == null || getDatas().size() == 0)
            return 1009;
        return super.getItemViewType(position);
    }

    /**
     * Types 1008 and 1009 get the empty-state and loading holders; every other type that reaches
     * this method gets a post holder inflated from index_community_item.
     */
    @Override
    public BaseViewHolder<CommunityModel> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext(),"CommunitySeach");
        }
        if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            viewHolder = new ViewHolder(parent);
            return viewHolder;
        }
    }

    public void setEmptyMode(boolean mode) {
        this.emptyMode = mode;
    }

    @TargetApi(21)
    class ViewHolder extends BaseViewHolder<CommunityModel> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;
        @BindView(R.id.iv_share)
        TextView ivShare;
        @BindView(R.id.tv_emj)
        EmojiconTextView tvEmj;
        @BindView(R.id.video_play)
        MyVideoPlayerStandardImpl videoPlay;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_zan_num)
        TextView tvZanNum;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.ll_user)
        LinearLayout llUser;
        @BindView(R.id.ll_play)
        LinearLayout llPlay;//视频播放布局
        /**
         * Inside setData the image case declares a local also named adapter, which shadows this
         * field there.
         */
        final CommunityItemAdapter adapter = CommunityItemAdapter.this;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.index_community_item);
        }

        @Override
        public void setData(CommunityModel data) {
            // Fresh click listeners are installed on every bind, so a recycled holder's handlers
            // always capture the post it currently shows; data.userInfo must be non-null here and
            // inside those handlers.
            super.setData(data);
            ImageLoader.load(data.userInfo.avatar_img, ivHead);
            tvName.setText(data.userInfo.nickname);
            tvTime.setText(data.create_time);
            setAttentionState(data.focusStatus);

            //标题
            if (StringUtils.isNotEmpty(data.title)) {
                tvEmj.setVisibility(View.VISIBLE);
                tvEmj.setText(StringUtils.getDisplayText(data.title));
            } else {
                tvEmj.setVisibility(View.GONE);
            }

            // workstype_id selects the content area: "1" hides it, "2" shows the image grid and
            // "3" shows the video. Any other value leaves the area as the recycled row last had
            // it, and a null id throws NullPointerException because Java switch on a String does.
            switch (data.workstype_id) {
                case "1":
                    rlContent.setVisibility(View.GONE);
                    break;
                case "2":
                    rlContent.setVisibility(View.VISIBLE);
                    llPlay.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // A new 3-column grid manager and images adapter are built on each bind. The
                    // spacing decoration is added once in onInitializeView, because adding it here
                    // would stack one more decoration per bind.
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,
                            GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(manager);
                    CommunityImagesAdapter adapter = new CommunityImagesAdapter(mContext,  data.works_imgs);
                    recyclerView.setAdapter(adapter);
                    break;
                case "3":
                    rlContent.setVisibility(View.VISIBLE);
                    llPlay.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // The relative video path is joined to videoHost, and the proxy from App maps
                    // the result to the URL the player plays with the JZMediaExo engine.
                    String url = UrlConfig.videoHost+data.video;
                    LogUtils.print(url);
                    String proxyUrl = App.getProxy(mContext).getProxyUrl(url);
                    videoPlay.setUp(proxyUrl, "", 0, JZMediaExo.class);
                    // The poster is the first entry of works_imgs, so a video post needs at least
                    // one image entry or get(0) throws.
                    ImageLoader.load(UrlConfig.imageHost + data.works_imgs.get(0), videoPlay.posterImageView);
                    break;
                default:
                    break;
            }

            // The reply count string is shown as it is, and null or empty shows "0".
            if (StringUtils.isNotEmpty(data.repaly_count)) {
                tvCommentNum.setText(data.repaly_count);
            } else {
                tvCommentNum.setText("0");
            }
            setZanState(data.zan_count,data.isSupport);

            ivShare.setOnClickListener(v -> {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }

                // Titles longer than 20 characters are cut to 20 characters plus "...", so a
                // 25-character title becomes 23 characters. An empty title falls back to the
                // share_community_image string for types "2" and "3", and to "" for any other
                // type.
                String shareTitle = StringUtils.getDisplayText(data.title);
                if (StringUtils.isEmpty(shareTitle)) {
                    switch (data.workstype_id) {
                        case "2":
                        case "3":
                            shareTitle = mContext.getResources().getString(R.string.share_community_image);
                            break;
                        default:
                            shareTitle = "";
                            break;
                    }
                } else {
                    if (shareTitle.length() > 20)
                        shareTitle = shareTitle.substring(0, 20) + "...";
                }

                String shareImageUrl ;
                // Text-only posts use a fixed image from AppConstants. Every other type uses the
                // first post image, so those posts also need a non-empty works_imgs.
                if ("1".equals(data.workstype_id)){
                    shareImageUrl = AppConstants.COMMUNITY_SHARE_IMAGE_URL;
                }else {
                    shareImageUrl = UrlConfig.imageHost+ data.works_imgs.get(0);
                }

                // The share link puts the post id into the dudu query value, so id "42" gives
                // frontHost + "bystu/?path=/&dudu=42".
                shareDialog.setShareContent(data.id,
                        "分享" + data.userInfo.nickname + "在示例应用发布的内容",
                        shareTitle, shareImageUrl,
                        UrlConfig.frontHost+"bystu/?path=/&dudu="+data.id
                );
                shareDialog.show();
            });

            // The author id is compared with the stored user id (default ""), which hides the
            // follow button on the viewer's own posts.
            if (data.userInfo.user_id.equals(PrefsHelper.getInstance().getString2(AppConstants.USER_ID_KEY, ""))) {
                llAttention.setVisibility(View.GONE);
            } else {
                llAttention.setVisibility(View.VISIBLE);
            }

            //赞的点击
            llZan.setOnClickListener(view -> {
                //点击赞
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(mContext);
                } else {
                    // With a stored token the like request sends the post id and the value from
                    // getClickSopport, and CommunityZanSubscriber gets this holder and the post to
                    // apply the result; with no token the login screen opens instead.
                    HttpManager.INSTANCE.getService().supportWork(data.id, data.getClickSopport())
                            .compose(HttpManager.INSTANCE.transformer())
                            .subscribe(new CommunityZanSubscriber(this, data));
                }
            });
            //关注
            llAttention.setOnClickListener(view -> {
                //点击关注
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(mContext);
                } else {
                    // Follows the same token rule as the like button, and CommunityFocusSubscriber
                    // receives this holder and the post.
                    HttpManager.INSTANCE.getService().followUser(data.userInfo.user_id)
                            .compose(HttpManager.INSTANCE.transformer())
                            .subscribe(new CommunityFocusSubscriber(this, data));
                }
            });

            //跳转详情页
            tvEmj.setOnClickListener(view -> {
                // The title and the comment area both open the detail page for the same post
                // object.
                ActivityNavigator.openCommunityDetails(mContext, data);
            });

            llComment.setOnClickListener(view -> {
                ActivityNavigator.openCommunityDetails(mContext, data);
            });

            llUser.setOnClickListener(view -> {
                //点击头像 打开用户详情页
                if (data.userInfo.user_id.equals(PrefsHelper.getInstance().getString2(AppConstants.USER_ID_KEY, ""))) {
                    ActivityNavigator.openCommunityMyself(mContext);
                } else {
                    ActivityNavigator.openCommunityUser(mContext, data.userInfo.user_id);
                }
            });
        }

        @Override
        public void onInitializeView(View itemView) {
            super.onInitializeView(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind so that videoPlay is set. It rounds the player to a 10dp
            // outline once per holder, not once per bind.
            videoPlay.setOutlineProvider(new JzViewOutlineProvider(DensityUtils.dpToPx(mContext, 10.0F)));
            videoPlay.setClipToOutline(true);

            // Adds 8dp horizontal and vertical spacing between grid images, once per holder.
            recyclerView.addItemDecoration(new SpaceItemGridDecoration(DensityUtils.dpToPx(mContext, 8.0F),
                    DensityUtils.dpToPx(mContext, 8.0F)));
        }

        @Override
        public void onItemViewClick(CommunityModel newData) {
            super.onItemViewClick(newData);
            // A click on the whole row also opens the detail page, using the item passed in.
            ActivityNavigator.openCommunityDetails(mContext, newData);
        }

        /**
         * 关注状态设置
         */
        void setAttentionState(String type) {
            // Null or empty status is drawn like "0" (not followed), and this branch also forces
            // the label visible. "1" and "2" hide the icon and switch to grey. Any other value
            // leaves the follow view as the recycled row last had it.
            if (StringUtils.isEmpty(type)) {
                tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                ivAttention.setVisibility(View.VISIBLE);
                tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_ff5c4d));
                llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
                tvAttention.setVisibility(View.VISIBLE);
            } else {
                switch (type) {
                    case "0"://未关注
                        tvAttention.setText(mContext.getResources().getString(R.string.attention_string));
                        ivAttention.setVisibility(View.VISIBLE);
                        tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_ff5c4d));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
                        break;
                    case "1"://已关注
                        tvAttention.setText(mContext.getResources().getString(R.string.already_attention));
                        ivAttention.setVisibility(View.GONE);
                        tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_999da6));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
                        break;
                    case "2"://互相关注
                        ivAttention.setVisibility(View.GONE);
                        tvAttention.setTextColor(mContext.getResources().getColor(R.color.c_999da6));
                        llAttention.setBackground(mContext.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
                        tvAttention.setText(mContext.getResources().getString(R.string.mutual_attention));
                        break;
                }
            }
        }

        void setZanState(int count,int type) {
            //        0，未点赞    1，已点赞
            if (type == 1) {
                ivZan.setImageResource(R.mipmap.click_zan19);
            } else {
                ivZan.setImageResource(R.mipmap.click_zan0);
            }

            // Both branches print the count in decimal, for example 0 gives "0" and 12 gives "12".
            if (count==0)
                tvZanNum.setText("0");
            else
                tvZanNum.setText(String.valueOf(count));
        }
    }

    /**
     * Sets focusStatus on every post whose author id equals userId, so all cards by that author
     * change together. notifyDataSetChanged then rebinds every row, and setData redraws the button
     * through setAttentionState. getDatas must be non-null here, since a for-each over null
     * throws.
     */
    public void updateFocusStatus(String userId,String type){
        for (CommunityModel datasBean : getDatas()) {
            if (datasBean.userInfo.user_id.equals(userId)) {
                datasBean.focusStatus = type;
            }

        }
        notifyDataSetChanged();
    }

}
