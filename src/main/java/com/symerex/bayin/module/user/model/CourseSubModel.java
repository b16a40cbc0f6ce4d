/*
 * Everything tied to one submitted course: the order, reusing
 * SchoolOrderDetailModel.OrderinfoBean, the lesson, the appointment and the verification record.
 * It also holds the lesson id, verifycode, judge_code and teachers as plain strings. Each nested
 * static class mirrors one JSON object field by field, with every value stored as a string.
 */
package com.symerex.bayin.module.user.model;

import com.symerex.bayin.module.order.model.SchoolOrderDetailModel;

/**
 * 提交课程
 */
public class CourseSubModel {

    /**
     * Reuses the order type from the order module instead of its own class, so changes to
     * OrderinfoBean change this model too.
     */
    public SchoolOrderDetailModel.OrderinfoBean order;

    public LessonBean lesson;
    public Appointment appointment;
    /**
     * These top-level strings sit beside the nested objects; lesson_id can be read without opening
     * lesson.
     */
    public String lesson_id;
    public String verifycode;
    public String judge_code;
    public String teachers;

    /**
     * The verification record for this order and appointment. Its randnum and verify_time are kept
     * as strings.
     */
    public Verifylesson verifylesson;

    /**
     * Static, so it can be built without a CourseSubModel. It links to the order and the
     * appointment through order_id and appointment_id.
     */
    public static class Verifylesson {

        public String id;
        public String userfront_id;
        public String order_id;
        public String appointment_id;
        public String title;
        public String randnum;
        public String verify_time;
        public String userinstitution_id;
        /**
         * times is a string like every other field here, so counting it needs parsing.
         */
        public String times;
        public String is_used;
        public String create_time;
        public String update_time;
        public String delete_time;

    }

    /**
     * Holds the lesson's descriptive text, schedule, flags, prices and ids. lessonimg and
     * banner_imgs appear here but not in the sample above.
     */
    public static class LessonBean {
        /**
         * id : 1
         * title : 课程
         * introduce : 简介
         * lesson_content :
         * lessonperiod : 4
         * start_time : 1522324508
         * end_time : 1849999518
         * detailtime :
         * is_hot : 1
         * is_recomment : 1
         * banner_img :
         * is_used : 1
         * sort : 1
         * create_time : 0
         * update_time : 1524729345
         * delete_time : 0
         * in_title :
         * in_address :
         * in_tel :
         * lessontags : 1,2,3
         * stock : 2
         * single_price : 5.00
         * total_price : 10.00
         * major_id :
         * totalclass : 16
         * givelessontype_id :
         * allowbuytype_ids :
         * institution_id : 1
         * teacher_ids :
         * userback_id : 1
         * userinstitution_id : 1
         */

        public String id;
        public String title;
        public String introduce;
        public String lesson_content;
        /**
         * lessonperiod and totalclass are numeric strings in the sample, 4 and 16, and must be
         * parsed before use as numbers.
         */
        public String lessonperiod;
        public String start_time;
        public String end_time;
        public String detailtime;
        public String is_hot;
        public String is_recomment;
        public String lessonimg;
        public String banner_img;
        public String banner_imgs;
        public String is_used;
        public String sort;
        public String create_time;
        public String update_time;
        public String delete_time;
        public String in_title;
        public String in_address;
        public String in_tel;
        /**
         * In the sample, lessontags is a comma-separated list such as "1,2,3" and must be split to
         * get single tags.
         */
        public String lessontags;
        public String stock;
        /**
         * single_price and total_price are decimal strings, such as "5.00" and "10.00" in the
         * sample.
         */
        public String single_price;
        public String total_price;
        public String major_id;
        public String totalclass;
        public String givelessontype_id;
        public String allowbuytype_ids;
        public String institution_id;
        public String teacher_ids;
        public String userback_id;
        public String userinstitution_id;

    }

    /**
     * The booked appointment: the ids of the user, order, lesson, institution, teacher and time
     * slot, plus the student name and cancel details.
     */
    public static class Appointment {
        /**
         * id : 1
         * userfront_id : 3
         * order_id : 12
         * lesson_id : 1
         * institution_id : 1
         * teacher_id : 1
         * time_id : 2
         * times : 第5-16
         * usestatus_id :
         * appointcanceltype_ids :
         * studentname : 女儿
         * cancel_content :
         * sort :
         * is_used :
         * create_time : 1535856262
         * update_time :
         * delete_time :
         * title :
         * te_title : 演员
         * t_start_time : 09:00:00
         * userback_id : 1
         */

        public String id;
        public String userfront_id;
        public String order_id;
        public String lesson_id;
        public String institution_id;
        public String teacher_id;
        public String time_id;
        /**
         * times is free text in the sample, not a number, so it cannot be parsed directly.
         */
        public String times;
        public String usestatus_id;
        public String appointcanceltype_ids;
        public String studentname;
        public String cancel_content;
        public String sort;
        public String is_used;
        public String create_time;
        public String update_time;
        public String delete_time;
        public String title;
        public String te_title;
        /**
         * t_start_time is a clock time in hours, minutes and seconds, as in "09:00:00", not a full
         * timestamp.
         */
        public String t_start_time;
        public String userback_id;
    }
}
