/*
 * Runs JZVideoPlayerStandardImpl with the JZMediaExo engine against a loopback HttpServer that is
 * started before each test and stopped after it. The server records each request path in hits. A
 * request for /hold waits on the done latch, which opens only in teardown, and every path then
 * gets the same short playlist. play sets up and starts a player, then hands its media interface a
 * surface so the engine prepares. Tests wait on hits or on EventBus events collected by Events, or
 * push engine states directly. Teardown releases all players, then opens the latch, then stops the
 * server.
 */
package com.symerex.bayin.common.views.video;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.sun.net.httpserver.HttpServer;
import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.module.course.model.VideoPlayingEvent;
import com.symerex.bayin.module.course.model.VideoProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lesson player on the ExoPlayer engine, against a small loopback HTTP server: /hold never
 * answers (the player stays buffering), every other path answers with a one-segment HLS playlist.
 */
@RunWith(AppTestRunner.class)
public class VideoPlayerTest {

    public static class Events {
        /**
         * The list allows the test to poll while posts arrive on whatever thread the player posts
         * from.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onPlaying(VideoPlayingEvent event) {
            got.add(event);
        }

        @Subscribe
        public void onProgress(VideoProgressEvent event) {
            got.add(event);
        }
    }

    /**
     * Server pool threads write here while the test polls, hence the copy-on-write list.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    /**
     * Held at one until stopServer, so a /hold request keeps its handler thread blocked for the
     * whole test.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        byte[] playlist = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                + "#EXTINF:2.0,\nseg.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool means a handler blocked on /hold does not hold up requests for other
        // paths.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            if (ex.getRequestURI().getPath().equals("/hold")) {
                try {
                    done.await();
                } catch (InterruptedException ignored) {
                }
            }
            // Once released, /hold also receives the playlist, with the content length set to its
            // byte count.
            ex.sendResponseHeaders(200, playlist.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(playlist);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        Jzvd.releaseAllVideos();
        // Opening the latch frees any handler still parked on /hold before the server is stopped.
        done.countDown();
        server.stop(0);
    }

    /** Sets up a lesson as VideoDetailActivity does; the surface then comes up and JZMediaExo prepares. */
    private JZVideoPlayerStandardImpl play(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JZVideoPlayerStandardImpl player = new JZVideoPlayerStandardImpl(activity);
        activity.setContentView(player);
        player.setUp(url, "第一课", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        player.startVideo();
        // The surface callback is called by hand with a fresh SurfaceTexture sized 16 by 9, after
        // startVideo has run.
        player.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 9);
        return player;
    }

    @Test
    public void playOnMobileDataAsksInTheLayoutFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JZVideoPlayerStandardImpl player = new JZVideoPlayerStandardImpl(activity);
        activity.setContentView(player);
        player.setUp(base + "hold", "第一课", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        View wifiLayout = player.findViewById(R.id.wifi_layout);

        player.startButton.performClick();
        assertEquals(View.VISIBLE, wifiLayout.getVisibility());
        assertEquals(Jzvd.STATE_NORMAL, player.state);

        player.findViewById(R.id.wifi_btn).performClick();
        assertEquals(View.GONE, wifiLayout.getVisibility());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
    }

    @Test
    public void lessonPlayerPostsPlayingThenFinished() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            JZVideoPlayerStandardImpl player = play(base + "hold");
            // Waiting for the /hold hit ensures the engine has begun loading; that request stays
            // open, so only the states pushed below move the player.
            Waits.until(() -> hits.contains("/hold"));
            JZMediaExo engine = (JZMediaExo) player.mediaInterface;

            // READY with playWhenReady set moves the player to playing and posts a
            // VideoPlayingEvent.
            engine.onPlayerStateChanged(true, Player.STATE_READY);
            Waits.until(() -> !events.got.isEmpty());
            assertEquals(Jzvd.STATE_PLAYING, player.state);
            assertTrue(events.got.get(0) instanceof VideoPlayingEvent);

            // ENDED leads to auto-complete and a second event, a VideoProgressEvent with finish
            // set.
            engine.onPlayerStateChanged(true, Player.STATE_ENDED);
            Waits.until(() -> events.got.size() == 2);
            assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state);
            assertTrue(((VideoProgressEvent) events.got.get(1)).finish);
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void exoEnginePlaysM3u8AsHlsAndOtherUrlsAsOneFile() {
        // HLS reads the playlist and then fetches its segment
        play(base + "lesson.m3u8");
        // The request for the segment shows the .m3u8 URL was read as a playlist.
        Waits.until(() -> hits.contains("/seg.ts"));
        // Releasing the player and clearing hits keeps the first URL's requests out of the second
        // check.
        Jzvd.releaseAllVideos();
        hits.clear();

        // the same playlist text under another name is one file: no segment, and the file fails
        JZVideoPlayerStandardImpl player = play(base + "lesson.mp4");
        // the player's own thread reports the failure on its next round: let the clock run
        Waits.until(() -> {
            // Each poll moves the main looper's clock on by 20 ms so delayed main-thread work can
            // run and set the error state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return player.state == Jzvd.STATE_ERROR;
        });
        // Exactly one request, for the file itself, shows the .mp4 URL was not treated as a
        // playlist.
        assertEquals("[/lesson.mp4]", hits.toString());
    }
}
