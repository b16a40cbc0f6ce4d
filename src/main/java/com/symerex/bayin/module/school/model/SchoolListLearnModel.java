/*
 * Serializable school list entry with institution, banners, descriptive text, contact details and
 * coordinates, all mostly strings.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.List;

public class SchoolListLearnModel implements Serializable {


    public String id;

    /**
     * Here institution_id holds an expanded InstitutionModel object, not an id string.
     */
    public InstitutionModel institution_id;
    public List<SchoolBannerModel> banner_imgs_change;
    /**
     * banner_imgs is a raw string, beside the parsed list above.
     */
    public String banner_imgs;

    public String introduce;
    public String corporatcion_content; //公司详情
    public String honor_introduce; //荣耀信息
    public String address; //地址


    public String create_time;
    public String update_time;
    public String delete_time;

    public String sort;
    public String is_used;
    public String is_recomment;//推荐状态

    public String title;
    public String banner_img;
    public SchoolBannerModel banner_img_change;
    public String tel;
    /**
     * Coordinates and distance are strings.
     */
    public String lat;
    public String longs;
    public String lessontags;
    public String institutiontags;


    public String distance;
}
