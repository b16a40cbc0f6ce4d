/*
 * Holds one comment record as public string fields plus an isShowDelete flag, and because it is
 * Serializable it can be passed whole.
 */
package com.symerex.bayin.module.community.model;

import java.io.Serializable;

public class CommunityCommentModel implements Serializable
{
    public String r_works_id;
    public String r_userfront_id;
    public String r_reply_id;
    public String r_title;  // 评论的内容
    public String r_create_time;
    public String r_is_used;
    public String r_id;
    public String reply_nickname;
    public String reply_avatar_img;
    public String uf_nickname;
    public String i_image;
    public String uff_nickname;
    public String uff_id;

    /**
     * Unlike the r_ fields, this flag is not a string, and it defaults to false.
     */
    public boolean isShowDelete;
}
