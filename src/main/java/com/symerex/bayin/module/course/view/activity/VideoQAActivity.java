/*
 * Lets the user type a question of at most 400 characters and submit it through the presenter's
 * loadUser call, sending the trimmed text with the user_id intent extra. The menu text acts as the
 * submit button, and a text watcher switches its colour and enabled state as the field empties or
 * fills. When onUserId is called, a toast is shown and the button is disabled to stop repeat
 * submits. Two seconds later the details screen opens with the reported id and the field's text,
 * and this screen finishes.
 */
package com.symerex.bayin.module.course.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.course.presenter.CourseUserPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;

public class VideoQAActivity extends BaseActivity implements CourseUserPresenter.UserIdView{

    @BindView(R.id.tv_menu)
    AppCompatTextView tvMenu;
    @BindView(R.id.et_content)
    EditText etContent;

    private String userId;
    private CourseUserPresenter questionPresenter;
    @Override
    public void onUserId(String userId) {
        ToastUtils.show("提交成功");
        tvMenu.setEnabled(false);
        Handler handler = new Handler();
        // The delayed task reads the field's text when it runs, two seconds after this callback,
        // not at the moment of the call.
        handler.postDelayed(() -> {
            ActivityNavigator.openVideoQADetails(VideoQAActivity.this,userId,etContent.getText().toString());
            finish();
        },2000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_qa);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("user_id");

        questionPresenter = new CourseUserPresenter(this);
        initTitleNoBack("");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("提交问题");
        // The button starts in the faded colour but is not disabled here, so until the first edit
        // a click still reaches the empty-text check.
        tvMenu.setTextColor(getResources().getColor(R.color.c_50_21d398));
        tvMenu.setOnClickListener(v -> {
            // The emptiness check and the presenter both use the trimmed text.
            if(StringUtils.isNotEmpty(etContent.getText().toString().trim())){
                questionPresenter.loadUser(userId,etContent.getText().toString().trim());
            }else {
                ToastUtils.show("请输入您的问题");
            }
        });
//        限制输入最多字数为400
        InputFilter[] filters = new InputFilter[1];
        int maxLength = 400;
        filters[0] = new MaxLengthFilter(maxLength);
        etContent.setFilters(filters);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length counts untrimmed text, so whitespace alone enables the button. The click
                // handler's trimmed check then rejects that input with a hint toast.
                if(s.length() > 0){
                    tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
                    tvMenu.setEnabled(true);
                }else {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_50_21d398));
                    tvMenu.setEnabled(false);
                }
            }
        });
    }
}
