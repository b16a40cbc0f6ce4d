package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.List;

/**
 * The flags marked "2是 3否" use 2 for yes and 3 for no, but iscollect uses 1 and 0. Check each
 * field's own codes.
 */
public class SchoolCourseDetailsModel implements Serializable{

    public String id;
    public String title;
    public String image;
    public String single_price;//商品价格
    public String total_price;
    public String iscollect;//是否收藏 1是 0否
    /**
     * banner_img_change is a string here, but SchoolCourseListModel declares it as a
     * SchoolBannerModel.
     */
    public String banner_img_change;
    public List<SchoolBannerModel> banner_imgs_change;
    public String lesson_content;
    public String stock;
    public String introduce;


    public String teacher_ids;//教师ID
    public String institution_id;//（机构）
    public String teaching_content;//教学内容、特色
    public String start_time;//开课时间
    public String end_time;//结束时间
    public String lessonperiod;//课时周期
    public String totalclass;//总课时
    public String detailtime;//上课时间明细
    public String givelessontype_id;//赠送课程类型
    public String allowbuytype_ids;//购课限制类型 2是 3否
    public String is_recomment;//推荐状态 2是 3否
    public String is_hot;//是否热门 2是 3否
    /**
     * Comma-separated. An empty string splits into one empty tag, not zero tags.
     */
    public String lessontags;//课程标签，用,隔开
    public String major_id;//专业ID，用,隔开
    public String sort;//排序
    public String is_used;//使用状态 2是 3否
    public String distance;
    /**
     * The object form of institution_id, which is itself a plain string.
     */
    public InstitutionModel institution_id_change;

    public List<SchoolTeacherModel> teacher_ids_change;
    public List<SchoolCourseListModel> lesson_ids_change;


    public String create_time;//创建时间
    public String update_time;//更新时间



    public String delete_time;//删除时间
    public String userback_id;//后台管理员ID
    public String userinstitution_id;//机构会员ID


}
