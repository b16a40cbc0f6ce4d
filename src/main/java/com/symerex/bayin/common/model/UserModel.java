/*
 * User profile in which counts and balance are strings, plus a certification list,
 * verification_key and token. UserSession keeps one instance in memory and copies some of its
 * fields into preferences.
 */
package com.symerex.bayin.common.model;

import java.util.List;

/**
 * 用户model
 */
public class UserModel {
//        id：用户ID
//        title：简单个性签名
//        nickname：昵称
//        avatar_img：头像
//        collectnum：收藏数量
//        questionnum：提问数量
//        balance：余额
//        ordernum：订单（all）数量
//        couoponnum：优惠劵数量
//        telephone：手机号
//        lessonnum：课程数量
//        status：状态
//        is_read：消息的一个标识
    public String id;
    public String nickname;
    public String avatar_img;
    public String telephone;
    /**
     * is_read and isbinding are strings, not booleans.
     */
    public String is_read;
    public String isbinding;
    public String openid_id;
    public String balance;
    public String ordernum;
    public String title;
    public String couoponnum;
    public String status;
    public String lessonnum;
    public String collectnum;
    public String questionnum;
    public String message;

    public List<String> certification;

    public String verification_key;
    public String token;
}
