/*
 * Holds one like record: the liking user's id, nickname and avatar, plus when the like happened.
 */
package com.symerex.bayin.module.community.model;

import java.io.Serializable;

public class CommunityZanModel implements Serializable
{
    public String user_id;
    public String nickname;
    public String avatar_img;
    public String create_time;  // 点赞时间
}
