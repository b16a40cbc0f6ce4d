/*
 * Serializable record of one question on an online lesson video. It holds the review text and
 * status, timestamps kept as strings, and nested profiles for the asking user and the teacher.
 */
package com.symerex.bayin.module.course.model;

import com.symerex.bayin.common.model.UserModel;

import java.io.Serializable;

public class VideoQuestionModel implements Serializable {
    public String id;
    public String company_id;
    public String user_id;
    public String user_company_teacher_id;
    public String lesson_online_video_id;
    public String question;
    public String review;
    public String review_status;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String delete_type;
    public UserModel user_info;
    public UserModel teacher_info;
}
