/*
 * Holds one community post with its counters, author fields, media and a nested UserInfo.
 * getClickSopport turns the current isSupport flag into the value sent for the next like toggle.
 */
package com.symerex.bayin.module.community.model;

import java.io.Serializable;
import java.util.List;

public class CommunityModel implements Serializable
{
    /**
     * It is private and has only a getter, so outside code can read it but cannot set it.
     */
    private String short_create_time;
    public String create_time;  // 显示天时间
    public String privacytype;
    public String repaly_count; //评论总数
    public int zan_count; //点赞总数
    private String w_is_rec;    // 是否推荐
    private String w_is_used;
    public int isSupport;   // 是否点赞
    public String userfront_id; //用户id
    public String focusStatus;    // 关注状态
    public String id;
    public String title;  //评论
    public String uf_nickname;    //用户的昵称
    public List<String> works_imgs; //图片集合
    public String video;  //视频
    public String workstype_id; //类型Id
    public UserInfo userInfo;

    public String getShort_create_time()
    {
        return short_create_time;
    }

    /**
     * UserInfo is an inner, non-static class, so each instance holds a reference to its
     * CommunityModel, and serializing a UserInfo also writes that outer object.
     */
    public class UserInfo implements Serializable
    {
        public String user_id;  //用户ID
        public String nickname; //用户的昵称
        public String avatar_img;    //用户头像

    }


    /**
     * 返回点赞状态  1 是点 2 取消点赞
     */
    public String getClickSopport()
    {
        // When isSupport is 1 this returns "2". Any other value, including the default 0, returns
        // "1".
        if (isSupport == 1)
            return "2";
        else
            return "1";
    }

}
