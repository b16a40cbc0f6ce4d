/*
 * Lets the user compose a post from text and a grid of up to nine local pictures, then hands the
 * post to EventBus and closes the screen. The picture list selectedMedia is the shared state. The
 * gallery result in onActivityResult and the sticky SelectImageEvent replace it, and
 * ImagesDeleteEvent shrinks it. After each change the list is pushed into imageAdapter and the
 * publish button's colour and clickability are set again. The handlers rely on the list and the
 * adapter that onCreate creates through its null check and initView.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.MaxLengthFilter;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.lib.FullyGridLayoutManager;
import com.symerex.bayin.common.views.lib.PictureSelectionBuilder;
import com.symerex.bayin.common.views.lib.PictureSelector;
import com.symerex.bayin.common.views.lib.adapter.ImageGridAdapter;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.module.community.model.ImagesDeleteEvent;
import com.symerex.bayin.module.community.model.SelectImageEvent;
import com.symerex.bayin.module.community.model.SendInfoEvent;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Composer for an image post with up to maxSelectNum pictures plus text. Publishing posts a
 * SendInfoEvent with type "2" (type "1" when no picture remains) and then closes the screen.
 */
public class SendImageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
     * Created in initView. Every path that changes selectedMedia calls setList and then
     * notifyDataSetChanged, so the grid always shows the current list.
     */
    private ImageGridAdapter imageAdapter;
    /**
     * Cap handed both to the gallery picker's maxSelectNum and to the adapter's setSelectMax, so
     * the picker and the grid agree on nine.
     */
    private int maxSelectNum = 9;
    /**
     * Null until onCreate or an event fills it. A SelectImageEvent or a picker result replaces the
     * reference, which is why the adapter is given the list again each time.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Visibility choice toggled by the ll_is_see row; publishing sends "1" when true and "2" when
     * false.
     */
    private boolean isSee = false;

    /**
     * Removes the picture at the event's index and refreshes the grid. The publish button stays
     * green and clickable only while at least one picture or some text remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(ImagesDeleteEvent imagesDeleteEvent) {
        // The list is changed in place, so the same object the adapter already holds shrinks
        // before setList hands it over again.
        selectedMedia.remove(imagesDeleteEvent.index);
        imageAdapter.setList(selectedMedia);
        imageAdapter.notifyDataSetChanged();
        if(selectedMedia.size()>0 || !StringUtils.isEmpty(emojiEdit.getText().toString())){
            tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
            tvMenu.setClickable(true);
        }else {
            tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
            tvMenu.setClickable(false);
        }
    }

    /**
     * Sticky, so the last posted SelectImageEvent is delivered when this activity registers, not
     * only events posted later. The event's list object becomes selectedMedia itself, so later
     * deletions change that same list. Unlike the other checks, the button here depends on
     * pictures alone and ignores typed text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selevtImage(SelectImageEvent selectImageEvent) {
        selectedMedia = selectImageEvent.localMedia;
        imageAdapter.setList(selectedMedia);
        imageAdapter.notifyDataSetChanged();
        if(selectedMedia.size()>0){
            tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
            tvMenu.setClickable(true);
        }else {
            tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
            tvMenu.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_REQUEST, the code the add-picture listener passes to forResult, is handled.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (PictureSelector.obtainMultipleResult(data) != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                }
                for (LocalMedia media : selectedMedia) {
                    media.getPath();
                }
                // Green and clickable with at least one picture or some text, grey and unclickable
                // with neither, as in deleteImage and the text watcher.
                if(selectedMedia.size()>0 || !StringUtils.isEmpty(emojiEdit.getText().toString())){
                    tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
                    tvMenu.setClickable(true);
                }else {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
                    tvMenu.setClickable(false);
                }
                // Refresh after the button update so the grid reflects the list just chosen.
                imageAdapter.setList(selectedMedia);
                imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Called through the adapter's OnAddPicClickListener. Opens the gallery for images only, in
     * multiple mode with the camera allowed, between 1 and maxSelectNum picks, with compression
     * into the cache path. The chosen list comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private ImageGridAdapter.OnAddPicClickListener onAddPicClickListener = () -> {

        PictureSelectionBuilder selectionBuilder = PictureSelector.create(SendImageActivity.this)
                .openGallery(PictureConfig.ofImage());
        selectionBuilder.theme(R.style.picture_QQ_style);
        selectionBuilder.maxSelectNum(maxSelectNum);
        selectionBuilder.minSelectNum(1);
        selectionBuilder.imageSpanCount(4);
        selectionBuilder.enableCrop(false);
        selectionBuilder.selectionMedia(selectedMedia);
        selectionBuilder.selectionMode(PictureConfig.MULTIPLE);
        selectionBuilder.isCamera(true);
        selectionBuilder.imageFormat(".JPEG");
        selectionBuilder.isZoomAnim(true);
        selectionBuilder.sizeMultiplier(0.5f);
        selectionBuilder.outputPath(CacheUtils.getCachePath());
        selectionBuilder.compress(true);
        selectionBuilder.minimumCompressSize(100);
        selectionBuilder.syncCompress(true);
        selectionBuilder.forResult(PictureConfig.CHOOSE_REQUEST);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_image);
        ButterKnife.bind(this);
        // The menu starts grey and the lambda is the publish action. Empty text together with a
        // null list shows a toast and stops.
        initTitleWithMenuAndColor("发布动态", "发表", getResources().getColor(R.color.c_c6cbd6), view -> {
            if (StringUtils.isEmpty(emojiEdit.getText().toString()) && selectedMedia==null) {
                ToastUtils.show("请输入想要发表的内容或图片");
                return;
            }
            if (selectedMedia.isEmpty()) {
                // Without pictures the text goes out as a text post, as SendTextActivity sends it.
                EventBus.getDefault().post(new SendInfoEvent("1",isSee?"1":"2",emojiEdit.getText().toString()));
            } else {
                // Empty text, as judged by StringUtils.isEmpty, is sent as "", with the picture
                // list attached as the last argument.
                EventBus.getDefault().post(new SendInfoEvent("2",isSee?"1":"2",StringUtils.isEmpty(emojiEdit.getText().toString())?"":emojiEdit.getText().toString(),selectedMedia));
            }
            finish();
        });
        // Creates the list only when none is assigned yet, so that initView always hands the
        // adapter a non-null list.
        if (null == selectedMedia) {
            selectedMedia = new ArrayList<>();
        }
        // Initial button state comes from the picture count alone.
        if(selectedMedia.size()>0){
            tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
            tvMenu.setClickable(true);
        }else {
            tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
            tvMenu.setClickable(false);
        }
        initView();
    }

    private void initView() {
        // MaxLengthFilter is built with 400, while the watcher below counts against 200.
        InputFilter[] filters = {new MaxLengthFilter(400)};
        emojiEdit.setFilters(filters);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new ImageGridAdapter(SendImageActivity.this, onAddPicClickListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(imageAdapter);
        // position indexes selectedMedia directly. The media type picks the preview: images open
        // the community image detail screen with the item and its position, video and audio use
        // the PictureSelector previews, and any other type does nothing.
        imageAdapter.setOnItemClickListener((position, v) -> {
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                int mediaType = PictureConfig.getMediaType(media.getPictureType());
                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        ActivityNavigator.openCommunityImageDetails(this,media,position);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this).previewVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this).previewAudio(media.getPath());
                        break;
                    default:
                        break;
                }
            }
        });

        emojiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Above 200 characters the watcher returns before touching the button or the
                // counter, so both keep the state from the last length of 200 or fewer. For
                // example, typing from 200 to 201 characters leaves the counter at "200/200".
                if (editable.length() > 200) {
                    return;
                } else if (editable.length() > 0 || selectedMedia.size() > 0) {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_21d398));
                    tvMenu.setClickable(true);
                } else {
                    tvMenu.setTextColor(getResources().getColor(R.color.c_c6cbd6));
                    tvMenu.setClickable(false);
                }
                // Counter shows the current length out of 200, e.g. 37 characters gives "37/200".
                tvNum.setText(editable.length() + "/200");
            }
        });
    }

    /**
     * Flips isSee and swaps the check icon between selected and normal. The flag is read only when
     * publishing.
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
