/*
 * Serializable page of school course entries, with two sets of paging fields.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListSchoolCourseModel implements Serializable {

    public String pageIndex;
    public String pageTotal;
    /**
     * Starts as an empty list, so a new instance can be iterated without a null check.
     */
    public List<SchoolCourseListModel> data = new ArrayList<>();

    /**
     * A second pair of paging fields, separate from pageIndex and pageTotal, all stored as
     * strings.
     */
    public String current_page;
    public String last_page;

}
