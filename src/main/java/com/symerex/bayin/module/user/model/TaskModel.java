package com.symerex.bayin.module.user.model;

/**
 * 任务model
 */

public class TaskModel {

    /**
     * icon :
     * name : 签到送积分
     * status : {"completed":0,"total":0,"actioned":0}
     * default_experience : 1
     * experience : 1
     * task_type : 5
     */

    public String icon;
    public String name;
    public Status status;
    public int default_experience;
    public int experience;
    public int task_type;


    public static class Status {
        /**
         * completed : 0
         * total : 0
         * actioned : 0
         */

        public int completed;
        public int total;
        /**
         * actioned is a String while completed and total are ints, although the sample shows 0 for
         * all three.
         */
        public String actioned;
    }
}
