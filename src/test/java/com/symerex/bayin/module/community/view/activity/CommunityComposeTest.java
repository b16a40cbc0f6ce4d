/*
 * Tests the community composers for text, pictures and video, the video preview and the viewer of
 * a picked picture, each started through CommunityScreens. Picked media reach the screens as
 * sticky SelectImageEvent posts made before start. What the composers send is caught by Sent,
 * which is registered on EventBus before each test and unregistered after it, before s.close
 * destroys the screens and clears sticky events. A send is judged by the SendInfoEvent fields:
 * workstype_id separates text, pictures and video, privacytype_id is the visibility choice, and
 * title is the typed text.
 */
package com.symerex.bayin.module.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.common.views.lib.PicturePlayActivity;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.module.community.model.ImagesDeleteEvent;
import com.symerex.bayin.module.community.model.SelectImageEvent;
import com.symerex.bayin.module.community.model.SendInfoEvent;
import com.symerex.bayin.module.community.view.CommunityScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.symerex.bayin.module.community.view.CommunityScreens.nextName;
import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The composers (text, pictures, video), the video preview and the picked-picture viewer. */
@RunWith(AppTestRunner.class)
public class CommunityComposeTest {
    /**
     * A new helper for each test instance; it records every screen started so that close can
     * destroy them all.
     */
    private final CommunityScreens s = new CommunityScreens();
    /**
     * A new recorder for each test, so a SendInfoEvent from an earlier test never shows up here.
     */
    private final Sent sent = new Sent();

    /** What the composers hand to the community tab. */
    public static class Sent {
        /**
         * Holds the last SendInfoEvent seen and stays null until a composer sends; the text test
         * relies on it staying null after a rejected send.
         */
        SendInfoEvent info;
        /**
         * The index from the last ImagesDeleteEvent, whether the picture viewer posted it or the
         * test did.
         */
        Integer deleted;

        @Subscribe
        public void on(SendInfoEvent e) {
            info = e;
        }

        @Subscribe
        public void on(ImagesDeleteEvent e) {
            deleted = e.index;
        }
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(sent);
    }

    @After
    public void close() {
        // Sent is unregistered first, then the screens are destroyed and the sticky events
        // dropped, so nothing carries into the next test.
        EventBus.getDefault().unregister(sent);
        s.close();
    }

