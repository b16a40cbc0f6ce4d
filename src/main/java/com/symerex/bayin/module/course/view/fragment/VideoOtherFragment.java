/*
 * Shows the lesson's video list and connects taps to the player in the hosting
 * VideoDetailActivity. On view creation it flags the starting video, builds a VideoListAdapter
 * over the same list and sets a click handler. That handler loads the chosen video's proxied url
 * into the activity's player and starts it. It then reports the view to CourseReportPresenter,
 * increments the activity's static play counter, hides the start icon and loads that video's
 * questions.
 */
package com.symerex.bayin.module.course.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.App;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.course.presenter.CourseReportPresenter;
import com.symerex.bayin.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayin.module.course.view.adapter.VideoListAdapter;
import com.symerex.bayin.module.school.model.LessononlinevideoBean;

import java.util.List;

/**
 * 视频
 */
public class VideoOtherFragment extends LazyFragment implements CourseReportPresenter.CourseReportView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<LessononlinevideoBean> videos;
    private int position;
    private CourseReportPresenter presenter;

    @SuppressLint("ValidFragment")
    public VideoOtherFragment(int position, List<LessononlinevideoBean> videos) {
        this.position = position;
        this.videos = videos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_other, container, false);
        ButterKnife.bind(this, view);
        // position must be a valid index into videos. The flag is set before the adapter exists,
        // so the first bind already highlights the starting row.
        videos.get(position).isFlag = true;
        presenter = new CourseReportPresenter(this);
        VideoListAdapter adapter = new VideoListAdapter(getActivity(), videos);
        // The lambda's position parameter hides the field and is the tapped row, not the starting
        // one.
        adapter.setItemClickListener((view1, position) -> {
            // The cast requires the host activity to be a VideoDetailActivity; any other host
            // fails with ClassCastException on the first tap.
            VideoDetailActivity activity = (VideoDetailActivity) getActivity();
            // Playback goes through the app's proxy url, while the poster below is loaded from the
            // direct url.
            String proxyUrl = App.getProxy(getActivity()).getProxyUrl( UrlConfig.videoHost + videos.get(position).url);
            activity.videoplayer.setUp(proxyUrl, (position + 1) + "." + videos.get(position).title, 0);
            activity.videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage( UrlConfig.videoHost + videos.get(position).url, activity.videoplayer.posterImageView, R.color.black);
            activity.videoplayer.startVideo();
            presenter.reportCourse(videos.get(position).id);
            // A static counter, so it is shared by every instance of the activity.
            VideoDetailActivity.playTimes++;
            activity.ivStart.setVisibility(View.GONE);
            activity.loadQuestions(videos.get(position).id);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        initData();
        return view;
    }


    private void initData() {

    }

}
