/*
 * Holds one follow relation: the f_-prefixed ids and status, plus the user's image, nickname,
 * phone and a second status string; it is Serializable.
 */
package com.symerex.bayin.module.community.model;

import java.io.Serializable;

public class CommunityFansModel implements Serializable
{
    public String f_id; // 关注id
    public String f_userfront_id;   // 被关注人id
    public String f_userfrontfocus_id;  // 关注他人的用户id
    public String f_fans_status_id; // 关注状态

    public String i_image;  //url
    public String uf_nickname;  //昵称
    public String uf_telephone;  //手机号
    public String fans_status_id;  // 关注状态
}
