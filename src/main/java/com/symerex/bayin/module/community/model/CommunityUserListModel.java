/*
 * Groups a list of CommunityModel posts under one time string. Both fields are public, and each
 * can also be reached through a get/set pair and through the plain-named list() and time()
 * methods.
 */
package com.symerex.bayin.module.community.model;

import java.util.List;

public class CommunityUserListModel {
    public String time;
    public List<CommunityModel> list;

    public CommunityUserListModel(String time, List<CommunityModel> list) {
        this.time = time;
        this.list = list;
    }



    /**
     * Leaves both time and list null.
     */
    public CommunityUserListModel() {
    }

    public List<CommunityModel> getList() {
        return list;
    }

    public String getTime() {
        return time;
    }


    public List<CommunityModel> list() {
        return list;
    }

    public void setList(List<CommunityModel> list) {
        this.list = list;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String time() {
        return time;
    }


}
