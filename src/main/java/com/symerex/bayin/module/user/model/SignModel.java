package com.symerex.bayin.module.user.model;

/**
 * 签到model
 */
public class SignModel {


    /**
     * add_time : 1553762226
     */

    public String add_time;
}
