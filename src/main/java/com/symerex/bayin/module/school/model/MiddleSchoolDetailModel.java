/*
 * Holds a store's details plus its banner list for a school detail screen. The banner type is
 * borrowed from SchoolDetailModel.
 */
package com.symerex.bayin.module.school.model;

import java.util.ArrayList;
import java.util.List;

public class MiddleSchoolDetailModel {


    /**
     * Starts as null, unlike bannerList, so code that reads it must check for null.
     */
    public StoreInfo storeInfo;
    public List<SchoolDetailModel.Banner> bannerList = new ArrayList<>();


    /**
     * StoreInfo is an inner non-static class, so creating one in code needs an enclosing
     * MiddleSchoolDetailModel. Its distance and coordinates are strings.
     */
    public class StoreInfo {
        public String merchants_address;
        public String merchants_distance;
        public String merchants_name;
        public String merchants_motto;
        public String merchants_logo;
        public String merchants_intro;
        public String merchants_recruit;
        public String merchants_phone;
        public String merchants_latitude;
        public String merchants_longitude;
        public String merchants_union;
        /**
         * Tags arrive as an array rather than the comma-separated string used elsewhere.
         */
        public String[] merchants_tag;
    }


    /**
     * Course is static and no field of this class refers to it.
     */
    public static class Course {
        public String course_id;
        public String goods_id;
        public String store_id;
        public String info;
        public String describe;
        public String img_thumb;
        public String path;
    }

}
