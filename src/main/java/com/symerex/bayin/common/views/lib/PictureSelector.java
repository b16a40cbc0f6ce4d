/*
 * Binds an activity and uses it to hand out selection builders or open the playback screen, and
 * offers a static helper that reads a selection result back. Both the builders and the play screen
 * start from the stored activity.
 */
package com.symerex.bayin.common.views.lib;

import android.app.Activity;
import android.content.Intent;

import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器入口：create(activity).openGallery(类型) 得到 PictureSelectionBuilder，forResult 打开
 * PictureSelectorActivity；结果用 obtainMultipleResult 读回。
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** @param mimeType PictureConfig.ofImage() 或 ofVideo() */
    public PictureSelectionBuilder openGallery(int mimeType) {
        // Each call gets a fresh builder and Intent, so options from an earlier call do not carry
        // over.
        return new PictureSelectionBuilder(activity, mimeType);
    }

    public void previewVideo(String path) {
        activity.startActivity(new Intent(activity, PicturePlayActivity.class).putExtra(PicturePlayActivity.EXTRA_PATH, path));
    }

    /** 音频与视频用同一个播放页。 */
    public void previewAudio(String path) {
        previewVideo(path);
    }

    /** 选择页返回的列表；没有结果（取消、data 为 null）时是空列表。 */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The extra is the ArrayList that PictureSelectorActivity puts under
        // EXTRA_RESULT_SELECTION; the cast back to a list is unchecked.
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }
}
