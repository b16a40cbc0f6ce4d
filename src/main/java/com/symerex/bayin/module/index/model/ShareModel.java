/*
 * Serializable share payload: cover image, title, description, store id and jump link, all held as
 * strings.
 */
package com.symerex.bayin.module.index.model;

import java.io.Serializable;

public class ShareModel implements Serializable {
    public String cover_image;//  图
    public String description;
    public String title;
    public String store_id;
    public String jumplink;

}
