/*
 * One page of school news in rows, plus a region record in diqu.
 */
package com.symerex.bayin.module.school.model;

import java.util.List;

public class SchoolNewsListModel {

    public DiquBean diqu;
    public RowsBean rows;

    /**
     * Paging values are strings. data stays null until it is set.
     */
    public static class RowsBean {
        public String current_page;
        public String last_page;
        public String per_page;
        public String total;
        public List<SchoolListModel> data ;
    }

    /**
     * The region's id, default flag, parent and title, all as strings.
     */
    public static class DiquBean {

        public String id;
        public String is_default;
        public String parent_id;
        public String title;

    }


}
