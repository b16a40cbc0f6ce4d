/*
 * Shows a paged list of posts from CommunityPresenter, grouped under their short creation date,
 * with pull-to-refresh and load-more. The page counter is shared: onResume and refresh reset it to
 * 1, load-more raises it, and the answer comes back through onCommunitiesLoaded or
 * onMoreCommunitiesLoaded, which pass each batch through groupByDate before adding it. Video
 * playback in the rows stops on pause and when a playing row scrolls away, and the back key goes
 * to the video player first. EventBus handlers update the user model received in onUserLoaded.
 */
package com.symerex.bayin.module.community.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.LogUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.community.presenter.CommunityPresenter;
import com.symerex.bayin.module.community.model.CommunityAttentionEvent;
import com.symerex.bayin.module.community.model.CommunityDeleteEvent;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.model.CommunityUserListModel;
import com.symerex.bayin.module.community.model.CommunityUserModel;
import com.symerex.bayin.module.community.view.adapter.CommutityMyselfAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityMyselfActivity extends BaseActivity implements CommunityPresenter.ProfileView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private CommutityMyselfAdapter adapter;
    private CommunityPresenter presenter;
    private int page = 1;
    /**
     * Set only by onUserLoaded; attentionEvent writes the new fans status into it.
     */
    private CommunityUserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_myself);
        ButterKnife.bind(this);
        initTitleWithBack("我的动态");
        presenter = new CommunityPresenter(this);
        setupRecyclerView();
    }

    /**
     * Reloads from the first page on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        presenter.loadCommunities(page);
    }

    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new CommutityMyselfAdapter(this);
        // The inner RecyclerView's change animations are turned off below, so
        // notifyItemRangeChanged redraws rows in place; the cast relies on its animator being a
        // SimpleItemAnimator.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadCommunities(page);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadCommunities(page);
        });
        // Load-more stays off until a load reports a nonzero hasMore.
        recyclerView.showNoMore();
        // Watches rows leaving the window so a video does not keep playing once its row is
        // recycled or scrolled away.
        recyclerView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // release the playing video of this item unless it is shown fullscreen
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // A release happens only when the detached row's player holds the URL of the
                // current global player, so other rows leaving the screen leave playback alone.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
    }

    /**
     * distinct keeps first-appearance order and each group keeps its posts in input order: dates
     * A, B, A give group A with the first and third post, then group B with the second. Grouping
     * is per call, so a date whose posts span two pages appears as two groups; empty input gives
     * an empty list.
     */
    private List<CommunityUserListModel> groupByDate(List<CommunityModel> datas) {
        List<CommunityUserListModel> result = new ArrayList<>();
        if (datas.size() > 0) {
            List<String> dateList = datas.stream()
                    .map(CommunityModel::getShort_create_time).distinct()
                    .collect(Collectors.toList());
            if (dateList.size() > 0) {
                for (String date : dateList) {
                    CommunityUserListModel model = new CommunityUserListModel();
                    model.setTime(date);
                    model.setList(datas.stream()
                            .filter(data -> data.getShort_create_time()
                                    .equals(date))
                            .collect(Collectors.toList()));
                    result.add(model);
                }
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionEvent(CommunityAttentionEvent event) {
        userModel.fans_status_id = event.fans_status_id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommunity(CommunityDeleteEvent event) {
        LogUtils.log("123123");
    }

    @Override
    public void onUserLoaded(CommunityUserModel model) {
        this.userModel = model;
    }

    @Override
    public void onCommunitiesLoaded(List<CommunityModel> communities, int hasMore) {
        // Only page 1 dismisses the refresh spinner and clears the list. The empty flag follows
        // the whole adapter, and a hasMore of 0 ends load-more.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        List<CommunityUserListModel> result = groupByDate(communities);
        adapter.addAll(result);
        adapter.notifyItemRangeChanged(1, result.size());
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public void onMoreCommunitiesLoaded(List<CommunityModel> communities, int hasMore) {
        // An empty batch returns before touching load-more, so the footer keeps whatever state the
        // previous load left, whatever hasMore says.
        recyclerView.dismissSwipeRefresh();
        if (communities.size() <= 0) {
            return;
        }
        List<CommunityUserListModel> result = groupByDate(communities);
        adapter.addAll(result);
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground; onResume then reloads the list
        // from page 1.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {

        // When Jzvd consumes the press by returning true, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
