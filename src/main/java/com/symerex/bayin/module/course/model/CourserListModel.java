/*
 * Serializable page of course results. It holds the paging counters as strings and a list of
 * course rows, each with display text, counts and an image path.
 */
package com.symerex.bayin.module.course.model;

import java.io.Serializable;
import java.util.List;

public class CourserListModel  implements Serializable {
    public String current_page;
    public String last_page;
    public String total;
    public String per_page;
    public List<Model> data;
    /**
     * One course row; it is Serializable like the outer class, so serializing a page also
     * serializes its rows.
     */
    public static class Model implements Serializable {
         public String id;
         public String title;
         public String intro;
         public String page_view;
         public String is_recomment;
         public String total_num;
         public String t_title;
         public String ins_title;
         public String image;
    }
}
