/*
 * Shows a submitted question with the current time, and offers deletion from a bottom dialog
 * opened by the title's more icon. The dialog's listener hands the question id to the presenter.
 * onActionDone then posts VideoAddQuestionEvent and finishes the screen. Pressing back posts the
 * same event, so subscribers hear of the change either way.
 */
package com.symerex.bayin.module.course.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.course.presenter.CourseUserPresenter;
import com.symerex.bayin.course.dialog.CommentBottomDialog;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.TimeUtils;
import com.symerex.bayin.module.course.model.VideoAddQuestionEvent;

import org.greenrobot.eventbus.EventBus;

public class VideoQADetailsActivity extends BaseActivity implements CourseUserPresenter.CourseActionView {

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Package-private so DeleteQuestionListener can reach it. It is set in onCreate, before the
     * title icon can open the dialog.
     */
    CourseUserPresenter presenter;

    @Override
    public void back(View v) {
        super.back(v);
        EventBus.getDefault().post(new VideoAddQuestionEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_qadetails);
        ButterKnife.bind(this);
        presenter = new CourseUserPresenter(this);
        String content = getIntent().getStringExtra("content");
        String questionId = getIntent().getStringExtra("question_id");
        initTitleWithIcon("问答详情", R.mipmap.ic_video_more, v -> {
            CommentBottomDialog dialog = new CommentBottomDialog(this, false, new DeleteQuestionListener(this, questionId));
            dialog.show(VideoQADetailsActivity.this);
        });

        tvQuestion.setText(content);
        // The time shown is the moment this screen is created, not a value carried in the intent.
        tvTime.setText(TimeUtils.getCurrentTime());
    }


    @Override
    public void onActionDone() {
        EventBus.getDefault().post(new VideoAddQuestionEvent());
        finish();
    }
}
