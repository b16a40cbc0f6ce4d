/*
 * Plays the single item passed in the intent under the extra "model". onCreate sets the layout and
 * status-bar colour, reads the item and binds the player, and only then does initData load the URL
 * and poster, choose between autoplay and a prompt, and wire the back button. The lifecycle
 * overrides forward pause, resume and destroy to Jzvd's static controls, so playback follows the
 * activity.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.os.Build;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.views.video.JZMediaExo;
import com.symerex.bayin.common.views.video.JZVideoPlayerStandardImpl;
import com.symerex.bayin.opern.model.OpernItem;

public class DisVideoDetailActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    public JZVideoPlayerStandardImpl videoplayer;

    private OpernItem video;

    /**
     * Needs both video and the bound player, which onCreate sets before calling this method.
     */
    private void initData() {
        videoplayer.setUp(video.video_url, video.title, 0, JZMediaExo.class);
        Glide.with(this).load(video.image_url).apply(new RequestOptions()
                .placeholder(R.color.black).error(R.color.black)).into(videoplayer.posterImageView);
        LogUtils.log("NetworkUtils.getNetworkType()===" + NetworkUtils.getNetworkType());
        // On any network other than Wi-Fi, the player's own dialog is shown instead of starting
        // playback.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) { //这块是为了判断能不能自动播放的方法
            videoplayer.startVideo();
        } else {
            videoplayer.showWifiDialog();
        }
        videoplayer.backButton.setOnClickListener(view -> {
            // When the player handles the back press itself, for example to leave full screen, the
            // activity stays open.
            if (Jzvd.backPress()) {
                return;
            }
            Jzvd.releaseAllVideos();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dis_video_detail_act);
        // getColor with a Theme argument exists only from API 23, which is why the check is
        // greater than 22.
        if (Build.VERSION.SDK_INT > 22) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white, null),0);
        }
        video = (OpernItem) getIntent().getSerializableExtra("model");
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the UMShareAPI instance held for this activity, along with all players.
        UMShareAPI.get(this).release();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Jzvd's static helpers pause the current video here, and onResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
