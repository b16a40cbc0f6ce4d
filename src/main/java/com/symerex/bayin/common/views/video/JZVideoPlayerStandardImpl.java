/*
 * Adapts a JzvdStd to lesson playback with its own layout and control setup. init hides the
 * battery level and current-time views and turns Jzvd.SAVE_PROGRESS off. setUp arranges the
 * controls for the screen mode it is given, and updateStartImage swaps in lesson icons. Many of
 * the overrides only delegate to JzvdStd.
 */
package com.symerex.bayin.common.views.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.symerex.bayin.R;
import com.symerex.bayin.module.course.model.VideoPlayingEvent;
import com.symerex.bayin.module.course.model.VideoProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A JzvdStd using the lesson layout with an in-layout Wi-Fi prompt. It posts events to EventBus on
 * playing and on auto-complete.
 */
public class JZVideoPlayerStandardImpl extends JzvdStd {
    @BindView(R.id.poster)
    ImageView poster;
    /**
     * wifi_layout and wifi_btn are looked up in init, so showWifiDialog needs init to have run
     * first.
     */
    private LinearLayout wifi_layout;
    private TextView wifi_btn;
    OnStartListener onStartListener;

    public JZVideoPlayerStandardImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JZVideoPlayerStandardImpl(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_my;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backButton.setVisibility(VISIBLE);
        wifi_layout = findViewById(R.id.wifi_layout);
        wifi_btn = findViewById(R.id.wifi_btn);
        batteryLevel.setVisibility(GONE);
        videoCurrentTime.setVisibility(GONE);
        // SAVE_PROGRESS is static on Jzvd, so creating this view turns progress saving off for
        // every Jzvd in the process.
        Jzvd.SAVE_PROGRESS = false;
    }

    public interface OnStartListener {
        void onStart();
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        this.onStartListener = onStartListener;
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void updateStartImage() {
        // States 5, 8 and 7 get explicit handling. Any other state keeps the button's current
        // visibility and only gets the play icon. replayTextView is hidden in every branch.
        if (state == 5) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector_lesson);
            replayTextView.setVisibility(INVISIBLE);
        } else if (state == 8) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (state == 7) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_play_selector_lesson);
            replayTextView.setVisibility(INVISIBLE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector_lesson);
            replayTextView.setVisibility(INVISIBLE);
        }
    }


    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }


    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        EventBus.getDefault().post(new VideoPlayingEvent());
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        // The second setUp reapplies the jzDataSource built by the first. The title shown then
        // comes from jzDataSource.title, not from the title argument.
        super.setUp(jzDataSource, screen);
        titleTextView.setText(jzDataSource.title);
        // Screen 0 shows the enlarge icon and battery/time. Screen 1 shows the shrink icon with
        // battery/time and clarity hidden. Screen 2 shows only the tiny back button, hiding the
        // seven controls passed to setAllControlsVisiblity.
        if (screen == 0) {
            fullscreenButton.setImageResource(R.drawable.jz_enlarge);
            backButton.setVisibility(VISIBLE);
            tinyBackImageView.setVisibility(INVISIBLE);
            batteryTimeLayout.setVisibility(VISIBLE);
            // The clarity label is hidden only for exactly one entry in jzDataSource.urlsMap. An empty map
            // still shows it.
            if (jzDataSource.urlsMap.size() == 1) {
                clarity.setVisibility(GONE);
            } else {
                // With more than one entry, the label shows the current key's text.
                clarity.setText(jzDataSource.getCurrentKey().toString());
                clarity.setVisibility(VISIBLE);
            }
        } else if (screen == 1) {
            fullscreenButton.setImageResource(R.drawable.jz_shrink);
            backButton.setVisibility(VISIBLE);
            tinyBackImageView.setVisibility(INVISIBLE);
            batteryTimeLayout.setVisibility(GONE);
            clarity.setVisibility(GONE);
        } else if (screen == 2) {
            tinyBackImageView.setVisibility(VISIBLE);
            setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                    INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            batteryTimeLayout.setVisibility(GONE);
            clarity.setVisibility(GONE);
        }

        // Refreshes the system time and battery display after the layout for the mode is set.
        setSystemTimeAndBattery();

    }

    @Override
    public void onStatePause() {
        super.onStatePause();

    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();

    }

    @Override
    public void showWifiDialog() {
        // Clicking wifi_btn starts the video and hides the prompt. The start button's visibility
        // is left to later updateStartImage calls, which make it visible again for states 5 and 7.
        startButton.setVisibility(GONE);
        wifi_layout.setVisibility(VISIBLE);
        wifi_btn.setOnClickListener(view -> {
            startVideo();
            wifi_layout.setVisibility(GONE);
        });
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        EventBus.getDefault().post(new VideoProgressEvent(true));
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The start button size comes from dimension x66 on the normal screen and x99 in
        // fullscreen.
        changeStartButtonSize((int) getResources().getDimension(R.dimen.x66));
        backButton.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        changeStartButtonSize((int) getResources().getDimension(R.dimen.x99));
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);

    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }
}
