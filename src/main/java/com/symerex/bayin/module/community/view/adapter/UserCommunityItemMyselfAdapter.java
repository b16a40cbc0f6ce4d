/*
 * Lists community posts, one row per CommunityModel, using a ViewHolder whose views ButterKnife
 * binds. onBindViewHolder sets the whole row on each bind: divider, title, a content area chosen
 * by workstype_id, a privacy badge, comment and like counts, and click handlers. A like tap sends
 * supportWork and hands the reply to SupportCallback, which writes the new state into the same
 * model and holder. A single share dialog is created lazily and serves every row.
 */
package com.symerex.bayin.module.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.App;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.lib.FullyGridLayoutManager;
import com.symerex.bayin.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.common.views.video.JzViewOutlineProvider;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

public class UserCommunityItemMyselfAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommunityModel> models;
    private ShareDialog shareDialog;

    public UserCommunityItemMyselfAdapter(Context context, List<CommunityModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default view type, so one ViewHolder layout covers all items.
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        // The click listeners below capture model and viewHolder. Each bind replaces those
        // listeners, so a recycled row always acts on the post it currently shows.
        final CommunityModel model = models.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;



        // Only the last item hides its bottom divider. For example, with 5 posts, position 4 hides
        // it and positions 0 to 3 show it. Both states are set because holders are reused.
        if(models.size() == position + 1){
            viewHolder.view.setVisibility(View.GONE);
        }else{
            viewHolder.view.setVisibility(View.VISIBLE);
        }


        //进入详情页
        viewHolder.tvEmj.setOnClickListener(view -> ActivityNavigator.openCommunityDetails(context, model));
        // The title text, the comment area and the whole row all open the same details screen for
        // this post.
        viewHolder.llComment.setOnClickListener(view -> ActivityNavigator.openCommunityDetails(context, model));
        viewHolder.rootView.setOnClickListener(view -> ActivityNavigator.openCommunityDetails(context, model));


        // The bottom bar is hidden on every bind, and nothing in this adapter shows it again.
        viewHolder.rlCommunityBtm.setVisibility(View.GONE);

        // A non-empty title is shown after StringUtils.decodeText. Otherwise the text view is
        // hidden, so the row takes no space for it.
        if(StringUtils.isNotEmpty(model.title)){
            viewHolder.tvEmj.setVisibility(View.VISIBLE);
            viewHolder.tvEmj.setText(StringUtils.decodeText(model.title));
        }else{
            viewHolder.tvEmj.setVisibility(View.GONE);
        }

        // workstype_id chooses the content area: 1 hides it, 2 shows the image grid, and 3 shows
        // the video player. Only these three values change it.
        switch (model.workstype_id){
            case "1" ://无图片和视频
                viewHolder.rlContent.setVisibility(View.GONE);
                break;

            case "2"://图片
                viewHolder.rlContent.setVisibility(View.VISIBLE);
                viewHolder.llPlay.setVisibility(View.GONE);
                viewHolder.recyclerView.setVisibility(View.VISIBLE);

                //图片列表
                if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                    // The spacing decoration is added only when the list has none, because the
                    // holder's RecyclerView survives rebinds and each extra add would stack
                    // another gap.
                    viewHolder.recyclerView.addItemDecoration(new SpaceItemGridDecoration(DensityUtils.dpToPx(context, 3.0F), DensityUtils.dpToPx(context, 3.0F)));
                }
                // A fresh layout manager and CommunityImagesAdapter are set on every bind, so the
                // grid always shows this post's works_imgs.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(context,
                        3, 1, false);
                viewHolder.recyclerView.setLayoutManager(manager);
                // create an Object for Adapter
                CommunityImagesAdapter adapter = new CommunityImagesAdapter(context, model.works_imgs);
                // set the adapter object to the Recyclerview
                viewHolder.recyclerView.setAdapter(adapter);
                break;

            case "3"://视频
                viewHolder.rlContent.setVisibility(View.VISIBLE);
                viewHolder.llPlay.setVisibility(View.VISIBLE);
                viewHolder.recyclerView.setVisibility(View.GONE);

                // The player is clipped to the outline from JzViewOutlineProvider, which is given
                // 10dp converted to pixels.
                viewHolder.videoPlay.setOutlineProvider(new JzViewOutlineProvider(DensityUtils.dpToPx(context, 10.0F)));
                viewHolder.videoPlay.setClipToOutline(true);

                // The video address is videoHost joined with model.video, passed through
                // App.getProxy, so the player loads the proxy URL rather than the direct one.
                String proxyUrl = App.getProxy(context).getProxyUrl(UrlConfig.videoHost + model.video);
                viewHolder.videoPlay.setUp(proxyUrl,
                        "", 0);

                // The poster comes from the first works_imgs entry, so a video post needs at least
                // one image name in that list.
                ImageLoader.load(UrlConfig.imageHost + model.works_imgs.get(0), viewHolder.videoPlay.posterImageView);
                break;
        }

        //权限
        if(model.privacytype.equals("1")){ //私密
            // Only privacytype "1" shows llYourself, and any other value hides it. Both states are
            // set on each bind.
            viewHolder.llYourself.setVisibility(View.VISIBLE);
        }else{
            viewHolder.llYourself.setVisibility(View.GONE);
        }

        //评论数量
        if(StringUtils.isNotEmpty(model.repaly_count)){
            // An empty repaly_count shows "0" instead of a blank count.
            viewHolder.tvCommentNum.setText(model.repaly_count);
        }else{
            viewHolder.tvCommentNum.setText("0");
        }

        //点赞数量
        viewHolder.tvZanNum.setText(model.zan_count == 0 ? "0" : String.valueOf(model.zan_count));

        // isSupport equal to 1 selects click_zan19, and any other value selects click_zan0.
        // SupportCallback applies the same rule after a tap.
        if(model.isSupport == 1) {
            viewHolder.ivZan.setImageResource(R.mipmap.click_zan19);
        } else {
            viewHolder.ivZan.setImageResource(R.mipmap.click_zan0);
        }

        // One dialog per adapter, created on the first tap and reused afterwards with the tapped post's title.
        viewHolder.ivShare.setOnClickListener(view -> {
            if(shareDialog == null){
                shareDialog = new ShareDialog(context);
            }
            // The dialog is refilled on every tap, so a reused dialog carries the title of the
            // post just tapped. The other arguments are the same each time.
            shareDialog.setShareContent("0", "乐声", model.title
                    , "", "");
            shareDialog.show();
        });


        //点赞
        viewHolder.llZan.setOnClickListener(view -> {
            // Without a stored token the tap opens login and sends no request.
            if(StringUtils.isEmpty(UserSession.getInstance().getStoredToken())){
                ActivityNavigator.openLogin(context);
                return;
            }
            // model.getClickSopport supplies the value sent with the request. The call goes
            // through HttpManager's transformer, then SupportCallback writes the reply into this
            // model and viewHolder.
            HttpManager.INSTANCE.getService().supportWork(model.id, model.getClickSopport())
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new SupportCallback(this, model, viewHolder));
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attach set to false gives the row the parent's layout
        // params, and RecyclerView attaches the view itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.user_community_time_item, parent, false);
        return new ViewHolder(layout);
    }

    /**
     * The constructor keeps the whole item view in rootView for the details click.
     * ButterKnife.bind then fills the annotated fields through
     * UserCommunityItemMyselfAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder<CommunityModel> {
        View rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
        @BindView(R.id.tv_emj)
        EmojiconTextView tvEmj;
        @BindView(R.id.video_play)
        MyVideoPlayerStandardImpl videoPlay;
        @BindView(R.id.ll_play)
        LinearLayout llPlay;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan_num)
        TextView tvZanNum;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_delete)
        TextView ivDelete;
        @BindView(R.id.iv_share)
        TextView ivShare;
        @BindView(R.id.rl_community_btm)
        RelativeLayout rlCommunityBtm;
        @BindView(R.id.ll_yourself)
        LinearLayout llYourself;
        @BindView(R.id.view)
        View view;

        @Override
        public void onItemViewClick(CommunityModel model) {
            super.onItemViewClick(model);
        }

    }
}
