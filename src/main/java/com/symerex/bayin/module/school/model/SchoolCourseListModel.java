/*
 * Serializable course list entry with institution, price, banner, teacher and nested lesson
 * fields.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.List;

public class SchoolCourseListModel implements Serializable{

    public String id;
    public String title;
    public String ins_title;

    public String institution_id;//机构（id）
    public String institution_title;
    /**
     * Both the plain institution id string and an expanded institution object can be present.
     */
    public InstitutionModel institution_id_change;

    public String image;
    public String banner_img;
    public String total_price;
    public String single_price;//单次价格
    public String total_num;//总课时
    /**
     * There is one banner as a string and as an object, plus a separate list of banners.
     */
    public SchoolBannerModel banner_img_change;


    public List<SchoolBannerModel> banner_imgs_change;
    public List<SchoolTeacherModel> teacher_ids_change;//教师ID
    /**
     * The list holds the same type as its owner, so entries can nest to any depth.
     */
    public List<SchoolCourseListModel> lesson_ids_change;//课程ID

    public String page_view;

    public String lesson_content;
    /**
     * Comma-separated ids in one string, which must be split before use.
     */
    public String lessontags;//课程标签，用,隔开
    public String major_id;//专业ID，用,隔开

    public String teacher_ids;
    public String create_time;//创建时间
    public String update_time;//更新时间
    public String delete_time;//删除时间

    public String distance;
    public String sort;
    /**
     * Codes 2 and 3, as strings.
     */
    public String is_used;//使用状态 2是 3否
    public String stock;


}
