/*
 * Serializable page of school courses, with page counters held as strings and a data list that
 * starts empty rather than null.
 */
package com.symerex.bayin.module.index.model;

import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSchoolModel implements Serializable{
    public String current_page;
    public List<SchoolCourseListModel> data = new ArrayList<>();
    public String last_page;
    public String per_page;
    public String total;
}
