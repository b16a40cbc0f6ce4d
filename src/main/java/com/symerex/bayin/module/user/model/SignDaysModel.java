/*
 * One month of sign-ins: a title string plus a list of day records.
 */
package com.symerex.bayin.module.user.model;

import java.util.ArrayList;
import java.util.List;

public class SignDaysModel {


    /**
     * qiandao_month_list : [{"id":1,"user_id":18,"task_type":5,"task_name":"app签到","add_experience":1,"add_sign_points":1,"add_time":1553651929,"qiandao":1}]
     * month_title : 2019年3月签到
     */

    public String month_title;
    /**
     * Starts as an empty list, so an absent list reads as no entries instead of null.
     */
    public List<Day> qiandao_month_list = new ArrayList<>();

    /**
     * One day's record: ids and the time as long, task type and reward amounts as int, and the
     * task name as text.
     */
    public static class Day {
        /**
         * id : 1
         * user_id : 18
         * task_type : 5
         * task_name : app签到
         * add_experience : 1
         * add_sign_points : 1
         * add_time : 1553651929
         * qiandao : 1
         */

        public long id;
        public long user_id;
        public int task_type;
        public String task_name;
        public int add_experience;
        public int add_sign_points;
        public long add_time;
        /**
         * qiandao is an int; it is 1 in the sample.
         */
        public int qiandao;
    }
}
