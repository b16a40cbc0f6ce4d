/*
 * Holds one user's profile, with the fans, focus and works counts kept as strings. Only userId has
 * a setter.
 */
package com.symerex.bayin.module.community.model;

public class CommunityUserModel {
    public String userId;
    public String nickname;
    public String image;
    public String fans_count;
    public String focus_count;
    public String works_count;
    public String fans_status_id;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
