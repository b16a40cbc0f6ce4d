/*
 * Exercises the community presenters against the backend's seeded data, using views that append
 * whatever they are told to got. sent runs a presenter call and returns the first new entry, so
 * each step reads its asynchronous result in order. Refusals are checked by waiting for a toast
 * and then confirming that got is still empty. TestLogin.login switches the acting user, and tests
 * that never log in run as a guest.
 */
package com.symerex.bayin.community.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.module.community.model.CommunityCommentModel;
import com.symerex.bayin.module.community.model.CommunityFansModel;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityUserModel;
import com.symerex.bayin.module.community.model.SearchUserModel;
import com.symerex.bayin.module.community.model.CommunityZanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class CommunityPresentersTest {

    /** What a view was told, in order. */
    private final List<Object> got = new ArrayList<>();

    /**
     * Polls until the latest toast equals text; if another toast replaces it before a poll sees
     * it, the wait does not end.
     */
    private static void waitToast(String text) {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Titles pass through StringUtils.decodeText because posts submitted here are stored as
     * encodeText output.
     */
    private static List<String> titles(List<CommunityModel> list) {
        List<String> out = new ArrayList<>();
        for (CommunityModel m : list) out.add(StringUtils.decodeText(m.title));
        return out;
    }

    /**
     * Each call builds a new presenter whose view records into got: counts as one focus/fans/works
     * string, failure as failed, and posts or lists as the objects themselves.
     */
    private UserInfoPresenter userInfo() {
        return new UserInfoPresenter(new UserInfoPresenter.UserInfoView() {
            public void onCountsLoaded(String focus, String fans, String works) { got.add(focus + "/" + fans + "/" + works); }
            public void onRequestFailed() { got.add("failed"); }
            public void onPostCreated(CommunityModel model) { got.add(model); }
            public void onPostsLoaded(List<CommunityModel> list, int hasMore) { got.add(list); }
        });
    }

    @Test
    public void userInfoFeedShowsPublicWorksAndAPostCountsForItsAuthor() {
        // The seeded feed must include one title and leave out another.
        List<String> feed = titles((List<CommunityModel>) sent(() -> userInfo().loadPosts(1)));
        assertTrue(feed.contains("新买的陶笛，大家看看怎么样"));
        assertTrue(!feed.contains("练习笔记：气息要稳"));
        TestLogin.login("13900000101");
        // submitPost receives both the encoded and the plain text, and the returned title decodes
        // back to the plain text.
        CommunityModel made = (CommunityModel) sent(() -> userInfo().submitPost("1", "2", StringUtils.encodeText("第一次发帖 好开心"), "第一次发帖 好开心"));
        assertEquals("第一次发帖 好开心", StringUtils.decodeText(made.title));
        // A new user has no follows and no fans and now has one work, so the counts read 0/0/1.
        assertEquals("0/0/1", sent(() -> userInfo().loadUserInfo()));
        // Loading the counts also stores the fan count in preferences; the default of -1 tells a
        // missing key apart from a stored zero.
        assertEquals(0, PrefsHelper.getInstance().getInt(AppConstants.searchFansCountKey, -1));
        // The new post comes first in the author's feed.
        assertEquals("第一次发帖 好开心", titles((List<CommunityModel>) sent(() -> userInfo().loadPosts(1))).get(0));
    }

    @Test
    public void userInfoGuestPostFails() {
        // As a guest, the view gets onRequestFailed, recorded as failed, and the login toast
        // follows.
        assertEquals("failed", sent(() -> userInfo().submitPost("1", "2", "x", "x")));
        waitToast("请先登录");
    }

    private CommentPresenter comments() {
        return new CommentPresenter(new CommentPresenter.CommentView() {
            public void onCommunityLoaded(CommunityModel model) { got.add(model); }
            public void onCommentsLoaded(List<CommunityCommentModel> list, int hasMore, String total) { got.add(list); }
            public void onZansLoaded(List<CommunityZanModel> zans, int hasMore, String total) { got.add(zans); }
            public void onSuccess() { got.add("ok"); }
            public void onZanRemoved() { got.add("removed"); }
            public void onCommentDeleted() { got.add("deleted"); }
        });
    }

    @Test
    public void commentIsStoredAndListedFirst() {
        TestLogin.login("13900000102");
        // The title is compared as stored, without decoding.
        assertEquals("新买的陶笛，大家看看怎么样", ((CommunityModel) sent(() -> comments().loadCommunity("2"))).title);
        assertEquals("ok", sent(() -> comments().replyComment("2", StringUtils.encodeText("音色不错"))));
        // The reply just made is the first comment listed, and its author nickname is the one
        // given to this new login.
        CommunityCommentModel first = ((List<CommunityCommentModel>) sent(() -> comments().loadComments("2", 1))).get(0);
        assertEquals("音色不错", StringUtils.decodeText(first.r_title));
        assertEquals("用户0102", first.uf_nickname);
    }

    @Test
    public void deletingSomeoneElsesCommentIsRefused() {
        TestLogin.login("13900000103");
        // removeZan on comment 1 by a user who did not write it only toasts; nothing reaches the
        // view.
        comments().removeZan("1");
        waitToast("无权删除该评论");
        assertTrue(got.isEmpty());
    }

    private CommunityPresenter profile() {
        return new CommunityPresenter(new CommunityPresenter.ProfileView() {
            public void onUserLoaded(CommunityUserModel user) { got.add(user); }
            public void onCommunitiesLoaded(List<CommunityModel> list, int hasMore) { got.add(list); }
            public void onMoreCommunitiesLoaded(List<CommunityModel> list, int hasMore) { got.add(list); }
        });
    }

    @Test
    public void profileShowsUserAndPublicWorks() {
        assertEquals("笛声悠扬", ((CommunityUserModel) sent(() -> profile().loadUser("102"))).nickname);
        assertEquals(java.util.Arrays.asList("今天终于吹完了《故乡的原风景》，坚持就有收获！"),
                titles((List<CommunityModel>) sent(() -> profile().loadCommunities("102", 1))));
    }

    @Test
    public void myWorksNeedALogin() {
        // As a guest, the one-argument loadCommunities shows the login toast.
        profile().loadCommunities(1);
        waitToast("请先登录");
    }

    @Test
    public void followListAndFansListOfTheSeedUser() {
        TestLogin.login("13800138000");
        FansPresenter p = new FansPresenter((fans, hasMore) -> got.add(fans));
        // Nickname and status id are joined into one string so both are checked in one comparison.
        CommunityFansModel follow = ((List<CommunityFansModel>) sent(() -> p.loadFans("", 1))).get(0);
        assertEquals("笛声悠扬 2", follow.uf_nickname + " " + follow.f_fans_status_id);
        List<String> fans = new ArrayList<>();
        for (CommunityFansModel f : (List<CommunityFansModel>) sent(() -> p.loadFocus("", 1))) fans.add(f.uf_nickname + " " + f.f_fans_status_id);
        assertTrue(fans.contains("小提琴阿杰 0"));
        assertTrue(fans.contains("笛声悠扬 2"));
    }

    @Test
    public void fansListNeedsALogin() {
        new FansPresenter((fans, hasMore) -> got.add(fans)).loadFans("", 1);
        waitToast("请先登录");
    }

    @Test
    public void followAndLikeToggle() {
        TestLogin.login("13900000104");
        // The cast picks which view interface, and so which constructor, the presenter receives.
        FollowPresenter follow = new FollowPresenter((FollowPresenter.FollowView) got::add);
        assertEquals("1", sent(() -> follow.loadFansStatus("103")));
        // The same call on the same target toggles the follow: it returns 1 the first time and 0
        // the second.
        assertEquals("0", sent(() -> follow.loadFansStatus("103")));
        FollowPresenter zan = new FollowPresenter((FollowPresenter.SupportView) (is, num) -> got.add(new int[]{is, num}));
        int[] liked = (int[]) sent(() -> zan.support("3", "1"));
        int[] unliked = (int[]) sent(() -> zan.support("3", "2"));
        assertEquals(1, liked[0]);
        assertEquals(0, unliked[0]);
        // support's second argument picks like or unlike. Liking then unliking flips the flag from
        // 1 to 0 and lowers the count by one, for example from 5 to 4.
        assertEquals(liked[1] - 1, unliked[1]);
    }

    @Test
    public void followingOneselfIsRefused() {
        // The id of the user just logged in serves as the target, so the user would be following
        // themselves.
        String me = TestLogin.login("13900000105").id;
        new FollowPresenter((FollowPresenter.FollowView) got::add).loadFansStatus(me);
        waitToast("不能关注自己");
        assertTrue(got.isEmpty());
    }

    @Test
    public void searchFindsUsersAndWorksByKeyword() {
        SearchPresenter users = new SearchPresenter((SearchPresenter.SearchUserView) (list, hasMore) -> got.add(list));
        List<String> names = new ArrayList<>();
        for (SearchUserModel u : (List<SearchUserModel>) sent(() -> users.searchUsers("笛", 1))) names.add(u.nickname);
        // The keyword must match some nicknames and leave out others.
        assertTrue(names.contains("笛声悠扬") && names.contains("陶笛小雅") && !names.contains("钢琴妈妈"));
        SearchPresenter works = new SearchPresenter((SearchPresenter.CommunityListView) (list, hasMore) -> got.add(list));
        List<String> found = titles((List<CommunityModel>) sent(() -> works.loadCommunities("考级", 1)));
        assertEquals(java.util.Arrays.asList("每天练习半小时，陶笛考级加油"), found);
    }

    @Test
    public void searchWithoutKeywordIsRefused() {
        // An empty keyword is refused with a toast before any view call.
        new SearchPresenter((SearchPresenter.SearchUserView) (list, hasMore) -> got.add(list)).searchUsers("", 1);
        waitToast("请输入搜索内容");
        assertTrue(got.isEmpty());
    }

    /** Runs the call and gives the next thing the view was told. */
    private Object sent(Runnable call) {
        // Taking the size first means a result that arrives before the wait still counts, and the
        // value returned is the entry at that index, not the last one.
        int n = got.size();
        call.run();
        Waits.until(() -> got.size() > n);
        return got.get(n);
    }
}
