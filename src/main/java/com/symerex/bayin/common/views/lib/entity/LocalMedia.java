/*
 * Serializable record for one picked media file, so a list of them can travel in a result Intent.
 * path is the original file. compressPath and cutPath are alternative outputs whose use is
 * signalled by the compressed and cut flags. width and height stay 0 unless set, and
 * PictureConfig.isLongImage treats that as unknown.
 */
package com.symerex.bayin.common.views.lib.entity;

import java.io.Serializable;

/**
 * 本地媒体文件（图片或视频）：选择器返回的结果，压缩或裁剪后的路径另存。
 */
public class LocalMedia implements Serializable {
    private String path;
    /**
     * Read by the adapters only when compressed is true.
     */
    private String compressPath;
    private String cutPath;
    private String pictureType;
    /**
     * Milliseconds; formatDuration divides by 1000.
     */
    private long duration;
    /**
     * Readers check this flag rather than testing compressPath for null.
     */
    private boolean compressed;
    private boolean cut;
    /**
     * A value of 0 or less makes isLongImage fall back to reading the file's bounds.
     */
    private int width;
    private int height;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    /**
     * Leaves width and height at 0 and both derived paths null.
     */
    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
