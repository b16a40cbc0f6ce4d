/*
 * Plays video for a Jzvd view through ExoPlayer by mapping the jiaozi media interface calls
 * (prepare, start, pause, seek, release) onto a SimpleExoPlayer. prepare releases any earlier
 * player and then builds a new one in a task posted to the main looper. That task picks HLS or
 * progressive loading from the URL and attaches the view's existing surface texture. Player and
 * video callbacks are re-posted through handler, so jzvd state methods run on the looper of the
 * thread that called prepare. The shared static SAVED_SURFACE links texture availability to
 * preparation: the first available texture triggers prepare, and release clears it.
 */
package com.symerex.bayin.common.views.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaInterface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.symerex.bayin.R;

public class JZMediaExo extends JZMediaInterface implements Player.EventListener, VideoListener {
    private String TAG = "JZMediaExo";

    /**
     * Buffer polling task, created in each prepare task and first posted when the player reports
     * buffering.
     */
    private Runnable callback;
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Last requested seek target. It starts at 0, so a seek to 0 before any other seek is skipped.
     */
    private long previousSeek = 0;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer == null) {
            return;
        }
        // A repeated seek to the same time is dropped, e.g. two calls with 30000 issue one player
        // seek.
        if (time != this.previousSeek) {
            // A target at or past the buffered position puts the view back into the preparing state
            // before the seek call.
            if (time >= simpleExoPlayer.getBufferedPosition()) {
                jzvd.onStatePreparingPlaying();
            }
            simpleExoPlayer.seekTo(time);
            previousSeek = time;
            jzvd.seekToInAdvance = time;
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 until prepare's posted task has built the player, and again after release,
        // which nulls the field at once.
        if (simpleExoPlayer != null) {
            return simpleExoPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (simpleExoPlayer != null) {
            return simpleExoPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override

    public void prepare() {
        Log.e(TAG, "prepare");
        Context context = jzvd.getContext();
        // Releasing first hands any earlier player and handler thread to their own release task
        // before the fields are replaced.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // The setup task below runs on the main looper, so simpleExoPlayer stays null until that
        // task has run.
        mMediaHandler = new Handler(context.getMainLooper());
        // Bound to the looper of the thread calling prepare; every player callback is re-posted
        // here before it touches jzvd.
        handler = new Handler();

        mMediaHandler.post(() -> {

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
            DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
            // Memory is handed out in 65536-byte chunks, and true lets the allocator trim its
            // memory when it resets.
            loadControlBuilder.setAllocator(new DefaultAllocator(true, 65536));
            // Arguments: minimum buffer 360000 ms (6 minutes), maximum 600000 ms (10 minutes),
            // 1000 ms buffered before playback starts and 5000 ms before it resumes after a
            // rebuffer.
            loadControlBuilder.setBufferDurationsMs(360000, 600000,
                    1000,
                    5000);
            // Because time is not prioritized, loading can stop once the byte target is met, even
            // before the 6-minute minimum is buffered.
            loadControlBuilder.setPrioritizeTimeOverSizeThresholds(false);
            // -1 leaves the byte target unset, so the load control derives it from the selected
            // tracks.
            loadControlBuilder.setTargetBufferBytes(-1);
            DefaultLoadControl loadControl = loadControlBuilder.build();

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context, renderersFactory);
            builder.setTrackSelector(trackSelector);
            builder.setLoadControl(loadControl);
            builder.setBandwidthMeter(bandwidthMeter);
            simpleExoPlayer = builder.build();

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, context.getResources().getString(R.string.app_name)));

            String URL = jzvd.jzDataSource.getCurrentUrl().toString();
            // Any URL containing ".m3u8" anywhere, such as "a.m3u8?t=1", is loaded as HLS; "a.mp4"
            // goes through the progressive factory.
            MediaSource mediaSource =
                    URL.contains(".m3u8") ?
                            new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(URL)) :
                            new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(URL));
            simpleExoPlayer.addVideoListener((VideoListener) this);
            Log.e(TAG, "URL Link = " + URL);
            simpleExoPlayer.addListener((Player.EventListener) this);
            // The repeat mode follows jzDataSource.looping: 1 when it is true, 0 otherwise.
            if (Boolean.valueOf(jzvd.jzDataSource.looping)) {
                simpleExoPlayer.setRepeatMode(1);
            } else {
                simpleExoPlayer.setRepeatMode(0);
            }
            // Because play-when-ready is set next, playback starts as soon as the player reaches
            // the ready state.
            simpleExoPlayer.prepare(mediaSource);
            simpleExoPlayer.setPlayWhenReady(true);
            callback = new onBufferingUpdate();
            // If the view has no texture yet, no surface is attached here.
            if (jzvd.textureView != null) {
                SurfaceTexture surfaceTexture = jzvd.textureView.getSurfaceTexture();
                if (surfaceTexture != null) {
                    simpleExoPlayer.setVideoSurface(new Surface(surfaceTexture));
                }
            }
        });
    }


    @Override
    public void setSurface(Surface surface) {
        // Before prepare's task has built the player, the surface is logged as missing and
        // dropped.
        if (simpleExoPlayer != null)
            simpleExoPlayer.setVideoSurface(surface);
        else
            Log.e("AGVideo", "simpleExoPlayer为空");
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        simpleExoPlayer.setVolume(leftVolume);
        simpleExoPlayer.setVolume(rightVolume);
    }

    @Override
    public void start() {
        // Needs simpleExoPlayer already built by prepare's task.
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so a buffering player with playback requested counts
        // as playing.
        return simpleExoPlayer.getPlayWhenReady();
    }

    @Override
    public void setSpeed(float speed) {
        // Pitch stays at 1, so a speed of 1.5 plays 50% faster at normal pitch.
        PlaybackParameters playbackParams = new PlaybackParameters(speed, 1f);
        simpleExoPlayer.setPlaybackParameters(playbackParams);
    }


    @Override
    public void release() {
        // Does nothing unless prepare has run and its task has built the player.
        if (mMediaHandler == null || mMediaHandlerThread == null || simpleExoPlayer == null)
            return;
        // Clearing the shared texture makes the next onSurfaceTextureAvailable call prepare again.
        JZMediaInterface.SAVED_SURFACE = null;
        // The posted task must release this player and thread, not whatever the fields hold later
        SimpleExoPlayer player = simpleExoPlayer;
        HandlerThread mediaThread = mMediaHandlerThread;
        mMediaHandler.post(() -> {
            player.release();
            mediaThread.quit();
        });
        // Nulled at once, so the getters return 0 and the buffer poll stops even before the posted
        // release runs.
        simpleExoPlayer = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first available texture is kept and starts prepare. Later calls set the kept texture
        // back on the view, so the player's surface stays the same.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        Log.e(TAG, "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.e(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, final int playbackState) {
        Log.e(TAG, "onPlayerStateChanged" + playbackState + "/ready=" + String.valueOf(playWhenReady));
        // The switch runs on handler. Its cases are ExoPlayer's states: 1 idle, 2 buffering, 3
        // ready, 4 ended.
        handler.post(() -> {
            switch (playbackState) {
                case 1:
                    break;
                case 2:
                    // Buffering shows the preparing state and starts the 300 ms buffer poll.
                    jzvd.onStatePreparingPlaying();
                    handler.post(callback);
                    break;
                case 3:
                    // A player that is ready but paused leaves the view state unchanged.
                    if(playWhenReady){
                        jzvd.onStatePlaying();
                    }
                    break;
                case 4:
                    jzvd.onCompletion();
                    break;

                default:
                    break;
            }
        });
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(final ExoPlaybackException error) {
        Log.e(TAG, "onPlayerError" + error.toString());
        // The view receives the fixed codes 1000 and 1000, whatever the error type.
        handler.post(() -> jzvd.onError(1000, 1000));
    }

    @Override
    public void onSeekProcessed() {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height, int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    @Override
    public void onRenderedFirstFrame() {
        Log.e(TAG, "onRenderedFirstFrame");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Polls the buffered percentage every 300 ms. At 40% it posts 40 to the view and schedules
     * itself again; at 100% it removes pending runs and stops. It also stops once release has
     * nulled the player.
     */
    private class onBufferingUpdate implements Runnable {

        @Override
        public void run() {
            if (simpleExoPlayer != null) {
                final int bufferPercentage = simpleExoPlayer.getBufferedPercentage();
                handler.post(() -> jzvd.setBufferProgress(bufferPercentage));
                if (bufferPercentage < 100) {
                    handler.postDelayed(callback, 300);
                } else {
                    handler.removeCallbacks(callback);
                }
            }
        }
    }
}
