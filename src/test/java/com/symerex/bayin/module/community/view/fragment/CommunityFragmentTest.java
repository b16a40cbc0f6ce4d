/*
 * Runs the community tab fragment, hosted through CommunityScreens, against the backend. open()
 * unwraps the feed list and waits for the adapter to hold posts, and the helpers read header
 * counts from row 0, find posts by decoded title, or wait for a publish to land. Publishing is
 * driven by posting a SendInfoEvent on EventBus. Picture and video posts need the fragment's
 * ossUploader to be set first, and the uploaded keys are then checked over HTTP on the image and
 * video hosts. Other tests cover guest redirects to login, likes, follows, delete and follow
 * events, row taps, and the back-to-top button.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityDeleteEvent;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.SendInfoEvent;
import com.symerex.bayin.module.community.view.CommunityScreens;
import com.symerex.bayin.module.community.view.adapter.CommunityItemAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.symerex.bayin.module.community.view.CommunityScreens.nextName;
import static com.symerex.bayin.module.community.view.CommunityScreens.rowWith;
import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static com.symerex.bayin.module.community.view.CommunityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community tab: feed, header counts, publishing, and what its rows do. */
@RunWith(AppTestRunner.class)
public class CommunityFragmentTest {
    private final CommunityScreens s = new CommunityScreens();
    private CommunityFragment tab;
    private View root;
    private RecyclerView list;

    @After
    public void close() {
        s.close();
    }

    private void open() {
        tab = new CommunityFragment();
        root = s.host(tab);
        list = ((RefreshRecyclerView) root.findViewById(R.id.recyclerView)).getRecyclerView();
        // Data arrives after the fragment is hosted, so every test starts only once the adapter
        // holds at least one post.
        Waits.until(() -> adapter().getDatas().size() > 0);
    }

    private CommunityItemAdapter adapter() {
        return (CommunityItemAdapter) list.getAdapter();
    }

    private Activity host() {
        return tab.getActivity();
    }

    private View header() {
        // Row 0 of the feed is the header that carries the follow, fans and posts counts.
        return CommunityScreens.row(list, 0);
    }

    private String count(int id) {
        return ((TextView) header().findViewById(id)).getText().toString();
    }

    /** All the feed's texts (laid out tall first). */
    private String feed() {
        CommunityScreens.row(list, 0);
        return texts(list);
    }

    private CommunityModel find(String title) {
        // Titles are stored encoded, so each one is decoded before it is compared. Returns null
        // when no post matches, which is what the wait in posted() polls for.
        for (CommunityModel m : adapter().getDatas()) if (title.equals(StringUtils.decodeText(m.title))) return m;
        return null;
    }

