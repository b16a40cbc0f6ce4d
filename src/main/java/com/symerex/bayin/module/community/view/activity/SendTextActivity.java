/*
 * Lets the user compose a text-only post with a visibility choice and publish it through EventBus
 * as a SendInfoEvent of type "1". onCreate binds the views, sets the input filter and registers
 * the publish action on the title menu. It also attaches a watcher that keeps the publish button
 * and the character counter in step with the text. isSee, toggled by the ll_is_see row, is read
 * only at publish time.
 */
package com.symerex.bayin.module.community.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.community.model.SendInfoEvent;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import org.greenrobot.eventbus.EventBus;

public class SendTextActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_is_see)
    LinearLayout llIsSee;
    @BindView(R.id.emoji_edit)
    EmojiconEditText emojiEdit;
    @BindView(R.id.tv_menu)
    AppCompatTextView tvMenu;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Visibility choice; publishing sends "1" when true and "2" when false.
     */
    private boolean isSee = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_text);
        ButterKnife.bind(this);
        InputFilter[] filters = {new MaxLengthFilter(400)};
        emojiEdit.setFilters(filters);
        // The menu starts grey. Empty text shows a toast and stops; otherwise the text and the
        // visibility flag go out in a SendInfoEvent and the screen closes.
        initTitleWithMenuAndColor("发布动态", "发表", getResources().getColor(R.color.c_c6cbd6), view -> {
            if (StringUtils.isEmpty(emojiEdit.getText().toString())) {
                ToastUtils.show("请输入想要发表的内容");
                return;
            }
            EventBus.getDefault().post(new SendInfoEvent("1",isSee?"1":"2",emojiEdit.getText().toString()));
            finish();
        });
        initTextWatcher();
    }

    private void initTextWatcher() {
        emojiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Beyond 200 characters nothing is updated, so the button and the counter keep
                // their state from the last length of 200 or fewer.
                if(editable.length()>200){
                    return;
                }else if(editable.length()>0){
                    tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
                    tvMenu.setClickable(true);
                }else {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
                    tvMenu.setClickable(false);
                }
                // For example, 12 characters gives "12/200".
                tvNum.setText(editable.length() + "/200");
            }
        });
    }

    /**
     * Flips isSee and swaps the check icon between selected and normal.
     */
    @OnClick({R.id.ll_is_see})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_is_see:
                if (isSee) {
                    isSee = false;
                    ivIcon.setImageResource(R.mipmap.ic_issue_check_nor);
                } else {
                    isSee = true;
                    ivIcon.setImageResource(R.mipmap.ic_issue_check_sel);
                }
                break;
        }
    }
}
