/*
 * Holds picker constants and static helpers. getMediaType classifies a mime string by prefix. The
 * two isLongImage overloads judge whether an image is much taller than wide, using stored
 * dimensions when present and otherwise reading only the file header. formatDuration turns
 * milliseconds into a minutes:seconds label.
 */
package com.symerex.bayin.common.views.lib.config;

import android.graphics.BitmapFactory;

import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import java.util.Locale;

/**
 * 图片选择器的常量：媒体类型、选择模式、请求码与结果的键，以及按 mime 类型判断的小工具。
 */
public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** 单选：点一下即返回；多选：勾选后点“完成”返回。 */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /**
     * Request code paired with EXTRA_RESULT_SELECTION when the picker result comes back.
     */
    public static final int CHOOSE_REQUEST = 188;

    /** 结果 Intent 里所选 LocalMedia 列表（ArrayList）的键。 */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** 由 mime 类型（如 "video/mp4"）得出 1 图片、2 视频、3 音频。 */
    public static int getMediaType(String pictureType) {
        // A null type, "image/..." and any unknown prefix all fall through to TYPE_IMAGE.
        if (pictureType != null && pictureType.startsWith("video")) {
            return TYPE_VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }

    public static boolean isGif(String pictureType) {
        // equalsIgnoreCase returns false for null, so a missing type is never a GIF.
        return "image/gif".equalsIgnoreCase(pictureType);
    }

    /** 长图：高超过宽的三倍。只读文件的尺寸，不解码像素。 */
    public static boolean isLongImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile allocates no bitmap and only fills outWidth and
        // outHeight. On a decode error outWidth is -1, which isLong rejects.
        BitmapFactory.decodeFile(path, options);
        return isLong(options.outWidth, options.outHeight);
    }

    /** 有媒体库给的宽高就用它，否则读文件。 */
    public static boolean isLongImage(LocalMedia media) {
        // Only the width is tested, so a width set without a height counts as not long.
        return media.getWidth() > 0 ? isLong(media.getWidth(), media.getHeight()) : isLongImage(media.getPath());
    }

    private static boolean isLong(int width, int height) {
        // Strictly greater: 1000 by 3001 is long, 1000 by 3000 is not. A non-positive width is
        // never long.
        return width > 0 && height > width * 3;
    }

    /** 时长（毫秒）显示为 "m:ss"。 */
    public static String formatDuration(long duration) {
        // Truncates to whole seconds and never rolls into hours. 125900 ms gives "2:05", and
        // 3,700,000 ms gives "61:40".
        long seconds = duration / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
