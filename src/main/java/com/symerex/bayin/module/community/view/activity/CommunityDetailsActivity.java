/*
 * Shows one community post with its author, text, images or video, and two tabs that list its
 * comments and its likes. From here the user can comment, reply, like, follow, share, report or
 * delete. onCreate reads the launch extras and asks CommentPresenter to load the post.
 * onCommunityLoaded then calls bindData, which stores the model and runs initViews to attach
 * adapters and paging listeners and request the first page of each list. Presenter callbacks
 * redraw the views and reset page counters to 1 whenever a list must be rebuilt. Follow changes
 * travel over EventBus as CommunityAttentionEvent, and a deleted post is announced with
 * CommunityDeleteEvent.
 */
package com.symerex.bayin.module.community.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.symerex.bayin.App;
import com.symerex.bayin.R;
import com.symerex.bayin.community.presenter.CommentPresenter;
import com.symerex.bayin.community.presenter.FollowPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.PushResultModel;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.DensityUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.BaseDialog;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.lib.FullyGridLayoutManager;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.common.views.video.JzViewOutlineProvider;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityCommentModel;
import com.symerex.bayin.module.community.model.CommunityDeleteEvent;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityZanModel;
import com.symerex.bayin.module.community.view.adapter.CommunityCommentAdapter;
import com.symerex.bayin.module.community.view.adapter.CommunityImagesAdapter;
import com.symerex.bayin.module.community.view.adapter.CommunityZanAdapter;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityDetailsActivity extends BaseActivity
    implements CommentPresenter.CommentView, FollowPresenter.FollowView, FollowPresenter.SupportView,CommunityCommentAdapter.CommentActionListener {
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_comment)
  TextView tvComment;
  @BindView(R.id.tv_zan)
  TextView tvZan;
  @BindView(R.id.iv_head)
  CircleImageView ivHead;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_attention)
  TextView tvAttention;
  @BindView(R.id.ll_attention)
  LinearLayout llAttention;
  @BindView(R.id.ll_yourself)
  LinearLayout llYourself;
  @BindView(R.id.iv_delete)
  TextView ivDelete;
  @BindView(R.id.tv_comment_num_all)
  TextView tvCommentNumAll;
  @BindView(R.id.recyclerView_comment)
  RecyclerView recyclerViewComment;
  @BindView(R.id.tv_zan_num_all)
  TextView tvZanNumAll;
  @BindView(R.id.recyclerView_zan)
  RecyclerView recyclerViewZan;
  @BindView(R.id.iv_zan)
  ImageView ivZan;
  @BindView(R.id.iv_attention)
  ImageView ivAttention;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title's share icon calls showShareDialog, which does nothing while community is still
    // null.
    setContentView(R.layout.activity_community_details);
    ButterKnife.bind(this);
    initTitleWithIcon("动态详情",R.mipmap.ic_comm_detail_share, view->{
      showShareDialog();
    });
    community = (CommunityModel) getIntent().getSerializableExtra("data");
    pushId = getIntent().getStringExtra("push_id");
    worksId = getIntent().getStringExtra("user_id");
    // The casts choose which functional interface each method reference implements, so one
    // FollowPresenter reports follow status and the other reports like results.
    communityPresenter = new CommentPresenter(this);
    followPresenter = new FollowPresenter((FollowPresenter.FollowView) this::onFansStatusLoaded);
    zanPresenter=new FollowPresenter((FollowPresenter.SupportView)this::onSupportLoaded);
    // With a push_id the post is loaded by the user_id extra and the "data" extra is not read.
    // Otherwise the "data" extra must be present, or community.id throws.
    if (StringUtils.isNotEmpty(pushId)) {
      initData();
      communityPresenter.loadCommunity(worksId);
    }else {
      communityPresenter.loadCommunity(community.id);
    }

  }

  /**
   * Runs from bindData after this.community is replaced, because it reads community.id and
   * userfront_id and starts the first like and comment loads with the current page numbers.
   */
  private void initViews() {
    // Giving the tab row focus keeps the comment field from starting out focused.
    llTab.setFocusable(true);
    llTab.setFocusableInTouchMode(true);
    llTab.requestFocus();
    rlCommunityBtm.setVisibility(View.GONE);
    //设置限制输入数量
    InputFilter[] filters = {new MaxLengthFilter(200)};
    emojiEdit.setFilters(filters);
    videoPlay.setOutlineProvider(new JzViewOutlineProvider(9f));
    // 支持圆角
    videoPlay.setClipToOutline(true);
    emojiEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // replyPrefix is the trimmed prefix written by onReply. If an edit makes the text shorter
        // than it, the field is cleared and reply mode ends, so the next send posts a top-level
        // comment. Example: the prefix "回复@Ann:" has 7 characters, and one backspace leaves 6,
        // which clears everything.
        if (StringUtils.isNotEmpty(replyPrefix) && s.length() < replyPrefix.length()) {
          //回复前缀被删改时清空输入
          s.clear();
          replyPrefix = "";
        }
      }
    });
    recyclerViewZan.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
    // The adapter flag is true only when the post's userfront_id equals the stored user id read
    // with AppConstants.userIdKey, which defaults to "".
    if (community.userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
      commentAdapter = new CommunityCommentAdapter(this, true);
    } else {
      commentAdapter = new CommunityCommentAdapter(this, false);
    }
    commentAdapter.setCommentListener(this);
    recyclerViewComment.setAdapter(commentAdapter);
    recyclerViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Loads the next page when scrolling stops on the last item and the previous response had
        // hasmore == 1. Example: with 10 rows, itemCount is 9 and a last visible position of 9
        // loads page 2. When the list is empty, both values are -1, and the count > 0 check stops
        // a load.
        int itemCount = recyclerView.getAdapter().getItemCount() - 1;
        int position = layoutManager.findLastVisibleItemPosition() ;
        int count = recyclerView.getChildCount();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && position == itemCount && count > 0) {
          if (commentHasMore) {
            commentPage++;
            communityPresenter.loadComments(community.id, commentPage);
          }
        }
      }
    });
    zanAdapter = new CommunityZanAdapter(this);
    recyclerViewZan.setAdapter(zanAdapter);
    // Uses the same end-of-list rule as comments, driven by zanHasMore and zanPage.
    recyclerViewZan.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = recyclerView.getAdapter().getItemCount() - 1;
        int position = layoutManager.findLastVisibleItemPosition();
        int count = recyclerView.getChildCount();

        if (newState == RecyclerView.SCROLL_STATE_IDLE && position == itemCount && count > 0) {
          if (zanHasMore) {
            zanPage++;
            communityPresenter.loadZans(community.id, zanPage);
          }
        }
      }
    });
    // Both pages start at 1, so these calls fetch the first page of each list.
    communityPresenter.loadZans(community.id, zanPage);
    communityPresenter.loadComments(community.id, commentPage);
  }

  /**
   * Builds the dialog once and reuses it, refreshing only its content on each open. The author
   * gets the plain dialog; anyone else gets the variant whose report action opens the report
   * screen for this post and then dismisses the dialog.
   */
  private void showShareDialog() {
    if (community == null) {
      return;
    }
    if (shareDialog == null) {
      if (community.userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
        shareDialog = new ShareDialog(context);
      } else {
        shareDialog = new ShareDialog(context,true,()->{
          ActivityNavigator.openReportCommunity(context,community.id);
          shareDialog.dismiss();
        });
      }
    }
    // The title is decoded, then cut to 20 characters plus "..." when longer. A 25-character title
    // therefore becomes its first 20 characters and "...". An empty raw title is replaced with the
    // image or video share string for types "2" and "3", and with "" otherwise.
    String title = StringUtils.decodeText(community.title);

    if (StringUtils.isEmpty(community.title)) {
      switch (community.workstype_id) {
        case "2":
          title = getString(R.string.share_community_image);
          break;
        case "3":
          title = getString(R.string.share_community_video);
          break;
        default:
          title = "";
          break;
      }
    } else if (title.length() > 20) {
      title = title.substring(0, 20) + "...";
    }
    String shareImgUrl;
    // Types "2" and "3" share their first works image, so works_imgs needs at least one entry.
    // Every other type shares the fixed default image.
    switch (community.workstype_id) {
      case "2":
        shareImgUrl = UrlConfig.imageHost + community.works_imgs.get(0);
        break;
      case "3":
        shareImgUrl = UrlConfig.imageHost + community.works_imgs.get(0);
        break;
      default:
        shareImgUrl = AppConstants.communityShareImageUrl;
        break;
    }
    // The shared link is the front host path with the post id as its dudu parameter.
    shareDialog.setShareContent(community.id, "分享" + community.uf_nickname + "在八音发布的内容", title, shareImgUrl,
        UrlConfig.frontHost + "bystu/?path=/&dudu=" + community.id);
    shareDialog.show();
  }


  private void initData() {
    HttpManager.INSTANCE.getService().getPushDetail(pushId)
        .compose(HttpManager.INSTANCE.transformer())
        .subscribe(new BaseObserver<PushResultModel>() {
          @Override public void onSuccess(PushResultModel pushResultModel) {
          }

          @Override public void onFailure(String code, String msg) {
            ToastUtils.show(msg);
          }
        });
  }

  /**
   * An empty count shows the word "评论" in the bottom bar, a blank count in the tab, and the
   * empty-state view in place of the list. A non-empty count only sets the texts and leaves list
   * visibility to onCommentsLoaded.
   */
  private void updateCommentCount(String comment_count) {
    if (StringUtils.isNotEmpty(comment_count)) {
      tvCommentNum.setText(comment_count);
    } else {
      tvCommentNum.setText("评论");
    }

    if (StringUtils.isNotEmpty(comment_count)) {
      tvCommentNumAll.setText(comment_count);
    } else {
      tvCommentNumAll.setText("");
    }
    if (StringUtils.isEmpty(comment_count)) {
      llCommentNull.setVisibility(View.VISIBLE);
      recyclerViewComment.setVisibility(View.GONE);
    }
  }

  /**
   * Takes follow changes from the event bus on the main thread. It stores them in
   * community.focusStatus so later redraws keep the new state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void attentionSelect(CommunityAttentionEvent communityAttentionEvent) {
    community.focusStatus = communityAttentionEvent.fans_status_id;
    updateFocusButton(community.focusStatus);
  }


  /**
   * Maps the status to a button style. Empty or "0" means follow (red outline, plus icon), "1"
   * means already following, and "2" means mutual; both of the latter use the grey style. Any
   * other value leaves the button as it was.
   */
  public void updateFocusButton(String text) {
    if (StringUtils.isEmpty(text)) {
      tvAttention.setText(context.getResources().getString(R.string.attention_string));
      ivAttention.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_global_plus));
      tvAttention.setTextColor(context.getResources().getColor(R.color.c_ff5c4d));
      llAttention.setBackground(context.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
    } else {
      switch (text) {
        case "0":
          tvAttention.setText(context.getResources().getString(R.string.attention_string));
          ivAttention.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_global_plus));
          tvAttention.setTextColor(context.getResources().getColor(R.color.c_ff5c4d));
          llAttention.setBackground(context.getResources().getDrawable(R.drawable.stroke_ff5c4d_13dp));
          break;
        case "1":
          tvAttention.setText(context.getResources().getString(R.string.already_attention));
          ivAttention.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_follow_followed));
          tvAttention.setTextColor(context.getResources().getColor(R.color.c_55575c));
          llAttention.setBackground(context.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
          break;
        case "2":
          tvAttention.setText(context.getResources().getString(R.string.mutual_attention));
          ivAttention.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_follow_cross_follow));
          tvAttention.setTextColor(context.getResources().getColor(R.color.c_55575c));
          llAttention.setBackground(context.getResources().getDrawable(R.drawable.stroke_f0f0f0_13dp));
          break;
      }
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Stops and releases every player so video does not keep running once the screen is no longer
    // in front.
    Jzvd.releaseAllVideos();
  }

  @Override protected void onResume() {
    super.onResume();
    // The comment tab is selected again each time the screen resumes. Before the post loads the
    // adapters are null, so only the tab styles change.
    switchTab(false);
  }

  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.coordinator_layout)
  CoordinatorLayout coordinatorLayout;

  private CommunityCommentAdapter commentAdapter;
  private CommunityZanAdapter zanAdapter;
  /**
   * Set when a comment deletion is confirmed and read in onZanRemoved to drop that row.
   */
  private int deletePosition;

  @Override
  public void onBackPressed() {
    // When the player reports that it handled the back press, the activity stays open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @BindView(R.id.ll_tab)
  LinearLayout llTab;
  @BindView(R.id.rl_community_btm)
  RelativeLayout rlCommunityBtm;
  @BindView(R.id.emoji_edit)
  EmojiconEditText emojiEdit;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.ll_send)
  LinearLayout llSend;
  @BindView(R.id.rl_content)
  RelativeLayout rlContent;
  @BindView(R.id.tv_comment_num)
  TextView tvCommentNum;
  @BindView(R.id.ll_comment)
  LinearLayout llComment;
  @BindView(R.id.ll_comment_null)
  LinearLayout llCommentNull;
  @BindView(R.id.view_comment)
  View viewComment;
  @BindView(R.id.view_zan)
  View viewZan;
  @BindView(R.id.rl_comment_list)
  RelativeLayout rlCommentList;
  @BindView(R.id.rl_zan_list)
  RelativeLayout rlZanList;
  @BindView(R.id.ll_zan_null)
  LinearLayout llZanNull;
  @BindView(R.id.tv_zan_num)
  TextView tvZanNum;
  @BindView(R.id.ll_zan)
  LinearLayout llZan;

  /**
   * Both flags come from the last response's hasmore == 1. Pages start at 1 and are reset to 1
   * before any reload from the top.
   */
  private boolean commentHasMore;
  private boolean zanHasMore;
  private int commentPage = 1;
  private int zanPage = 1;

  @OnClick({R.id.iv_delete, R.id.ll_send, R.id.rl_comment, R.id.rl_zan})
  public void onClicks(View v) {
    switch (v.getId()) {
      case R.id.iv_delete:
          // Confirming calls deleteComment with the post id. onCommentDeleted then broadcasts the
          // deletion and closes the screen.
          new BaseDialog("提示", "确定删除该条内容吗？", getString(R.string.string_cancel), getString(R.string.string_confirm), new BaseDialog.ConfirmListener() {
          @Override public void onConfirm() {
            communityPresenter.deleteComment(community.id);
          }

          @Override public void onCancel() {

          }
        }).show(getSupportFragmentManager(),"");
        break;
      // If there is no reply prefix, the whole trimmed text is encoded and sent with replyComment
      // on the post. Otherwise the text after the prefix goes to addComment with the target's
      // r_id. Example: "回复@Ann:hi" with a 7-character prefix sends "hi".
      case R.id.ll_send: {
        String content = Objects.requireNonNull(emojiEdit.getText()).toString().trim();
        if (StringUtils.isNotEmpty(content)) {
          if (StringUtils.isEmpty(replyPrefix)) {
            content=emojiEdit.getText().toString().trim();
            communityPresenter.replyComment(community.id, StringUtils.encodeText(content));
          } else {
            int start = replyPrefix.length();
            // If the trimmed text is shorter than the prefix, substring throws, and the user is
            // asked for content instead.
            try {
               content = emojiEdit.getText().toString().trim().substring(start);
            } catch (Exception e) {
              ToastUtils.show(getString(R.string.input_comment_content));
              return;
            }
            if (StringUtils.isEmpty(content)) {
              ToastUtils.show(getString(R.string.input_comment_content));
              return;
            }

            communityPresenter.addComment(community.id, replyTarget.r_id, StringUtils.encodeText(content));
          }
          // Clearing the field and the prefix ends reply mode. The server result arrives in
          // onSuccess.
          emojiEdit.setText("");
          replyPrefix = "";
        } else {
          ToastUtils.show(getString(R.string.input_comment_content));
        }
      }
        break;
      case R.id.rl_comment:
        switchTab(false);
        break;
      case R.id.rl_zan:
        switchTab(true);
        break;
      default:
        break;
    }
  }

  /**
   * The active tab gets the dark colour, bold type, its underline and its list container, and the
   * other tab is greyed. A list whose adapter holds no items stays hidden on either tab, so its
   * empty-state view is what shows.
   */
  private void switchTab(boolean isZan) {
    tvComment.setTextColor(isZan ? getResources().getColor(R.color.c_82858c) : getResources().getColor(R.color.c_252628));
    tvCommentNumAll.setTextColor(isZan ? getResources().getColor(R.color.c_82858c) : getResources().getColor(R.color.c_252628));
    tvZanNumAll.setTextColor(isZan ? getResources().getColor(R.color.c_252628) : getResources().getColor(R.color.c_82858c));
    tvZan.setTextColor(isZan ? getResources().getColor(R.color.c_252628) : getResources().getColor(R.color.c_82858c));
    viewComment.setVisibility(isZan ? View.GONE : View.VISIBLE);
    viewZan.setVisibility(isZan ? View.VISIBLE : View.GONE);
    rlCommentList.setVisibility(isZan ? View.GONE : View.VISIBLE);
    rlZanList.setVisibility(isZan ? View.VISIBLE : View.GONE);
    if (commentAdapter != null && commentAdapter.getDatas().size() == 0) {
      recyclerViewComment.setVisibility(View.GONE);
    } else {
      recyclerViewComment.setVisibility(isZan ? View.GONE : View.VISIBLE);
    }
    if (zanAdapter != null && zanAdapter.getDatas().size() == 0) {
      recyclerViewZan.setVisibility(View.GONE);
    } else {
      recyclerViewZan.setVisibility(isZan ? View.VISIBLE : View.GONE);
    }
    if (isZan) {
      tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      tvZan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    } else {
      tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      tvZan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }

  /**
   * Makes the main content and the bottom comment bar visible before the loaded post is bound.
   */
  @Override public void onCommunityLoaded(CommunityModel communityModel) {
    coordinatorLayout.setVisibility(View.VISIBLE);
    llComment.setVisibility(View.VISIBLE);
    bindData(communityModel);
  }

  /**
   * Replaces the stored model first, because initViews and the click listeners set below read
   * this.community.
   */
  private void bindData(CommunityModel community) {
    this.community = community;
    initViews();
    ImageLoader.load(community.userInfo.avatar_img, ivHead);
    FontUtils.setDinMedium(tvName);
    tvName.setText(community.userInfo.nickname);
    tvTime.setText(community.create_time);
    updateFocusButton(community.focusStatus);
    if (StringUtils.isNotEmpty(community.title)) {
      tvEmj.setText(StringUtils.decodeText(community.title));
    } else {
      tvEmj.setVisibility(View.GONE);
    }
    // Type "1" hides the media area. Type "2" shows a three-column image grid with 8dp spacing.
    // Type "3" shows the video player with the first works image as its poster.
    switch (community.workstype_id) {
      case "1":
        rlContent.setVisibility(View.GONE);
        break;
      case "2":
        rlContent.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        //创建自定义的GridItemDecoration
        SpaceItemGridDecoration spaceItemDecoration = new SpaceItemGridDecoration(DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8));
        //添加ItemDecoration
        recyclerView.addItemDecoration(spaceItemDecoration);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3, FullyGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        CommunityImagesAdapter communityImagesAdapter = new CommunityImagesAdapter(context, community.works_imgs);
        recyclerView.setAdapter(communityImagesAdapter);
        break;
      case "3":
        rlContent.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The video URL is passed through the app's proxy before it is given to the player.
        String url = App.getProxy(this).getProxyUrl(UrlConfig.videoHost + community.video);
        videoPlay.setUp(url, "", Jzvd.SCREEN_NORMAL);
        String imgUrl = UrlConfig.imageHost + community.works_imgs.get(0);
        LogUtils.log("imgUrl==" + imgUrl);
        Glide.with(this)
            .load(imgUrl)
            .apply(new RequestOptions().placeholder(R.color.c_f7f9fc).error(R.color.c_f7f9fc))
            .into(videoPlay.posterImageView);
        break;
      default:
        break;
    }
    // For the author, the follow button is hidden and delete is shown, and llYourself appears only
    // when privacytype is "1".
    if (community.userfront_id.equals(PrefsHelper.getInstance().getString2(AppConstants.userIdKey, ""))) {
      llAttention.setVisibility(View.GONE);
      if (community.privacytype.equals("1")) {
        llYourself.setVisibility(View.VISIBLE);
      } else {
        llYourself.setVisibility(View.GONE);
      }
      ivDelete.setVisibility(View.VISIBLE);
    } else {
      llAttention.setVisibility(View.VISIBLE);
    }
    updateCommentCount(community.repaly_count);
    updateZanCount(community.zan_count);
    ivShare.setOnClickListener(v->showShareDialog());
    // Liking and following need a stored token; without one the login screen opens instead.
    llZan.setOnClickListener(v->{
      if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
        ActivityNavigator.openLogin(context);
        return;
      }
      // The result returns through onSupportLoaded.
      zanPresenter.support(community.id,community.getClickSopport());
    });
    llAttention.setOnClickListener(v->{
      if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
        ActivityNavigator.openLogin(context);
        return;
      }
      // The new status returns through onFansStatusLoaded.
      followPresenter.loadFansStatus(community.userfront_id);
    });
  }

  /**
   * Hides the keyboard and reloads comments from page 1. Page 1 clears the adapter in
   * onCommentsLoaded, so the list is rebuilt rather than appended to.
   */
  @Override public void onSuccess() {
    hideKeyboard();
    commentPage = 1;
    communityPresenter.loadComments(community.id, commentPage);
  }

  /**
   * hasmore == 1 enables the next page. Page 1 replaces the rows and later pages append, so page
   * 2's 10 rows after 10 existing rows give 20. The server count then updates the labels.
   */
  @Override public void onCommentsLoaded(List<CommunityCommentModel> communityModels,
      int hasmore, String count) {
    commentHasMore = hasmore == 1;
    if (commentPage == 1) commentAdapter.clear();
    commentAdapter.addAll(communityModels);

    if (commentAdapter.getDatas().size() == 0) {
      recyclerViewComment.setVisibility(View.GONE);
      llCommentNull.setVisibility(View.VISIBLE);
    } else {
      llCommentNull.setVisibility(View.GONE);
      recyclerViewComment.setVisibility(View.VISIBLE);
    }
    updateCommentCount(count);
  }

  /**
   * Stores the new like state and count, redraws the icon and count, then reloads likes from page
   * 1 so the list matches the new state.
   */
  @Override public void onSupportLoaded(int isSupport, int zan_count) {
    community.isSupport=isSupport;
    community.zan_count = zan_count;
    updateZanCount(community.zan_count);
    zanPage = 1;
    communityPresenter.loadZans(community.id, zanPage);
  }

  /**
   * Broadcasts the post id as deleted, then closes this screen.
   */
  @Override public void onCommentDeleted() {
    EventBus.getDefault().post(new CommunityDeleteEvent(community.id));
    finish();
  }

  /**
   * The position is stored only on confirm. removeZan is called with the comment's r_id, and
   * onZanRemoved later drops the row at that stored position.
   */
  @Override public void onDelete(int position, CommunityCommentModel communityCommentModel) {

    new BaseDialog("评论删除", "确认删除该评论？", getString(R.string.string_cancel), getString(R.string.string_confirm), new BaseDialog.ConfirmListener() {
      @Override public void onConfirm() {
        deletePosition=position;
        communityPresenter.removeZan( communityCommentModel.r_id);
      }

      @Override public void onCancel() {

      }
    }).show(getSupportFragmentManager(),"");
  }

  /**
   * The row is dropped at the stored index first, and then comments are reloaded from page 1 so
   * counts and paging match the server.
   */
  @Override public void onZanRemoved() {
    commentAdapter.remove(deletePosition);
    commentAdapter.notifyDataSetChanged();
    commentPage = 1;
    communityPresenter.loadComments(community.id, commentPage);
  }

  /**
   * A zero count shows a blank tab count instead of "0". The like icon follows the post's like
   * state.
   */
  public void updateZanCount(int zanCount) {
    tvZanNumAll.setText(zanCount == 0 ? "" : String.valueOf(zanCount));
    ivZan.setImageResource(community.isSupport == 1 ? R.mipmap.click_zan19 : R.mipmap.click_zan0);
  }

  /**
   * Pages the like list the same way as comments, but does not touch the like count labels.
   */
  @Override public void onZansLoaded(List<CommunityZanModel> communityZanModels, int hasmore,
      String count) {
    zanHasMore = hasmore == 1;
    if (zanPage == 1) zanAdapter.clear();
    zanAdapter.addAll(communityZanModels);

    if (zanAdapter.getDatas().size() == 0) {
      llZanNull.setVisibility(View.VISIBLE);
      recyclerViewZan.setVisibility(View.GONE);
    } else {
      llZanNull.setVisibility(View.GONE);
      recyclerViewZan.setVisibility(View.VISIBLE);
    }
    zanAdapter.notifyDataSetChanged();
  }
  @BindView(R.id.ll_play)
  LinearLayout llPlay;
  @BindView(R.id.video_play)
  MyVideoPlayerStandardImpl videoPlay;
  @BindView(R.id.tv_emj)
  EmojiconTextView tvEmj;

  /**
   * The model shared by every method. bindData replaces it, and the follow and like callbacks
   * change its focusStatus, isSupport and zan_count.
   */
  private CommunityModel community;
  private CommentPresenter communityPresenter;
  /**
   * Two FollowPresenter instances, each built with a different callback interface.
   */
  private FollowPresenter followPresenter;
  private FollowPresenter zanPresenter;
  @BindView(R.id.ll_user)
  LinearLayout llUser;
  private ShareDialog shareDialog;

  @BindView(R.id.iv_share)
  TextView ivShare;
  private String pushId;
  private String worksId;

  /**
   * Stores and shows the new follow status, then posts it with the author id on the event bus.
   */
  @Override public void onFansStatusLoaded(String fans_status_id) {
    community.focusStatus = fans_status_id;
    updateFocusButton(community.focusStatus);
    EventBus.getDefault().post(new CommunityAttentionEvent(community.userfront_id, community.focusStatus));
  }

  /**
   * Holds the trimmed reply prefix while a reply is being written. It is "" after a send or after
   * the prefix is edited away, and it starts as null.
   */
  private String replyPrefix;
  private CommunityCommentModel replyTarget;

  /**
   * replyPrefix is cleared before setText because setText runs afterTextChanged. With the old
   * prefix still stored, a shorter new text would be wiped. For example, after "回复@Alexander:" (13
   * characters), the new "回复@Ann:" (7 characters) would be cleared. The grey prefix is then
   * recorded as plain text, and the cursor is placed after it.
   */
  @Override public void onReply(int position, CommunityCommentModel communityCommentModel) {
    replyTarget = communityCommentModel;
    replyPrefix = "";
    emojiEdit.setText(Html.fromHtml("<font color='#c2c2c2'>回复@" + communityCommentModel.uf_nickname + ":</font>"));
    replyPrefix =  Objects.requireNonNull(emojiEdit.getText()).toString().trim();
    emojiEdit.setSelection(replyPrefix.length());
    showSoftInput(emojiEdit);
  }
}
