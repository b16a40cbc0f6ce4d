/*
 * Shows one community user's profile and posts. onCreate reads the user id from the intent and
 * asks the presenter for the user. onUserLoaded stores that user, sets the title and requests a
 * page of posts. onCommunitiesLoaded then builds the list: a header row at index 0, followed by
 * posts grouped by their short creation time. Pull-to-refresh resets page to 1 and reloads the
 * user, restarting that chain, while load-more raises page and asks only for posts. Row video
 * players are released when their row leaves the window and when the activity pauses.
 */
package com.symerex.bayin.module.community.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.community.presenter.CommunityPresenter;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityUserListModel;
import com.symerex.bayin.module.community.model.CommunityUserModel;
import com.symerex.bayin.module.community.view.adapter.CommutityUserAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityUserActivity extends BaseActivity implements CommunityPresenter.ProfileView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private int page = 1;
    private CommunityPresenter presenter;
    private String userId;
    private CommutityUserAdapter adapter;
    /**
     * Profile from onUserLoaded; attentionEvent and onCommunitiesLoaded both write it into the
     * header row, so both expect it to be set first.
     */
    private CommunityUserModel user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_user);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        presenter = new CommunityPresenter(this);
        presenter.loadUser(userId);
    }

    private void initRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new CommutityUserAdapter(this);
        // An empty placeholder list model reserves position 0 for the profile header that
        // setUserInfo fills.
        CommunityUserListModel userListModel = new CommunityUserListModel();
        adapter.add(userListModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadUser(userId);
        });
        recyclerView.setLoadMoreAction(() -> {
            page = page + 1;
            presenter.loadCommunities(userId, page);
        });
        recyclerView.showNoMore();

        recyclerView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 条目中的播放器正在播放当前视频且不是全屏时，释放所有视频
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // A release happens only for the row whose player holds the URL currently playing;
                // other rows scrolling off leave playback alone.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
                    if (currentJzvd != null && currentJzvd.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionEvent(CommunityAttentionEvent event) {
        // Copies only the follow status from the event into the cached profile, then redraws the
        // header at position 0.
        user.fans_status_id = event.fans_status_id;
        adapter.setUserInfo(user, userId);
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onUserLoaded(CommunityUserModel model) {
        this.user = model;
        initTitleWithBack(user.nickname);
        // Posts are requested only after the user arrives, using the current page, so a refresh
        // with page set to 1 reloads both.
        presenter.loadCommunities(userId, page);
    }

    @Override
    public void onCommunitiesLoaded(List<CommunityModel> datas, int isMore) {
        initRecyclerView();
        recyclerView.dismissSwipeRefresh();
        // On page 1 the adapter is emptied and the header placeholder re-added, so groups start at
        // position 1.
        if (page == 1) {
            adapter.clear();
            CommunityUserListModel userListModel = new CommunityUserListModel();
            adapter.add(userListModel);
        }
        adapter.setUserInfo(user, userId);
        adapter.notifyItemChanged(0);

        List<CommunityUserListModel> groups = buildUserGroups(datas);
        adapter.addAll(groups);
        // Groups occupy positions from 1 onward, so the range notification starts just after the
        // header.
        adapter.notifyItemRangeChanged(1, groups.size());

        if (isMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    /**
     * Groups posts by getShort_create_time in first-seen order: times A, A, B give two groups, A
     * with two posts and then B with one. Each group re-filters the whole input, and a null time
     * on any post throws when equals is called on it. Empty input returns an empty list.
     */
    private List<CommunityUserListModel> buildUserGroups(List<CommunityModel> models) {
        List<CommunityUserListModel> users = new ArrayList<>();
        if (models.size() > 0) {
            List<String> times = models
                    .stream()
                    .map(CommunityModel::getShort_create_time)
                    .distinct()
                    .collect(Collectors.toList());

            if (times.size() > 0) {
                times
                        .forEach(time -> {
                            CommunityUserListModel userListModel = new CommunityUserListModel();
                            userListModel.setTime(time);
                            userListModel.setList(models.stream()
                                    .filter((model) -> model.getShort_create_time().equals(time))
                                    .collect(Collectors.toList()));
                            users.add(userListModel);
                        });
            }
        }
        return users;
    }

    @Override
    public void onMoreCommunitiesLoaded(List<CommunityModel> datas, int isMore) {
        recyclerView.dismissSwipeRefresh();
        if (datas.size() <= 0) {
            return;
        }

        // Groups are built from this page alone, so posts with the same time that fall on two
        // pages become two appended groups with equal times.
        List<CommunityUserListModel> groups = buildUserGroups(datas);
        adapter.addAll(groups);

        if (isMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles back, for example by leaving full screen, the activity stays
        // open.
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
