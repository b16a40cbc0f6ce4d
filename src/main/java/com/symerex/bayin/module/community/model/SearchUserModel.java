/*
 * Holds one user search result: id, nickname, avatar and follow status, all as strings.
 */
package com.symerex.bayin.module.community.model;

import java.io.Serializable;

public class SearchUserModel implements Serializable
{
    public String userfront_id;
    public String nickname;
    public String avatar_img;    //url
    public String focusStatus;    // 关注状态
}
