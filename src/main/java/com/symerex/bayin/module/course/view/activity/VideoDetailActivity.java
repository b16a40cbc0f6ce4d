/*
 * Plays the videos of an online course, with two tabs below the player: a lesson list and a
 * question-and-answer list for the current video. onCreate reads the course id from the "user_id"
 * extra and the wanted video id from "index_id", then asks CourseDetailPresenter for the course.
 * onCourseDetailLoaded picks the matching video, sets up the player through initData and builds
 * the tabs. The static playTimes counter grows with each setup, is sent with favorCourse when the
 * activity stops, and is reset by onActionDone. EventBus handlers show or hide the start button
 * and reload the questions.
 */
package com.symerex.bayin.module.course.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareAPI;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.video.JZMediaExo;
import com.symerex.bayin.common.views.video.JZVideoPlayerStandardImpl;
import com.symerex.bayin.course.presenter.CourseDetailPresenter;
import com.symerex.bayin.course.presenter.CourseReportPresenter;
import com.symerex.bayin.module.course.model.VideoAddQuestionEvent;
import com.symerex.bayin.module.course.model.VideoPlayingEvent;
import com.symerex.bayin.module.course.model.VideoProgressEvent;
import com.symerex.bayin.module.course.view.fragment.VideoOtherFragment;
import com.symerex.bayin.module.course.view.fragment.VideoQAFragment;
import com.symerex.bayin.module.school.model.SchoolCourseDetailModel;
import com.symerex.bayin.module.user.view.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailActivity extends BaseActivity implements
        CourseDetailPresenter.CourseDetailView, CourseReportPresenter.CourseReportView {
    /**
     * Static, so one count is shared by every instance and outlives a finished activity until
     * onActionDone sets it back to 0.
     */
    public static int playTimes = 0;
    @BindView(R.id.videoplayer)
    public JZVideoPlayerStandardImpl videoplayer;
    @BindView(R.id.tv_try_look)
    TextView tvTryLook;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.iv_start)
    public ImageView ivStart;

    String courseId;
    /**
     * 课程详情数据
     */
    private SchoolCourseDetailModel courseDetail;
    private CourseDetailPresenter presenter;

    private CourseReportPresenter recordPresenter;

    private VideoQAFragment qaFragment;

    /**
     * Position in courseDetail.lessononlinevideo of the video being played; it stays 0 when no id
     * matches indexId.
     */
    private int currentIndex;
    private String indexId;
    /**
     * Id of the video whose questions are shown. initTabs and loadQuestions set it, and the
     * VideoAddQuestionEvent handler reloads it.
     */
    private String questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentIndex = 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail_act);
        // getColor(int, Theme) exists only from API 23, which is exactly what the check above
        // LOLLIPOP_MR1 lets through.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white, null), 0);
        }
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("user_id");
        indexId = getIntent().getStringExtra("index_id");
        presenter = new CourseDetailPresenter(this);
        presenter.loadCourseDetail(courseId);
        recordPresenter = new CourseReportPresenter(this);
        // The start button stays hidden until a VideoProgressEvent shows it.
        ivStart.setVisibility(View.GONE);
    }

    /**
     * 初始化标签页
     */
    private void initTabs() {
        // Needs a non-empty video list, because it reads the entry at currentIndex;
        // onCourseDetailLoaded checks the size before calling.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>(); // 用于接收所有tab名称的集合
        titles.add("教学目录");
        VideoOtherFragment videoOtherFragment = new VideoOtherFragment(currentIndex, courseDetail.lessononlinevideo);
        titles.add("互动问答");
        qaFragment = new VideoQAFragment(courseDetail.lessononlinevideo.get(currentIndex).id);
        questionId = courseDetail.lessononlinevideo.get(currentIndex).id;
        fragments.add(videoOtherFragment);
        fragments.add(qaFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), this, fragments, titles, false);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With the limit equal to the page count, both tabs stay alive, so qaFragment remains
        // usable while the other tab is showing.
        viewPager.setOffscreenPageLimit(fragments.size());
        tlTab.setViewPager(viewPager);
        tlTab.getTitleView(0).getPaint().setFakeBoldText(true); // 设置选中的tab的字体为粗体
    }

    /**
     * 初始化播放器数据。
     */
    private void initData() {
        // Counted on every setup, including when the course has no videos.
        playTimes++;
        if (courseDetail.lessononlinevideo.size() > 0) {
            String url = UrlConfig.videoHost + courseDetail.lessononlinevideo.get(currentIndex).url;
            // The player title is the video title with "1." in front.
            videoplayer.setUp(url, "1." + courseDetail.lessononlinevideo.get(currentIndex).title, 0, JZMediaExo.class);
            String img = UrlConfig.imageHost + courseDetail.lessononlinevideo.get(currentIndex).url;
            Glide.with(this).load(img).apply(new RequestOptions().placeholder(R.color.black).error(R.color.black)).into(videoplayer.posterImageView);
            // Playback starts automatically only on Wi-Fi; on other networks the player's Wi-Fi
            // dialog is shown first.
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
                videoplayer.startVideo();
            } else {
                videoplayer.showWifiDialog();
                ivStart.setVisibility(View.GONE);
            }
            // Sends the chosen video's id to CourseReportPresenter.
            recordPresenter.reportCourse(courseDetail.lessononlinevideo.get(currentIndex).id);
        }

        videoplayer.backButton.setOnClickListener(view -> {
            // Jzvd.backPress returns true when it handled the press itself, for example to leave
            // fullscreen; only otherwise are all players released and the activity closed.
            if (Jzvd.backPress()) {
                return;
            }
            Jzvd.releaseAllVideos();
            finish();
        });

        ivStart.setOnClickListener(v -> {
            videoplayer.startVideo();
            ivStart.setVisibility(View.GONE);
        });
    }

    @Override
    public void onCourseDetailLoaded(SchoolCourseDetailModel courseDetailModel) {
        courseDetail = courseDetailModel;
        // The loop has no break, so if several entries match indexId the last one wins. No match
        // leaves currentIndex at 0.
        for (int i = 0; i < courseDetailModel.lessononlinevideo.size(); i++) {
            if (courseDetailModel.lessononlinevideo.get(i).id.equals(indexId)) {
                currentIndex = i;
            }
        }
        llContent.setVisibility(View.VISIBLE);
        initData();
        // Tabs are built only for a non-empty list, because initTabs indexes it.
        if (courseDetail.lessononlinevideo.size() > 0) {
            initTabs();
        }
    }

    /**
     * Switches the question tab to another video. qaFragment is created in initTabs, so this must
     * run after the tabs exist.
     */
    public void loadQuestions(String lid) {
        questionId = lid;
        qaFragment.changeVideo(lid);
    }

    @Override
    public void onBackPressed() {
        // Lets the player consume back first, for example when leaving fullscreen, before the
        // activity handles it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // Releases every Jzvd player so playback does not continue after the activity is
        // destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Jzvd pauses playback while the activity is in the background and resumes it in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // courseDetail arrives asynchronously, so stopping before it loads sends nothing; in that
        // case playTimes carries over to the next instance.
        if (presenter != null && courseDetail != null) {
            presenter.favorCourse(courseDetail.lessononline.id, playTimes);
        }
    }

    @Override
    public void onActionDone() {
        // Clears the shared counter once the presenter confirms the action, so the next report
        // starts from 0.
        playTimes = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(VideoAddQuestionEvent event) {
        // Reloads the questions only once a video id has been set by the tabs or by loadQuestions.
        if (StringUtils.isNotEmpty(questionId)) {
            qaFragment.changeVideo(questionId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoProgressEvent videoProgressEvent) {
        // Any progress event, whatever its progress or finish value, shows the start button.
        ivStart.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoPlaying(VideoPlayingEvent videoPlayingEvent) {
        ivStart.setVisibility(View.GONE);
    }
}
