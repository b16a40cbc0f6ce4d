/*
 * A serializable balance record: count, paypassword, off_use, to_use and msg, all as strings.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;

/**
 * 用户余额
 */
public class UserMoenyModel implements Serializable {


    /**
     * count : 0.00
     */

    public String count;
    public String paypassword;
    public String off_use;
    public String to_use;
    public String msg;
}
