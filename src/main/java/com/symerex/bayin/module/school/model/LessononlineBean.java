/*
 * Serializable detail record for an online lesson, so it can travel in a Bundle or Intent extra.
 * It holds the lesson's own fields, i2_ and t_ fields for the lecturer, and ins_ fields for the
 * institution.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;

public class LessononlineBean implements Serializable {
    public String id;
    public String title;
    public String intro;
    public String image;
    /**
     * Counts and flags here are strings, not numbers or booleans.
     */
    public String total_num;//	总课程数
    public String is_collect;//	是否收藏


    public String lesson_content;//	课程详情
    public String page_view;//	观看数
    public String i2_image;//	主讲老师形象照
    public String t_title;//	姓名
    public String t_introduce;//	人物简介
    public String ins_institutiontype_id_name;//	机构类型
    public String insitution_introduce;//	机构简介
    public String ins_institutiontype_id;//	机构类型
    public String ins_title;//	机构名称

    /**
     * Paired with i2_image; it sits beside the lecturer fields.
     */
    public String i2_intro;


    public String t_graduateschool; //教学院校
}
