/*
 * Shows paged questions for one video, with pull to refresh and load more, plus a draggable button
 * that opens the question screen for the current video. Refresh, load more, changeVideo and the
 * presenter callback share page and videoId. Each request sets page first, and
 * onVideoQuestionsLoaded reads it to decide between replacing and appending rows. onCreateView
 * must run before changeVideo, which uses presenter and adapter.
 */
package com.symerex.bayin.module.course.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.DragFloatActionButton;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.course.presenter.CourseDetailPresenter;
import com.symerex.bayin.module.course.model.VideoQuestionModel;
import com.symerex.bayin.module.course.view.adapter.VideoQAListAdapter;

import java.util.List;

public class VideoQAFragment extends LazyFragment implements CourseDetailPresenter.VideoQuestionCallback {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.drag_buttom)
    public DragFloatActionButton dragButtom;

    private CourseDetailPresenter presenter;
    private String videoId;
    private VideoQAListAdapter adapter;
    /**
     * One-based page number of the latest request.
     */
    private int page = 1;

    @SuppressLint("ValidFragment")
    public VideoQAFragment(String videoId) {
        this.videoId = videoId;
    }

    private void initRefresh() {
        recyclerView.addRefreshAction(() -> {
            // Resetting to page 1 makes the callback clear the old rows before adding the new
            // ones.
            page = 1;
            presenter.loadVideoQuestions(videoId, page);
        });
        recyclerView.setLoadMoreAction(() -> {
            // Incremented before the request: after page 1, load more asks for page 2 and the
            // result is appended.
            page++;
            presenter.loadVideoQuestions(videoId, page);
        });
    }

    /**
     * 切换视频
     */
    public void changeVideo(String videoId) {
        // Page and id are reset before loading, so the result replaces the previous video's
        // questions and later loads use the new id.
        page = 1;
        this.videoId = videoId;
        presenter.loadVideoQuestions(videoId, page);
        adapter.setEmptyHint(videoId);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onVideoQuestionsLoaded(List<VideoQuestionModel> questionModels, int hasMore) {
        recyclerView.dismissSwipeRefresh();
        if (page == 1) {
            adapter.clear();
        }
        adapter.addAll(questionModels);
        // The empty check runs on the total after appending, so an empty later page keeps the
        // existing rows. The drag button shows only when there is at least one question.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
            dragButtom.setVisibility(View.GONE);
        } else {
            adapter.setShowEmpty(false);
            dragButtom.setVisibility(View.VISIBLE);
        }
        // A hasMore of 0 stops load more; any other value keeps it open.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_qa, container, false);
        ButterKnife.bind(this, view);
        presenter = new CourseDetailPresenter(this);
        adapter = new VideoQAListAdapter(getActivity());
        adapter.setEmptyHint(videoId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // First load of page 1; its result replaces the (empty) list.
        presenter.loadVideoQuestions(videoId, page);
        // Reads the videoId field at click time, so after changeVideo the button opens the new
        // video.
        dragButtom.setOnClickListener(v -> ActivityNavigator.openVideoQA(getActivity(), videoId));
        initRefresh();
        return view;
    }
}
