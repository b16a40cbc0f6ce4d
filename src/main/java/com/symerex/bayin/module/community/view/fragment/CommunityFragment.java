/*
 * Shows the community feed under a header with follow, fan and work counts, and publishes text,
 * image and video posts. The presenter loads posts and counts and reports back through
 * onPostsLoaded, onCountsLoaded and onPostCreated. pageIndex is shared by refresh, load-more and
 * those callbacks, and page 1 means the list is replaced. EventBus events drive publishing
 * (sendUrl), deletion, follow changes and login changes. Image posts upload every picture to OSS
 * and submit once all have succeeded. Video posts decode a cover bitmap, save and compress it,
 * upload the cover, then the video, then submit; the OSS uploader exists only after onTokenReady,
 * which follows the STS fetch started in onResume.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.StsCredentialFetcher;
import com.symerex.bayin.common.receiver.OssUploader;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.BitmapUtils;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.FontUtils;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.utils.PermissionChecker;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.community.presenter.UserInfoPresenter;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityDeleteEvent;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.SendInfoEvent;
import com.symerex.bayin.module.community.view.adapter.CommunityItemAdapter;
import com.symerex.bayin.module.community.view.dialog.CustomAttachPopup;
import com.symerex.bayin.module.user.model.LoginMsgEvent;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 社区模块主页面
 * <p>
 * 职责：
 * <ul>
 *   <li>展示社区帖子列表（下拉刷新、上拉加载）</li>
 *   <li>展示顶部用户统计（关注数、粉丝数、作品数）</li>
 *   <li>支持发表文字、图文、视频帖子</li>
 *   <li>管理图片、视频上传至阿里云 OSS</li>
 *   <li>列表中视频播放器的释放（Jzvd 播放器）</li>
 * </ul>
 * <p>
 * 生命周期说明：
 * <ul>
 *   <li>onCreateView - 绑定 ButterKnife 注解，初始化事件总线，创建 Presenter，初始化列表</li>
 *   <li>onResume - 获取最新用户统计信息，刷新列表，获取 STS 凭证</li>
 *   <li>onPause - 释放所有视频资源</li>
 *   <li>onDestroy - 取消订阅事件总线</li>
 * </ul>
 */
public class CommunityFragment extends LazyFragment implements UserInfoPresenter.UserInfoView, CommunityItemAdapter.AdapterCallback, StsCredentialFetcher.TokenListener {

    /** 发布入口按钮（iv_add_com） */
    @BindView(R.id.iv_add_com)
    ImageView ivAddCom;

    /** 搜索框（et_search），点击跳转到搜索页 */
    @BindView(R.id.et_search)
    TextView etSearch;

    /** 搜索框容器（rl_search） */
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;

    /** 刷新列表（recyclerView），支持下拉刷新与上拉加载 */
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /** 帖子列表适配器 */
    private CommunityItemAdapter adapter;

    /** 回到顶部按钮（iv_top） */
    @BindView(R.id.iv_top)
    ImageView ivTop;

    /** 线性布局管理器 */
    private LinearLayoutManager layoutManager;

    /** OSS 上传任务 */
    OSSAsyncTask uploadTask;

    /** 上传进度条（位于列表头部） */
    ProgressBar progressBar;

    /** 帖子列表、用户信息和上传的业务逻辑处理层 */
    UserInfoPresenter presenter;

    /** OSS 文件上传工具类 */
    OssUploader ossUploader;

    /** 压缩后的视频封面文件名 */
    String videoFileName;

    /** 视频封面上传到 OSS 的对象名（随机数字） */
    String uploadFileKey;

    /** 加载更多时的页码（从 1 开始） */
    private int pageIndex = 1;

    /** 社区列表 Header */
    private View headerView;

    /** 当前用户关注数 */
    private TextView attentionNumText;

    /** 当前用户粉丝数 */
    private TextView fansNumText;

    /** 当前用户作品数 */
    private TextView worksNumText;

    /**
     * Decides whether runtime permissions must be checked before the publish popup can be shown.
     */
    PermissionChecker permissionUtil = new PermissionChecker();

    /** 保存到本地的视频封面文件 */
    private File videoImageFile;

    /** STS 凭证获取器 */
    private StsCredentialFetcher stsFetcher;

    /** 发布入口弹窗 */
    public BasePopupView attachPopup;