    private CommunityModel posted(String title) {
        // Waits for the success toast first, then for the post to reach the adapter, because the
        // toast can come before the feed updates.
        Waits.until(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        Waits.until(() -> find(title) != null);
        return find(title);
    }

    private String follow(String title) {
        return texts(rowWith(list, title).findViewById(R.id.ll_attention));
    }

    private static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real 40x30 red PNG to the cache directory, so the upload has a decodable file
        // to send. The quality value does not affect lossless PNG output.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static int status(String url) throws Exception {
        // Issues a plain GET and returns only the status code, and try-with-resources closes the
        // response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code();
        }
    }

    @Test
    public void guestSeesFeedAndZeroCountsAndIsSentToLogin() {
        open();
        View row = rowWith(list, "新买的陶笛，大家看看怎么样");
        assertTrue(texts(row).contains("小提琴阿杰|"));
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recyclerView)).getAdapter().getItemCount());  // its pictures
        assertFalse(feed().contains("练习笔记：气息要稳"));                                                  // a private post
        // A guest sees zero for every header count.
        assertEquals("0", count(R.id.tv_attention_num));
        assertEquals("0", count(R.id.tv_fans_num));
        assertEquals("0", count(R.id.tv_works_num));
        // Each header entry sends a guest to the login screen.
        for (int id : new int[]{R.id.ll_attention, R.id.ll_fans, R.id.ll_works}) {
            tap(header().findViewById(id));
            assertEquals("LoginActivity", nextName(host()));
        }
        tap(root.findViewById(R.id.iv_add_com));
        assertEquals("LoginActivity", nextName(host()));
        tap(root.findViewById(R.id.et_search));
        Intent search = CommunityScreens.next(host());
        assertEquals("community", search.getStringExtra("type"));
        // The search box opens the search activity with "community" as its type extra.
        assertTrue(search.getComponent().getClassName().endsWith("SchoolSearchActivity"));
    }

    @Test
    public void headerCountsMineAndOpensMyLists() {
        CommunityScreens.login("13711100001");
        // One follow and one post are made before the tab opens, so the expected counts are 1
        // followed, 0 fans and 1 post.
        HttpManager.INSTANCE.getService().followUser("102").blockingFirst();
        HttpManager.INSTANCE.getService().createWorks("1", "2", "hello", "hello").blockingFirst();
        open();
        // The posts count can update after the feed loads, so it is waited for instead of being
        // read at once.
        Waits.until(() -> "1".equals(count(R.id.tv_works_num)));
        assertEquals("1", count(R.id.tv_attention_num));
        assertEquals("0", count(R.id.tv_fans_num));
        tap(header().findViewById(R.id.ll_attention));
        assertEquals("CommunityUserListActivity", nextName(host()));
        tap(header().findViewById(R.id.ll_fans));
        assertEquals("CommunityFansListActivity", nextName(host()));
        tap(header().findViewById(R.id.ll_works));
        assertEquals("CommunityMyselfActivity", nextName(host()));
    }

    @Test
    public void publishMenuOpensComposers() {
        CommunityScreens.login("13711100002");
        // Camera and storage permissions are granted up front, and with them the image and video
        // choices start PictureSelectorActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        tap(root.findViewById(R.id.iv_add_com));
        // attachPopup is the fragment's publish menu, and being attached to the window means it is
        // showing.
        View menu = tab.attachPopup;
        assertTrue(menu.isAttachedToWindow());
        tap(menu.findViewById(R.id.rl_text));
        assertEquals("SendTextActivity", nextName(host()));
        assertFalse(menu.isAttachedToWindow());                         // closed after a choice
        // A choice closes the menu, so it is shown again before each further choice.
        tab.attachPopup.show();
        tap(menu.findViewById(R.id.rl_image));
        assertEquals("PictureSelectorActivity", nextName(host()));
        tab.attachPopup.show();
        tap(menu.findViewById(R.id.rl_video));
        assertEquals("PictureSelectorActivity", nextName(host()));
    }

    @Test
    public void textPostIsPublishedAndShowsOnTop() {
        CommunityScreens.login("13711100003");
        open();
        // A SendInfoEvent with type "1" publishes a text post. The new post must be at index 0 of
        // the feed, and the posts count becomes 1.
        EventBus.getDefault().post(new SendInfoEvent("1", "2", "陶笛新手报到"));
        CommunityModel made = posted("陶笛新手报到");
        assertEquals(made, adapter().getDatas().get(0));
        Waits.until(() -> "1".equals(count(R.id.tv_works_num)));
    }

    @Test
    public void picturePostUploadsItsPictures() throws Exception {
        CommunityScreens.login("13711100004");
        open();
        Waits.until(() -> tab.ossUploader != null);                   // the upload credentials arrived
        File f = picture("pic1.png");
        // Type "2" with a list of local files publishes a picture post. Its stored key starts with
        // "temp/", and a GET on the image host returns 200.
        EventBus.getDefault().post(new SendInfoEvent("2", "2", "我的新陶笛", Collections.singletonList(new LocalMedia(f.getPath()))));
        CommunityModel made = posted("我的新陶笛");
        assertEquals(1, made.works_imgs.size());
        assertTrue(made.works_imgs.get(0).startsWith("temp/"));
        assertEquals(200, status(UrlConfig.imageHost + made.works_imgs.get(0)));
        View row = rowWith(list, "我的新陶笛");
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void videoPostUploadsCoverAndVideo() throws Exception {
        CommunityScreens.login("13711100005");
        open();
        Waits.until(() -> tab.ossUploader != null);
        File video = picture("clip.png");                               // decodable, so it gives a cover
        // Type "3" with a file path publishes a video post. The video key ends in ".mp4", the
        // cover is stored as the first image, and both must be fetchable.
        EventBus.getDefault().post(new SendInfoEvent("3", "2", "第一次录视频", video.getPath()));
        CommunityModel made = posted("第一次录视频");
        assertTrue(made.video.startsWith("temp/") && made.video.endsWith(".mp4"));
        assertEquals(200, status(UrlConfig.videoHost + made.video));
        assertEquals(200, status(UrlConfig.imageHost + made.works_imgs.get(0)));
        assertEquals(View.VISIBLE, rowWith(list, "第一次录视频").findViewById(R.id.ll_play).getVisibility());
    }

    @Test
    public void deletedPostLeavesAndFollowChangeShowsOnAllRowsOfTheAuthor() {
        open();
        // The delete event removes post 2 from the adapter at once, with no wait, while the posts
        // around it remain.
        EventBus.getDefault().post(new CommunityDeleteEvent("2"));
        for (CommunityModel m : adapter().getDatas()) assertFalse("2".equals(m.id));
        assertTrue(feed().contains("孩子第一次上台演奏"));            // its neighbour stays
        // A follow event for user 104 with value "1" updates the follow label on that author's
        // rows once the looper is idle.
        EventBus.getDefault().post(new CommunityAttentionEvent("104", "1"));
        CommunityScreens.idle();
        assertEquals("已关注|", follow("孩子第一次上台演奏"));
    }

    @Test
    public void rowOpensDetailsAuthorAndPictures() {
        open();
        View row = rowWith(list, "新买的陶笛，大家看看怎么样");
        tap(row);
        Intent details = CommunityScreens.next(host());
        // A row tap opens the details screen with the post in the "data" extra, and the author
        // area opens the author's page.
        assertEquals("2", ((CommunityModel) details.getSerializableExtra("data")).id);
        tap(row.findViewById(R.id.ll_user));
        Intent user = CommunityScreens.next(host());
        assertEquals("103", user.getStringExtra("userId"));
        RecyclerView pictures = row.findViewById(R.id.recyclerView);
        // Tapping the second picture passes index 1, and the URL list is built from the image host
        // plus each stored key.
        tap(CommunityScreens.row(pictures, 1).findViewById(R.id.fiv));
        Intent big = CommunityScreens.next(host());
        assertEquals(1, big.getIntExtra("image_index", -1));
        assertEquals(UrlConfig.imageHost + "cover2.png", big.getStringArrayListExtra("image_urls").get(1));
        View video = rowWith(list, "孩子第一次上台演奏");
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_play).getVisibility());
        // A video post shows the play overlay and hides the picture grid.
        assertEquals(View.GONE, video.findViewById(R.id.recyclerView).getVisibility());
        tap(row.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
    }

    @Test
    public void signedInUserLikesAndFollowsFromTheFeed() {
        CommunityScreens.login("13711100006");
        open();
        View row = rowWith(list, "今天终于吹完了");
        String before = ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString();
        tap(row.findViewById(R.id.ll_zan));
        // The row is found again on every read rather than reused, so the check follows whichever
        // row currently shows the post. A like raises the count by one, and an unlike restores the
        // first text.
        Waits.until(() -> !before.equals(((TextView) rowWith(list, "今天终于吹完了").findViewById(R.id.tv_zan_num)).getText().toString()));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(((TextView) rowWith(list, "今天终于吹完了").findViewById(R.id.tv_zan_num)).getText().toString()));
        tap(rowWith(list, "今天终于吹完了").findViewById(R.id.ll_zan));
        Waits.until(() -> before.equals(((TextView) rowWith(list, "今天终于吹完了").findViewById(R.id.tv_zan_num)).getText().toString()));

        // From the feed, follow and unfollow both toggle without a confirmation dialog.
        tap(rowWith(list, "新买的陶笛").findViewById(R.id.ll_attention));
        Waits.until(() -> "已关注|".equals(follow("新买的陶笛")));
        tap(rowWith(list, "新买的陶笛").findViewById(R.id.ll_attention));
        Waits.until(() -> "关注|".equals(follow("新买的陶笛")));
    }

    @Test
    public void ownPostOpensMyPageAndHidesFollow() {
        CommunityScreens.login("13711100007");
        HttpManager.INSTANCE.getService().createWorks("1", "2", "mine", "mine").blockingFirst();
        open();
        View row = rowWith(list, "mine");
        // The user's own post hides the follow control, and its author area opens the user's own
        // posts page.
        assertEquals(View.GONE, row.findViewById(R.id.ll_attention).getVisibility());
        tap(row.findViewById(R.id.ll_user));
        assertEquals("CommunityMyselfActivity", nextName(host()));
    }

    @Test
    public void backToTopShowsOnceScrolledAndScrollsUp() {
        open();
        host().getWindow().getDecorView().requestLayout();
        CommunityScreens.idle();                                  // the list at the screen's own height
        // At the top of the list the back-to-top button is hidden, and a 300-pixel scroll makes it
        // visible.
        assertEquals(View.GONE, root.findViewById(R.id.iv_top).getVisibility());
        list.scrollBy(0, 300);
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_top).getVisibility());
        tap(root.findViewById(R.id.iv_top));
        // Advances the main looper three seconds so the scroll started by the tap can finish
        // before the first visible position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
