/*
 * One page of favorites: paging values as strings plus a list of DataBean items.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc ：我的-收藏model
 */

public class CollectModel implements Serializable {

    public String current_page;
    public String last_page;
    public String total;
    public String per_page;
    public List<DataBean> data;

    /**
     * Each item has titles, an intro, an image, counts kept as strings, and lessontags text.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String title;
        public String intro;
        public String image;
        public String total_num;
        public String page_view;
        public String lessontags;
        public String t_title;
        public String ins_title;
    }
}
