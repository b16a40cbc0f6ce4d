/*
 * Lets the user type a comment on the article named by the "title" extra, with a live character
 * count below the field. The publish button in the title bar checks that the text is not blank
 * after trimming, and shows a toast when it is.
 */
package com.symerex.bayin.module.index.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.ClickUtils;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;

public class CmsPutCommentActivity extends BaseActivity {


    String title;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The title comes straight from the intent, so it is null if the extra was not set.
     */
    private void showTitle() {
        tv_title.setText(title);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_put_comment_act);

        ButterKnife.bind(this);

        getIntent().getStringExtra("article_id");
        title = getIntent().getStringExtra("title");

        showTitle();

        initTitleWithMenu("发布评论", "发布", view -> {
            // Trimming means text made only of spaces counts as empty and gets the toast.
            if (StringUtils.isEmpty(etComment.getText().toString().trim())) {
                ToastUtils.show("请输入评论");
                return;
            }
            if (ClickUtils.isFastClick()) {
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the length against 400 after each edit, e.g. 12 characters give "12/400".
                // This display sets no limit itself.
                tvNum.setText(editable.length() + "/400");
            }
        });

    }
}