    /**
     * Binds views, registers for EventBus events (undone in onDestroy), creates the presenter and
     * STS fetcher, requests page 1 of posts and builds the list. The header count views are looked
     * up in initRecyclerView, so it must run before onResume or any count update touches them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_community, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);//订阅事件总线
        presenter = new UserInfoPresenter(this);//创建 Presenter
        stsFetcher = new StsCredentialFetcher(this);//创建 StsCredentialFetcher
        presenter.loadPosts(pageIndex);
        initRecyclerView();//初始化列表
        return view;
    }

    /**
     * Only forwards to the base class; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on every return to the foreground. A missing stored token means no logged-in user, so
     * the counts show 0 without a request; otherwise loadUserInfo fills them through
     * onCountsLoaded. It then redraws the list and starts a fresh STS fetch, whose onTokenReady
     * rebuilds the OSS uploader.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
            attentionNumText.setText("0");
            fansNumText.setText("0");
            worksNumText.setText("0");
        } else {
            presenter.loadUserInfo();
        }
        try {
            if (adapter != null) {
                adapter.notifyDataSetChanged();//刷新列表
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stsFetcher.fetchToken();
    }

    /**
     * Stops and releases every Jzvd player so no video keeps playing once the fragment is no
     * longer in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * 登录状态变化后刷新统计数和帖子列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        // Counts are reset or reloaded first, then posts are requested with the current page
        // index.
        refreshUserCounts();
        presenter.loadPosts(pageIndex);
    }

    /**
     * Follows the same rule as onResume: with no stored token all three counts show 0; otherwise
     * the presenter reloads them and onCountsLoaded applies the result.
     */
    private void refreshUserCounts() {
        if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
            attentionNumText.setText("0");
            fansNumText.setText("0");
            worksNumText.setText("0");
        } else {
            presenter.loadUserInfo();
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommunityItemAdapter(getActivity());
        // The header is inflated with the list's parent only for layout params and is not attached
        // there; the adapter holds it and hands it back through getHeader.
        adapter.setHeader(getLayoutInflater().inflate(R.layout.community_head, (ViewGroup) recyclerView.getParent(), false));
        headerView = adapter.getHeader();
        // The upload progress bar and the three count views live inside the header, so they exist
        // only after this point.
        progressBar = headerView.findViewById(R.id.bottom_progress);
        attentionNumText = headerView.findViewById(R.id.tv_attention_num);
        fansNumText = headerView.findViewById(R.id.tv_fans_num);
        worksNumText = headerView.findViewById(R.id.tv_works_num);
        FontUtils.setDinBold(attentionNumText);
        FontUtils.setDinBold(fansNumText);
        FontUtils.setDinBold(worksNumText);
        // Each header entry opens the login screen when no token is stored, and its own screen
        // otherwise.
        headerView.findViewById(R.id.ll_attention).setOnClickListener(view -> {
            if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                ActivityNavigator.openLogin(getActivity());
            } else {
                ActivityNavigator.openCommunityUserList(getActivity());
            }
        });