    private <T extends Activity> T start(Class<T> type) {
        // Builds an explicit intent for the type, for screens that need no extras.
        return s.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.emoji_edit)).setText(text);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static LocalMedia picture(String path) {
        // A picture with duration 0 and a JPEG mime type; the video tests pass a duration and
        // video/mp4 instead.
        return new LocalMedia(path, 0, "image/jpeg");
    }

    @Test
    public void textComposerChecksAndSendsText() {
        SendTextActivity screen = start(SendTextActivity.class);
        assertEquals("发布动态", shown(screen, R.id.title));
        tap(screen.findViewById(R.id.tv_menu));
        // Sending empty text only toasts: no event is posted and the screen stays open.
        assertEquals("请输入想要发表的内容", ShadowToast.getTextOfLatestToast());
        assertNull(sent.info);
        type(screen, "今天学会了新曲子");
        // The counter shows the length typed over the limit, so the eight typed characters give
        // "8/200".
        assertEquals("8/200", shown(screen, R.id.tv_num));
        tap(screen.findViewById(R.id.ll_is_see));                                  // only I may see it
        tap(screen.findViewById(R.id.tv_menu));
        // Text posts carry workstype_id "1", and after the visibility tap privacytype_id is "1"
        // too.
        assertEquals("1", sent.info.workstype_id);
        assertEquals("1", sent.info.privacytype_id);
        assertEquals("今天学会了新曲子", sent.info.title);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureComposerShowsAddsPreviewsRemovesAndSends() {
        // The event is sticky so the screen still receives the picked pictures when it registers
        // during setup, even though they were posted before it existed.
        EventBus.getDefault().postSticky(new SelectImageEvent(new ArrayList<>(Arrays.asList(picture("/a.jpg"), picture("/b.jpg")))));
        SendImageActivity screen = start(SendImageActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());                          // two pictures and the add tile
        // Tapping a picture opens the preview with its index and the picture itself as extras; row
        // 1 is /b.jpg.
        tap(CommunityScreens.row(grid, 1));
        Intent preview = CommunityScreens.next(screen);
        assertEquals(1, preview.getIntExtra("index", -1));
        assertEquals("/b.jpg", ((LocalMedia) preview.getSerializableExtra("LocalMedia")).getPath());
        // Deleting index 0 drops /a.jpg, leaving one picture and the add tile.
        EventBus.getDefault().post(new ImagesDeleteEvent(0));
        assertEquals(2, grid.getAdapter().getItemCount());

        tap(CommunityScreens.row(grid, 1));                                        // the add tile
        // The add tile starts the picker for a result, and that request is then answered twice.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(pick.getComponent().getClassName().endsWith("PictureSelectorActivity"));
        Intent result = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Arrays.asList(picture("/b.jpg"), picture("/c.jpg"), picture("/d.jpg"))));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        // The result replaces the pictures rather than adding to them. /b.jpg, /c.jpg, /d.jpg and
        // the add tile make four items, and /d.jpg is picture 2 when the post is sent.
        assertEquals(4, grid.getAdapter().getItemCount());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);       // nothing picked: kept
        assertEquals(4, grid.getAdapter().getItemCount());

        type(screen, "新谱子");
        tap(screen.findViewById(R.id.tv_menu));
        // Picture posts carry workstype_id "2"; privacytype_id is "2" because the visibility was
        // left unchanged.
        assertEquals("2", sent.info.workstype_id);
        assertEquals("2", sent.info.privacytype_id);
        assertEquals("新谱子", sent.info.title);
        assertEquals("/d.jpg", sent.info.images.get(2).getPath());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureComposerWithItsPicturesRemovedSendsTheText() {
        EventBus.getDefault().postSticky(new SelectImageEvent(new ArrayList<>(Collections.singletonList(picture("/a.jpg")))));
        SendImageActivity screen = start(SendImageActivity.class);
        // The text is typed before the last picture is removed, so the send has to fall back to a
        // text post.
        type(screen, "只有文字");
        EventBus.getDefault().post(new ImagesDeleteEvent(0));
        assertTrue("text alone can be published", screen.findViewById(R.id.tv_menu).isClickable());
        tap(screen.findViewById(R.id.tv_menu));
        // With no pictures left the post goes out as text, with workstype_id "1".
        assertEquals("1", sent.info.workstype_id);
        assertEquals("只有文字", sent.info.title);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedPictureViewerDeletesItsPicture() {
        // The viewer gets the picture and its grid index under the same extra keys the picture
        // composer uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityImageDetailsActivity.class)
                .putExtra("LocalMedia", picture("/b.jpg")).putExtra("index", 1);
        CommunityImageDetailsActivity screen = s.start(CommunityImageDetailsActivity.class, intent);
        assertEquals("相机胶卷", shown(screen, R.id.title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.preview_image).getVisibility());
        tap(screen.findViewById(R.id.tv_menu));
        // Deleting reports the index the viewer was opened with, 1, as an ImagesDeleteEvent.
        assertEquals(Integer.valueOf(1), sent.deleted);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoPreviewGoesOnToTheVideoComposer() {
        // A LocalMedia with a non-zero duration and the video/mp4 type stands for a picked video.
        LocalMedia video = new LocalMedia("/v.mp4", 3000, "video/mp4");
        EventBus.getDefault().postSticky(new SelectImageEvent(new ArrayList<>(Collections.singletonList(video))));
        CommunityVideoActivity preview = start(CommunityVideoActivity.class);
        assertEquals("继续", shown(preview, R.id.tv_menu));
        tap(preview.findViewById(R.id.tv_menu));
        // nextName strips the package, so only the simple class name is compared.
        assertEquals("SendVideoActivity", nextName(preview));
        assertTrue(preview.isFinishing());
        // The sticky SelectImageEvent is still present after the preview finishes, so the video
        // composer can read the same video.
        SelectImageEvent passed = EventBus.getDefault().getStickyEvent(SelectImageEvent.class);
        assertEquals("/v.mp4", passed.localMedia.get(0).getPath());
    }

    @Test
    public void videoComposerPreviewsPicksAgainAndSends() {
        LocalMedia video = new LocalMedia("/v.mp4", 3000, "video/mp4");
        EventBus.getDefault().postSticky(new SelectImageEvent(new ArrayList<>(Collections.singletonList(video))));
        SendVideoActivity screen = start(SendVideoActivity.class);
        tap(screen.findViewById(R.id.rl_video));
        // Tapping the video area opens a player whose path extra is the picked video.
        assertEquals("/v.mp4", CommunityScreens.next(screen).getStringExtra(PicturePlayActivity.EXTRA_PATH));
        tap(screen.findViewById(R.id.tv_select_video));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Picking again replaces the video, so the send then carries /w.mp4 instead of /v.mp4.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(new LocalMedia("/w.mp4", 5000, "video/mp4")))));
        type(screen, "合奏");
        tap(screen.findViewById(R.id.tv_menu));
        // Video posts carry workstype_id "3" and put the video path in url.
        assertEquals("3", sent.info.workstype_id);
        assertEquals("合奏", sent.info.title);
        assertEquals("/w.mp4", sent.info.url);
        assertTrue(screen.isFinishing());
    }
}
