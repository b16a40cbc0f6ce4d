/*
 * A browsing record stored through LitePal, since it extends DataSupport. The three string fields
 * are what gets saved for each article viewed.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 浏览记录
 */
public class CmsRecordModel extends DataSupport implements Serializable {
    public String cover_image;
    public String title;
    public String article_id;

    /**
     * A constructor with no arguments, kept alongside the one that fills all fields.
     */
    public CmsRecordModel() {
    }

    public CmsRecordModel(String cover_image, String title, String article_id) {
        this.cover_image = cover_image;
        this.title = title;
        this.article_id = article_id;
    }
}
