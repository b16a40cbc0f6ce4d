/*
 * Accumulates selector options as extras on a single Intent aimed at PictureSelectorActivity; each
 * setter writes one key and returns the builder for chaining. The key constants are
 * package-private so the activity reads the same names back. forResult starts the activity through
 * the caller's activity with the given request code. The mime type is set in the constructor, so
 * the intent carries it even when no setter is called.
 */
package com.symerex.bayin.common.views.lib;

import android.app.Activity;
import android.content.Intent;

import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择页的设置，逐项写进打开 PictureSelectorActivity 的 Intent；forResult 打开它。
 * 裁剪、拍照格、缩放动画与同步压缩只记下：本选择器没有裁剪和拍照，压缩总是同步进行。
 */
public class PictureSelectionBuilder {

    /**
     * PictureSelectorActivity looks up each extra by these constants, so a value written here is
     * read back under the same key.
     */
    static final String MIME_TYPE = "mimeType";
    static final String THEME = "theme";
    static final String MAX_SELECT_NUM = "maxSelectNum";
    static final String MIN_SELECT_NUM = "minSelectNum";
    static final String IMAGE_SPAN_COUNT = "imageSpanCount";
    static final String SELECTION_MODE = "selectionMode";
    static final String SELECTION_MEDIA = "selectionMedia";
    static final String PREVIEW_IMAGE = "previewImage";
    static final String PREVIEW_VIDEO = "previewVideo";
    static final String SIZE_MULTIPLIER = "sizeMultiplier";
    static final String IMAGE_FORMAT = "imageFormat";
    static final String OUTPUT_PATH = "outputPath";
    static final String COMPRESS = "compress";
    static final String COMPRESS_QUALITY = "compressQuality";
    static final String MINIMUM_COMPRESS_SIZE = "minimumCompressSize";

    private final Activity activity;
    private final Intent intent;

    /**
     * Package-private: callers get a builder through PictureSelector.openGallery.
     */
    PictureSelectionBuilder(Activity activity, int mimeType) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class).putExtra(MIME_TYPE, mimeType);
    }

    public PictureSelectionBuilder theme(int themeStyleId) {
        intent.putExtra(THEME, themeStyleId);
        return this;
    }

    /**
     * The selector defaults to 9 when this is unset, and in multiple mode it refuses picks beyond
     * the limit.
     */
    public PictureSelectionBuilder maxSelectNum(int maxSelectNum) {
        intent.putExtra(MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    /**
     * The done button stays disabled until at least this many items are picked; the default is 0.
     */
    public PictureSelectionBuilder minSelectNum(int minSelectNum) {
        intent.putExtra(MIN_SELECT_NUM, minSelectNum);
        return this;
    }

    /**
     * Sets the column count of the selector grid; the default is 4.
     */
    public PictureSelectionBuilder imageSpanCount(int imageSpanCount) {
        intent.putExtra(IMAGE_SPAN_COUNT, imageSpanCount);
        return this;
    }

    /** @param selectionMode PictureConfig.SINGLE 或 MULTIPLE */
    public PictureSelectionBuilder selectionMode(int selectionMode) {
        // SINGLE returns on the first tap and hides the check marks and the preview button; when
        // this is unset, the mode is MULTIPLE.
        intent.putExtra(SELECTION_MODE, selectionMode);
        return this;
    }

    /** 已选的媒体，打开时按路径勾上。 */
    public PictureSelectionBuilder selectionMedia(List<LocalMedia> selectionMedia) {
        if (selectionMedia != null) {
            // A null list leaves the extra unset; otherwise the list is copied into an ArrayList,
            // which is Serializable, so the activity can read it back with getSerializableExtra.
            intent.putExtra(SELECTION_MEDIA, new ArrayList<>(selectionMedia));
        }
        return this;
    }

    public PictureSelectionBuilder previewImage(boolean enablePreview) {
        // Read only by image pickers; it defaults to on.
        intent.putExtra(PREVIEW_IMAGE, enablePreview);
        return this;
    }

    public PictureSelectionBuilder previewVideo(boolean enablePreview) {
        // Read only by video pickers; it also defaults to on and has no effect in SINGLE mode.
        intent.putExtra(PREVIEW_VIDEO, enablePreview);
        return this;
    }

    public PictureSelectionBuilder enableCrop(boolean enableCrop) {
        intent.putExtra("enableCrop", enableCrop);
        return this;
    }

    public PictureSelectionBuilder isCamera(boolean isCamera) {
        intent.putExtra("isCamera", isCamera);
        return this;
    }

    public PictureSelectionBuilder isZoomAnim(boolean zoomAnim) {
        intent.putExtra("isZoomAnim", zoomAnim);
        return this;
    }

    public PictureSelectionBuilder syncCompress(boolean sync) {
        intent.putExtra("syncCompress", sync);
        return this;
    }

    /** 网格缩略图相对格子大小的比例。 */
    public PictureSelectionBuilder sizeMultiplier(float sizeMultiplier) {
        // Passed to Glide's sizeMultiplier for the thumbnails; the default is 1.
        intent.putExtra(SIZE_MULTIPLIER, sizeMultiplier);
        return this;
    }

    /** 压缩后文件的后缀，如 ".JPEG"。 */
    public PictureSelectionBuilder imageFormat(String suffix) {
        // The activity lowercases the suffix, so ".JPEG" yields ".jpeg", and an unset suffix
        // yields ".jpg"; the bytes are JPEG whatever the suffix.
        intent.putExtra(IMAGE_FORMAT, suffix);
        return this;
    }

    /** 压缩文件存放的文件夹。 */
    public PictureSelectionBuilder outputPath(String outputPath) {
        // When this is unset, the app's cache directory is used.
        intent.putExtra(OUTPUT_PATH, outputPath);
        return this;
    }

    public PictureSelectionBuilder compress(boolean compress) {
        // Compression runs only for non-video pickers, when the selection is returned, on the main
        // thread.
        intent.putExtra(COMPRESS, compress);
        return this;
    }

    /** JPEG 压缩质量，默认 90。 */
    public PictureSelectionBuilder compressQuality(int quality) {
        // Passed to Bitmap.compress as the JPEG quality, in the range 0 to 100.
        intent.putExtra(COMPRESS_QUALITY, quality);
        return this;
    }

    /** 不大于这么多 KB 的图片不压缩，默认 100。 */
    public PictureSelectionBuilder minimumCompressSize(int size) {
        // The value is multiplied by 1024 and compared with the file length in bytes; for example,
        // 100 gives 102400 bytes.
        intent.putExtra(MINIMUM_COMPRESS_SIZE, size);
        return this;
    }

    public void forResult(int requestCode) {
        // The result arrives in the caller's onActivityResult with this request code, and
        // PictureSelector.obtainMultipleResult reads it.
        activity.startActivityForResult(intent, requestCode);
    }
}
