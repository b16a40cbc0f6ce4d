/*
 * Holds school detail data. Store info and the banner list are both created empty, and Banner,
 * StoreInfo and Location are static Serializable types.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolDetailModel {


    /**
     * Unlike MiddleSchoolDetailModel, both fields start non-null.
     */
    public StoreInfo storeInfo = new StoreInfo();
    public List<Banner> bannerList = new ArrayList<>();



    public static class Banner implements Serializable{
        public String ad_code;
        public String ad_link;
        public String video_addr;
    }

    public static class StoreInfo implements Serializable{
        public String merchants_name;
    }


    /**
     * 地址
     */
    public static class Location implements Serializable{
        public String latitude;
        public String longitude;
    }


}
