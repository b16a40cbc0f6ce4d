/*
 * Previews one picked video before it is sent. The sticky SelectImageEvent handler stores the
 * media item, and initPlayer loads it into the player with a poster image from the same path. The
 * menu button passes the item on as a new sticky event, opens the send-video screen and finishes
 * this one.
 */
package com.symerex.bayin.module.community.view.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayin.module.community.model.SelectImageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityVideoActivity extends BaseActivity {

    @BindView(R.id.jzplay)
    MyVideoPlayerStandardImpl jzplay;
    /**
     * Set only by selectVideo; initPlayer reads its path, so the event must be delivered before
     * onCreate reaches initPlayer, or getPath throws.
     */
    private LocalMedia localMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_video);
        ButterKnife.bind(this);
        initTitleWithMenu("相机胶卷", "继续", view -> {
            // A null selection is still posted, as an empty list, so the next screen still
            // receives an event.
            List<LocalMedia> localMedias = new ArrayList<>();
            if (localMedia != null) {
                localMedias.add(localMedia);
            }
            EventBus.getDefault().postSticky(new SelectImageEvent(localMedias));
            ActivityNavigator.openSendVideo(this);
            finish();
        });
        initPlayer();
    }

    private void initPlayer() {
        jzplay.setUp(localMedia.getPath(), "", 0);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.c_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .load(localMedia.getPath())
                .apply(options)
                .into(jzplay.posterImageView);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectVideo(SelectImageEvent selectImageEvent) {
        // Takes only the first item; an empty list throws IndexOutOfBoundsException.
        localMedia = selectImageEvent.localMedia.get(0);
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
