/*
 * Banner image record that the XBanner library can show directly. It maps the banner URL to the
 * image field, and its other fields describe the entry.
 */
package com.symerex.bayin.module.school.model;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.io.Serializable;

public class SchoolBannerModel extends SimpleBannerInfo implements Serializable {
    public String id;
    public String type;
    public String intro;
    public String image;
    public String url;
    public String is_used;
    public String sort;

    public String create_time;
    public String update_time;

    /**
     * The empty constructor leaves every field null.
     */
    public SchoolBannerModel() {
    }


    /**
     * Sets only image, enough for display because getXBannerUrl reads nothing else.
     */
    public SchoolBannerModel(String image) {
        this.image = image;
    }

    @Override
    public Object getXBannerUrl() {
        return image;
    }

}
