/*
 * Shows one question with its answer status and, once it is answered, the teacher's reply.
 * onCreate reads the question and video ids from the intent and asks QuestionPresenter for the
 * details. onQuestionDetail then fills the views, swaps the loading panel for the content and
 * picks the title bar. Unanswered questions get a menu icon that opens a comment dialog.
 * onActionDone, the CourseUserPresenter callback, closes the screen and posts a
 * DeleteQuestionEvent so the question list reloads.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.question.presenter.QuestionPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.course.dialog.CommentBottomDialog;
import com.symerex.bayin.course.presenter.CourseUserPresenter;
import com.symerex.bayin.module.user.model.DeleteQuestionEvent;
import com.symerex.bayin.module.user.model.MyQuestionModel;

import org.greenrobot.eventbus.EventBus;

public class MyQuestionDetailsActivity extends BaseActivity implements QuestionPresenter.QuestionDetailView, CourseUserPresenter.CourseActionView {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_video_line)
    TextView tvVideoLine;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    QuestionPresenter presenter;
    String questionId;
    CourseUserPresenter detailPresenter;
    /**
     * Set only by onQuestionDetail; the look click reads its lesson_online_video_id.
     */
    private MyQuestionModel questionModel;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_details);
        ButterKnife.bind(this);
        // The question id arrives under the "user_id" key and is what getQuestionDetail is called
        // with.
        questionId = getIntent().getStringExtra("user_id");
        videoId = getIntent().getStringExtra("video_id");
        presenter = new QuestionPresenter(this);
        detailPresenter = new CourseUserPresenter(this);
        presenter.getQuestionDetail(questionId);
    }

    @OnClick(R.id.tv_look)
    public void onClicks() {
        // Passes videoId and the loaded question's lesson_online_video_id to the video detail
        // navigator.
        ActivityNavigator.openVideoDetailByIndex(this, videoId, questionModel.lesson_online_video_id);
    }

    @Override
    public void onActionDone() {
        // The screen finishes and then posts the event, so the list screen reloads from page 1 as
        // this one closes.
        finish();
        EventBus.getDefault().post(new DeleteQuestionEvent());
    }


    @Override
    public void onQuestionDetail(MyQuestionModel model) {
        questionModel = model;
        // Content becomes visible, and the loading panel is hidden, only when details arrive.
        scrollView.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        tvQuestion.setText(model.question);
        tvTime.setText(model.create_time);
        // review_status "1" marks an answered question: plain back title, answered badge and the
        // reply block. Any other value shows the pending badge, hides the reply block and adds the
        // menu icon.
        if (model.review_status.equals("1")) {
            initTitleWithBack("问答详情");
            updateAnswerStatus(true);
            llAnswer.setVisibility(View.VISIBLE);
            tvTeacher.setText(model.teacher_title);
            tvAnswer.setText(model.review);
            tvAnswerTime.setText(model.review_time);
        } else {
            initTitleWithIcon("问答详情", R.mipmap.ic_video_more, view -> {
                // A new dialog is built on each icon tap.
                CommentBottomDialog dialog = new CommentBottomDialog(MyQuestionDetailsActivity.this, false, new MyQuestionCallback(MyQuestionDetailsActivity.this));
                dialog.show(this);
            });
            updateAnswerStatus(false);
            llAnswer.setVisibility(View.GONE);
        }
        tvVideoName.setText(model.lesson_title);
        // The video title is shown behind a fixed dash prefix, e.g. "—————Lesson 2".
        tvVideoLine.setText("—————" + model.video_title);
    }

    /**
     * Sets the label text, text color and background together so the badge parts always agree;
     * true selects the answered set, false the pending set.
     */
    private void updateAnswerStatus(boolean isAnswer) {
        tvType.setText(isAnswer ? "已回答" : "待回答");
        tvType.setTextColor(context.getResources().getColor(isAnswer ? R.color.c_21d398 : R.color.c_ff5c4d));
        tvType.setBackground(isAnswer ? context.getResources().getDrawable(R.drawable.elipse_eef8f5_r12) :
                context.getResources().getDrawable(R.drawable.elipse_fff6f6_r12));
    }
}
