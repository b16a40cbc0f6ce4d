/*
 * Lets the user compose a post from text and at most one local video, shown as a thumbnail, and
 * publishes it through EventBus. selectedMedia holds the chosen video. The picker result in
 * onActivityResult or a sticky SelectImageEvent sets it. The publish action, the thumbnail load,
 * the preview tap and the text watcher all read it.
 */
package com.symerex.bayin.module.community.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.lib.PictureSelector;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.module.community.model.SelectImageEvent;
import com.symerex.bayin.module.community.model.SendInfoEvent;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Composer for a video post: one video plus text. Publishing posts a SendInfoEvent with type "3"
 * carrying the video's path (type "1" when no video is selected), then closes the screen.
 */
public class SendVideoActivity extends BaseActivity {
    @BindView(R.id.rl_bac)
    RelativeLayout rlBac;
    @BindView(R.id.iv_video_img)
    ImageView ivVideoImg;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_select_video)
    TextView tvSelectVideo;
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

    private boolean isSee = false;
    /**
     * Null until a video arrives; only the first item of any incoming list is kept.
     */
    private LocalMedia selectedMedia;

    @OnClick({R.id.rl_video, R.id.ll_is_see,R.id.tv_select_video})
    public void onClicks(View view) {
        switch (view.getId()) {
            // Previews only once a video has been chosen; a tap with none chosen does nothing.
            case R.id.rl_video:
                if (selectedMedia != null) {
                    PictureSelector.create(this).previewVideo(selectedMedia.getPath());
                }
                break;
            case R.id.tv_select_video:
                ActivityNavigator.openVideoPicker(this);
                break;
            // Flips isSee and the check icon; publishing sends "1" when true and "2" when false.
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

    /**
     * Sticky, so the last posted SelectImageEvent reaches this activity when it registers. It
     * keeps the first element only and expects the list to hold at least one item, since get(0) on
     * an empty list throws. It updates neither the thumbnail nor the button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectVideo(SelectImageEvent selectImageEvent) {
        selectedMedia = selectImageEvent.localMedia.get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 199 is handled; other codes fall through the switch. Only an OK
            // result with a selection enables publishing and reruns initView; a cancel keeps the
            // current state.
            case 199:
                // 图片选择结果回调
                if (resultCode != RESULT_OK) {
                    break;
                }
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) {
                    break;
                }
                // Only the first selection is kept, even if the picker returns several.
                selectedMedia = selectList.get(0);
                selectList.size();
                tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
                tvMenu.setClickable(true);
                // Reloads the thumbnail for the new video. It also sets the input filter and
                // attaches a text watcher once more.
                initView();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendvideo);
        ButterKnife.bind(this);
        // Publish action: with neither text nor a video it shows a toast and stops.
        initTitleWithMenuAndColor("发布动态", "发表", getResources().getColor(R.color.c_c6cbd6), view -> {
            if (StringUtils.isEmpty(emojiEdit.getText().toString()) && selectedMedia==null) {
                ToastUtils.show("请输入想发表的内容或视频");
                return;
            }
            if (selectedMedia == null) {
                // Without a video the text goes out as a text post, as SendTextActivity sends it.
                EventBus.getDefault().post(new SendInfoEvent("1",isSee?"1":"2",emojiEdit.getText().toString()));
            } else {
                // Type "3" carries the video's path as its last argument, and empty text is sent
                // as "".
                EventBus.getDefault().post(new SendInfoEvent("3",isSee?"1":"2",StringUtils.isEmpty(emojiEdit.getText().toString())?"":emojiEdit.getText().toString(),selectedMedia.getPath()));
            }
            finish();
        });
        // Green only when a video is already set at this point; otherwise the grey from the title
        // call stays.
        if(selectedMedia!=null){
            tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
            tvMenu.setClickable(true);
        }
        initView();
    }

    private void initView() {
        InputFilter[] filters = {new MaxLengthFilter(400)};
        emojiEdit.setFilters(filters);
        // The thumbnail is loaded only when a video is set. It is center-cropped, shows c_f6f6f6
        // as a placeholder and is cached on disk under DiskCacheStrategy.ALL.
        if (selectedMedia != null) {
            Glide.with(this).load(selectedMedia.getPath()).apply((new RequestOptions().centerCrop().placeholder(R.color.c_f6f6f6)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivVideoImg);
        }
        emojiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Past 200 characters the watcher returns early, leaving the button and counter
                // untouched. Otherwise any text or a chosen video enables the button, and the
                // counter reads e.g. "5/200".
                if (editable.length() > 200) {
                    return;
                } else if (editable.length() > 0 || selectedMedia != null) {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
                    tvMenu.setClickable(true);
                } else {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
                    tvMenu.setClickable(false);
                }
                tvNum.setText(editable.length() + "/200");
            }
        });
    }
}
