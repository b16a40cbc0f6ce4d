/*
 * Builds a black full-screen frame in code with a centred VideoView, attaches a MediaController
 * and starts playing the file path passed in the intent.
 */
package com.symerex.bayin.common.views.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 预览所选视频或音频：黑底全屏播放 EXTRA_PATH 指的文件，带系统的播放控制条。
 */
public class PicturePlayActivity extends AppCompatActivity {

    /**
     * PictureSelector.previewVideo and previewAudio put the path under this key.
     */
    public static final String EXTRA_PATH = "video_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        // VideoView remembers a start requested before the file is prepared and begins playback
        // once it is.
        videoView.start();
    }
}
