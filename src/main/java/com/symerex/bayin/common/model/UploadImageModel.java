/*
 * Holds one image upload's key, path and url strings along with an int progress value.
 */
package com.symerex.bayin.common.model;

public class UploadImageModel {

    public String key;
    public String path;
    public String url;
    public int progress;

}
