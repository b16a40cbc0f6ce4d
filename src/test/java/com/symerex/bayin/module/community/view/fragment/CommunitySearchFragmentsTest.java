/*
 * Drives the community search's users and posts tabs inside a host from CommunityScreens, each
 * against live search results for one keyword. Every test hosts a fragment and waits in list()
 * until its first row is ready. It then finds rows by their shown text and checks both the labels
 * and the Intent a tap records. The host is shared for the test and closed after it.
 */
package com.symerex.bayin.module.community.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.view.CommunityScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.symerex.bayin.module.community.view.CommunityScreens.rowWith;
import static com.symerex.bayin.module.community.view.CommunityScreens.tap;
import static com.symerex.bayin.module.community.view.CommunityScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The community search's two tabs: users and posts found by a keyword. */
@RunWith(AppTestRunner.class)
public class CommunitySearchFragmentsTest {
    /**
     * One host per test instance; close() releases it after every test, whether the test passed or
     * failed.
     */
    private final CommunityScreens s = new CommunityScreens();

    @After
    public void close() {
        s.close();
    }

    private RecyclerView list(View root) {
        RecyclerView list = ((RefreshRecyclerView) root.findViewById(R.id.recyclerView)).getRecyclerView();
        // Blocks until the adapter's position 0 reports a view type other than 1009; rows are only
        // read after this returns.
        Waits.until(() -> list.getAdapter().getItemViewType(0) != 1009);
        return list;
    }

    @Test
    public void usersTabFindsUsersAndFollowsThem() {
        CommunityScreens.login("13711100051");
        RecyclerView users = list(s.host(new CommunityUserFragment("阿杰")));
        View row = rowWith(users, "小提琴阿杰");
        assertEquals("关注|", texts(row.findViewById(R.id.ll_attention)));
        tap(row.findViewById(R.id.ll_attention));
        // Following goes through the server, so the label is polled rather than asserted once, and
        // the row is looked up afresh on each poll instead of reusing row.
        Waits.until(() -> "已关注|".equals(texts(rowWith(users, "小提琴阿杰").findViewById(R.id.ll_attention))));
        tap(rowWith(users, "小提琴阿杰").findViewById(R.id.ll_attention));
        Waits.until(() -> "关注|".equals(texts(rowWith(users, "小提琴阿杰").findViewById(R.id.ll_attention))));
        tap(rowWith(users, "小提琴阿杰"));
        assertEquals("103", CommunityScreens.next(s.lastStarted()).getStringExtra("userId"));
    }

    @Test
    public void guestIsSentToLoginToFollowAFoundUser() {
        // No login here, so the follow tap opens the login screen instead of toggling the label.
        RecyclerView users = list(s.host(new CommunityUserFragment("钢琴")));
        tap(rowWith(users, "钢琴妈妈").findViewById(R.id.ll_attention));
        assertEquals("LoginActivity", CommunityScreens.nextName(s.lastStarted()));
    }

    @Test
    public void worksTabFindsPostsByKeyword() {
        RecyclerView works = list(s.host(new CommunityWorksFragment("陶笛")));
        // The first row's text and the whole list's text are joined, so a title counts as found in
        // either, and the unrelated post must be absent from both.
        String found = texts(CommunityScreens.row(works, 0)) + texts(works);
        assertTrue(found.contains("新买的陶笛，大家看看怎么样|"));
        assertFalse(found.contains("孩子第一次上台演奏|"));
        tap(rowWith(works, "新买的陶笛"));
        assertEquals("2", ((CommunityModel) CommunityScreens.next(s.lastStarted()).getSerializableExtra("data")).id);
    }
}