        headerView.findViewById(R.id.ll_fans).setOnClickListener(view -> {
            if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                ActivityNavigator.openLogin(getActivity());
            } else {
                ActivityNavigator.openCommunityFansList(getActivity());
            }
        });

        headerView.findViewById(R.id.ll_works).setOnClickListener(view -> {
            if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                ActivityNavigator.openLogin(getActivity());
            } else {
                ActivityNavigator.openCommunityMyself(getActivity());
            }
        });

        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just above, so item updates such as focus status
        // changes redraw in place without the cross-fade.
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);
        // Pull to refresh restarts from page 1, which makes onPostsLoaded clear the list before
        // adding, and it reloads the counts too.
        recyclerView.addRefreshAction(() -> {
            pageIndex = 1;
            refreshUserCounts();
            presenter.loadPosts(pageIndex);
        });
        // Load-more advances the page before asking, so after page 1 the next request is page 2
        // and its posts are appended.
        recyclerView.setLoadMoreAction(() -> {
            ++pageIndex;
            presenter.loadPosts(pageIndex);
        });
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible position and its view give a rough scroll offset: position
                // times that item's height, minus its top. At the very top, position 0 with top 0
                // gives 0 and the button hides. Position 0 with top -50 gives 50, and position 2
                // with height 300 and top -10 gives 610, so the button shows.
                int lastItemPosition = layoutManager.findFirstVisibleItemPosition();
                View endView = layoutManager.findViewByPosition(lastItemPosition);
                int screenHeight = lastItemPosition * endView.getHeight();
                int distanceEnd = screenHeight - endView.getTop();
                if (distanceEnd == 0) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

        // 当前正在播放的视频条目触发回调且不在全屏状态时，释放播放器
        recyclerView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Playback is released only when the detached row's player holds the URL that the
                // current player is playing; rows with other videos or with no player leave it
                // alone.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
    }

    /**
     * 帖子被删除后从列表中移除（remove 按数据下标，列表头不计）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommunity(CommunityDeleteEvent event) {
        LogUtils.debug("123123");
        // Matching compares each model's id with the event id using equals.
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            CommunityModel model = adapter.getDatas().get(i);
            if (model.id.equals(event.id)) {
                adapter.remove(i);
            }
        }

    }

    /**
     * Unregisters the EventBus subscriber added in onCreateView so no further events reach this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 发送社区信息
     *
     * @param event 发布事件，携带标题、类型、图片/视频 URL、隐私设置等
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendUrl(SendInfoEvent event) {
        int matchTypeId;//匹配类型ID，1=纯文字，2=图文，3=视频
        // The type string is first mapped to a number; any value other than "1", "2" or "3"
        // becomes -1, which matches no case below and publishes nothing.
        switch (event.workstype_id) {
            case "1":
                matchTypeId = 1;
                break;
            case "2":
                matchTypeId = 2;
                break;
            case "3":
                matchTypeId = 3;
                break;
            default:
                matchTypeId = -1;
                break;
        }
        switch (matchTypeId) {
            case 1:
                // Text posts need no upload and are submitted at once, with the title sent both
                // encoded and raw.
                presenter.submitPost(event.workstype_id, event.privacytype_id,
                        StringUtils.encodeText(event.title), event.title);
                break;
            case 3:
                // Video posts start the cover chain: loadCoverBitmap, compressVideoCover,
                // uploadVideo, then the two upload callbacks.
                loadCoverBitmap(event);
                break;
            case 2:
                // Image posts upload every picture first, and uploadImages submits the post when
                // all of them are done.
                uploadImages(event);
                break;
        }
    }

    /**
     * 关注状态变化时更新列表并刷新统计数
     *
     * @param event 关注状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAttentionAdapter(final CommunityAttentionEvent event) {
        // The adapter updates the follow status for that user, and the counts are reloaded because
        // the follow number can change.
        adapter.updateFocusStatus(event.w_userfront_id, event.fans_status_id);
        refreshUserCounts();
    }

    /**
     * 从视频文件加载封面 Bitmap
     *
     * @param event 发布事件
     */
    private void loadCoverBitmap(final SendInfoEvent event) {
        // Glide decodes a bitmap from the local video file at event.url, and requireNonNull throws
        // if the fragment is no longer attached to an activity. Only the ready callback is
        // handled; it passes the bitmap on to be saved and compressed.
        Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(new File(event.url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                compressVideoCover(resource, event);
            }
        });
    }

    /**
     * 上传图片资源至阿里云OSS，全部完成后提交帖子
     *
     * @param event 发布事件，携带标题、类型、图片、隐私设置等
     */
    private void uploadImages(final SendInfoEvent event) {
        // ossUploader stays null until onTokenReady has built it, so before a token arrives, or
        // without a network, the publish stops with a failure toast.
        if (ossUploader == null) {
            showUploadFailed("图片上传失败，请稍后重试");
            return;
        }
        // Upload callbacks may run off the main thread, so successes are counted with an
        // AtomicInteger, and the post is submitted exactly once, when the count reaches the number
        // of images. A failed image shows a toast and keeps the count below that number, so
        // nothing is submitted. With an empty image list no upload starts and nothing is
        // submitted.
        final AtomicInteger batchCount = new AtomicInteger();
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < event.images.size(); i++) {
            // Object names come from the current timestamp, the index and the jpg suffix. Each
            // name is also appended, with the temp path prefix, to a comma-separated list in image
            // order; two images give "<prefix><name0>,<prefix><name1>".
            String objName = TimeUtils.timestamp() + i + AppConstants.jpgSuffix;
            if (i == 0) {
                stringBuilder.append(AppConstants.tempPathPrefix).append(objName);
            } else {
                stringBuilder.append(",").append(AppConstants.tempPathPrefix).append(objName);
            }
            // The compressed file is uploaded when it has a path; otherwise the original image
            // path is used.
            String temp = event.images.get(i).getCompressPath();
            if (StringUtils.isEmpty(temp)) {
                temp = event.images.get(i).getPath();
            }
            ossUploader.upload(getActivity(), objName, temp, new OssUploader.UploadCallback() {
                @Override
                public void onProgress(double progress) {
                    LogUtils.log("上传进度：" + progress);
                }

                @Override
                public void onSuccess(PutObjectResult putObjectResult) {
                    LogUtils.log(putObjectResult.getETag() + "\n " + putObjectResult.getServerCallbackReturnBody());
                    if (batchCount.incrementAndGet() == event.images.size()) {
                        // The submission runs on the UI thread, where presenter calls and views
                        // are handled.
                        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                            presenter.submitImagePost(event.workstype_id, event.privacytype_id, StringUtils.encodeText(event.title), event.title, stringBuilder.toString().trim());
                        });
                    }
                }

                @Override
                public void onFailure() {
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> showUploadFailed("图片上传失败，请稍后重试"));
                }

                @Override
                public void onTaskStarted(OSSAsyncTask task) {
                    // uploadTask holds only the most recently started task, since each image
                    // overwrites it.
                    uploadTask = task;
                }
            });
        }
    }

    /**
     * 先上传视频封面，成功后再上传视频
     *
     * @param videoFilePath 压缩后的视频封面路径
     * @param event         发布事件，携带标题、类型、视频 URL、隐私设置等
     */
    private void uploadVideo(final String videoFilePath, final SendInfoEvent event) {
        // The same null check as for images: without an uploader, the video publish ends with a
        // toast.
        if (ossUploader == null) {
            showUploadFailed("视频上传失败，请稍后重试");
            return;
        }
        // The cover gets a random integer name. Math.random() in [0, 1), scaled by 90000001, plus
        // 1 and truncated, gives 1 to 90000001; for example, 0.5 gives 45000001. The video object
        // name uses the timestamp and the mp4 suffix and goes to the callback, which uploads the
        // video under it after the cover succeeds.
        uploadFileKey = (int) (Math.random() * 90000001 + 1) + AppConstants.jpgSuffix;
        // The bar's maximum is 100; ImageUploadCallback writes truncated progress values into it
        // during the video upload.
        progressBar.setMax(100);
        String objectName = TimeUtils.timestamp() + AppConstants.mp4Suffix;
        ossUploader.upload(getActivity(), uploadFileKey, videoFilePath, new VideoUploadCallback(this, objectName, event));
    }

    /**
     * 提示用户手动开启权限的弹窗
     *
     * @param flag 权限标志：1=摄像头，2=相册
     */
    public void showPermissionDialog(int flag) {
        // The dialog can be dismissed only by its button. Padding and maximum height are given in
        // dp and scaled by screen density; 25 at density 3 gives 75 pixels. A flag other than 1 or
        // 2 leaves the message empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();
        dialog.setTitle("提醒");
        dialog.setCancelable(false);//设置除点击按钮之外点击dialog以及返回键都无法关闭
        dialog.setCanceledOnTouchOutside(false);//点击dialog外部不关闭
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        final TextView tvMsg = new TextView(getActivity());
        tvMsg.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_81));
        tvMsg.setTextSize(16);
        tvMsg.setMaxHeight((int) (250 * scale));
        dialog.setView(tvMsg, (int) (25 * scale), (int) (15 * scale), (int) (25 * scale), 0);
        if (flag == 1) {
            tvMsg.setText("请手动打开摄像头权限");
        } else if (flag == 2) {
            tvMsg.setText("请手动打开相册权限");

        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "好的", (dialog1, which) -> {
        });
        dialog.show();
        // The positive button exists only after show(), so its color and size are set afterwards.
        Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        btn.setTextSize(14);
    }

    /**
     * 保存并压缩视频封面，压缩完成后开始上传
     *
     * @param cover 视频封面 Bitmap
     * @param event 发布事件，携带标题、类型、视频 URL、隐私设置等
     */
    private void compressVideoCover(Bitmap cover, SendInfoEvent event) {
        // The cover is saved as videoImage.png in a dated folder under the cache path, using the
        // same file name each time, and that same path is then wrapped as a File.
        BitmapUtils.saveBitmap(cover, CacheUtils.getCachePath() + TimeUtils.dateFolder() + "videoImage.png");
        videoImageFile = new File(CacheUtils.getCachePath() + TimeUtils.dateFolder() + "videoImage.png");
        // ignoreBy(100) sets the size threshold in KB. Output goes to the cache path, and the
        // filter rejects empty paths and any path ending in .gif, whatever its case.
        Luban.Builder luban = Luban.with(getActivity()).load(videoImageFile).ignoreBy(100)
                .setTargetDir(CacheUtils.getCachePath())
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("devlog", file.getName());
                        // The file name stays in videoFileName until ImageUploadCallback clears it
                        // after the video post is submitted.
                        videoFileName = file.getName();
                        // The upload path is the returned file's own path, which is the original
                        // cover when it is below the compression threshold.
                        uploadVideo(file.getAbsolutePath(), event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error resets the progress bar and shows the video failure
                        // toast; no upload starts.
                        showUploadFailed("视频上传失败，请稍后重试");
                    }
                });
        luban.launch();
    }

    /**
     * 帖子发布成功回调
     *
     * @param response 服务器返回的帖子
     */
    @Override
    public void onPostCreated(CommunityModel response) {
        ToastUtils.show("发表成功");
        // Resetting to page 1 makes onPostsLoaded replace the list, so the reload shows the new
        // post; the counts are reloaded as well.
        pageIndex = 1;
        presenter.loadUserInfo();
        presenter.loadPosts(pageIndex);
    }

    @Override
    public void onCountsLoaded(String focusNum, String fansNum, String topicNum) {
        // Each count shows the server text as given, or 0 when it is empty.
        if (StringUtils.isNotEmpty(focusNum)) {
            attentionNumText.setText(focusNum);
        } else {
            attentionNumText.setText("0");
        }
        if (StringUtils.isNotEmpty(fansNum)) {
            fansNumText.setText(fansNum);
        } else {
            fansNumText.setText("0");
        }
        if (StringUtils.isNotEmpty(topicNum)) {
            worksNumText.setText(topicNum);
        } else {
            worksNumText.setText("0");
        }
    }

    @Override
    public void onPostsLoaded(List<CommunityModel> cells, int hasMore) {
        // Page 1 means a fresh load, so the refresh spinner stops and old posts are cleared; later
        // pages only append.
        if (pageIndex == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(cells);
        // Empty mode follows the total after appending, so a later page with no posts keeps the
        // list in normal mode.
        if (adapter.getDatas().size() == 0) {
            adapter.setEmptyMode(true);
        } else {
            adapter.setEmptyMode(false);
        }
        // A hasMore of 0 ends paging; any other value re-enables load-more.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public void onTokenReady() {
        // Called after the STS fetch started in onResume. The uploader is built only when some
        // network is available; otherwise ossUploader keeps its previous value, which may be null.
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO)
            initOssUploader();
    }

    public void initOssUploader() {
        // Each call replaces ossUploader with a new client built from the OSS settings in
        // AppConstants.
        ossUploader = new OssUploader(getActivity(), AppConstants.ossAccessKeyId, AppConstants.ossAccessKeySecret, AppConstants.ossEndpoint, AppConstants.ossBucket);
        ossUploader.initClient();
    }

    /** Hides the upload progress and tells the user that the upload failed. */
    void showUploadFailed(String message) {
        // Callers that may be off the main thread post this through runOnUiThread, since it
        // touches views.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        ToastUtils.show(message);
    }

    @Override
    public void onRequestFailed() {
        // A failed presenter request only clears and hides the progress bar; unlike
        // showUploadFailed, it shows no toast.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 搜索框、发布入口及回到顶部按钮的点击处理
     */
    @OnClick({R.id.et_search, R.id.iv_add_com, R.id.iv_top})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                ActivityNavigator.openSchoolSearch(getActivity(), "community");
                break;
            case R.id.iv_add_com:
                // Publishing needs a stored token; without one, the login screen opens instead.
                if (StringUtils.isEmpty(UserSession.getInstance().getStoredToken())) {
                    ActivityNavigator.openLogin(getActivity());
                } else {
                    // The popup is anchored to the add button, offset by 20 horizontally and -10
                    // vertically, with a shadow behind it and dismissal on an outside touch.
                    BasePopupView popupView = new XPopup.Builder(getContext())
                            .atView(v)
                            .offsetX(20)
                            .offsetY(-10)
                            .hasShadowBg(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                            .dismissOnTouchOutside(true)
                            .asCustom(new CustomAttachPopup(getActivity()));
                    attachPopup = popupView;
                    // When runtime permissions apply and hasPermissions is false, they are
                    // requested with request code 161 and the popup is not shown from here. When
                    // permissions are already granted, or no runtime check is needed, it shows at
                    // once.
                    if (permissionUtil.needsPermission()) {
                        if (permissionUtil.hasPermissions(getActivity(), permissionUtil.getPermissions())) {
                            attachPopup.show();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), permissionUtil.getPermissions(), 161);
                        }
                    } else {
                        attachPopup.show();
                    }
                }
                break;
            case R.id.iv_top:
                // The scroll is posted to the view's message queue and targets position 0, the
                // first adapter item.
                recyclerView.post(() -> recyclerView.getRecyclerView().smoothScrollToPosition(0));
                break;
            default:
                break;
        }
    }

}
