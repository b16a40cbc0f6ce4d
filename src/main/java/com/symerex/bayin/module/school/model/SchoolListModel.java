/*
 * Serializable school record holding descriptive text, several image objects, tags, coordinates
 * and flags.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.List;

public class SchoolListModel implements Serializable {


    public String id;
    /**
     * An InstitutionModel object, not an id string.
     */
    public InstitutionModel institution_id;

    public String corporation_content;//公司简介
    public String introduce; //简介

    public String create_time;
    public String update_time;
    public String delete_time;

    public String title;
    public String banner_img;
    /**
     * The image fields come either as a raw string or as a SchoolBannerModel object.
     */
    public SchoolBannerModel banner_img_change;
    public SchoolBannerModel summary_img_change;
    public String tel;
    public String lat;
    public String longs;
    public String lessontags;
    public String institutiontags;


    public String honor_introduce; //荣耀信息
    public String distance;
    public String admission_policy;//招生政策
    public String tags; //学校标签
    public String address; //地址
    public String schoolmotto_img;//校训  校园风采
    /**
     * The object form of schoolmotto_img.
     */
    public SchoolBannerModel schoolmotto_img_change;//校训  校园风采

    public String is_recomment;//是否是推荐的
    public String sort;
    /**
     * A flag stored as a string, like is_recomment.
     */
    public String is_used; //是否启用


    public SchoolBannerModel corporation_img_change;//公司简介

    public List<SchoolBannerModel> banner_imgs_change;
    /**
     * Two banner lists of the same type, parsed separately.
     */
    public List<SchoolBannerModel> banner_imgs;

}
