package com.symerex.bayin.module.user.model;

import java.io.Serializable;

/**
 * 我的提问
 */
public class MyQuestionModel implements Serializable {


    /**
     * id : 1
     * lesson_id : 1
     * video_id : 1
     * question : 发什么
     * review : 时间是
     * create_time : 1536288705
     * review_time : 0001-01-01 00:00:00
     * review_status : 0
     * video_title : 加是否
     * teacher_title : 讲解老师
     * lesson_title : 课程名
     * lesson_online_video_id : 39
     * lesson_online_id : 39
     */

    public String id;
    /**
     * Ids are strings, as in the sample.
     */
    public String lesson_id;
    public String video_id;
    public String question;
    public String review;
    public String create_time;
    /**
     * In the sample this is a date-time string, while create_time is a plain number string. They
     * need different parsing.
     */
    public String review_time;
    /**
     * A String, so "0" must be compared as text.
     */
    public String review_status;
    public String video_title;
    public String teacher_title;
    public String lesson_title;
    public String lesson_online_video_id;
    public String lesson_online_id;
}
